package com.mdx.framework.cache;

/**
 * Framework replacement: downloaded files, kept on disk.
 */
public class FileStoreCacheManage extends StoreCacheManage {
    public static final FileStoreCacheManage FILEMANAGER = new FileStoreCacheManage();

    private FileStoreCacheManage() {
        super("file");
    }
}
