package com.mdx.framework.cache;

import com.mdx.framework.Frame;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Framework replacement: a folder of cached files under the app's cache folder, by key.
 */
public abstract class StoreCacheManage {
    private final String name;

    StoreCacheManage(String name) {
        this.name = name;
    }

    private File dir() {
        File dir = new File(Frame.CONTEXT.getCacheDir(), name);
        dir.mkdirs();
        return dir;
    }

    private File file(String key) {
        return new File(dir(), Integer.toHexString(key.hashCode()));
    }

    /** The bytes kept under key, or null. */
    public byte[] get(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try {
            byte[] data = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            try {
                int n = 0;
                while (n < data.length) {
                    n += in.read(data, n, data.length - n);
                }
            } finally {
                in.close();
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    public void put(String key, byte[] data) {
        try {
            FileOutputStream out = new FileOutputStream(file(key));
            try {
                out.write(data);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            file(key).delete();
        }
    }

    /** Removes what is kept under key, or everything when key is null. */
    public void clear(String key) {
        if (key != null) {
            file(key).delete();
            return;
        }
        for (File file : dir().listFiles()) {
            file.delete();
        }
    }
}
