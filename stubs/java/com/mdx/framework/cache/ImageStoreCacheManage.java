package com.mdx.framework.cache;

/**
 * Framework replacement: the images MImageView has downloaded, kept on disk.
 */
public class ImageStoreCacheManage extends StoreCacheManage {
    public static final ImageStoreCacheManage FILEMANAGER = new ImageStoreCacheManage();

    private ImageStoreCacheManage() {
        super("image");
    }
}
