package com.baidu.frontia.api;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Baidu Frontia SDK's social share: sharing is not available here, so every
 * share reports failure and nothing is sent.
 */
public class FrontiaSocialShare {
    public enum FrontiaTheme {
        LIGHT, DARK
    }

    public void setContext(Context context) {
    }

    public void setClientId(String mediaType, String clientId) {
    }

    public void setClientName(String mediaType, String clientName) {
    }

    public void show(View parent, FrontiaSocialShareContent content, FrontiaTheme theme,
            FrontiaSocialShareListener listener) {
        listener.onFailure(FrontiaAuthorization.ERROR_UNAVAILABLE, "sharing is not available");
    }

    public void share(FrontiaSocialShareContent content, String mediaType,
            FrontiaSocialShareListener listener, boolean showProgress) {
        listener.onFailure(FrontiaAuthorization.ERROR_UNAVAILABLE, "sharing is not available");
    }
}
