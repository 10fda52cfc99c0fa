package com.mdx.framework.cache;

/**
 * Framework replacement: cached request data, kept on disk.
 */
public class DataStoreCacheManage extends StoreCacheManage {
    public static final DataStoreCacheManage FILEMANAGER = new DataStoreCacheManage();

    private DataStoreCacheManage() {
        super("data");
    }
}
