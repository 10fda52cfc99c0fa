package com.baidu.frontia.api;

import android.net.Uri;

/**
 * Stand-in for the Baidu Frontia SDK: what a share would send.
 */
public class FrontiaSocialShareContent {
    private String title, content, linkUrl;
    private Uri imageUri;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }
}
