package com.mdx.framework.config;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/**
 * Framework replacement: the server address and app id, read from the app's asset
 * config.properties (keys uri and appid).
 */
public class BaseConfig {
    private static final Properties CONFIG = new Properties();

    public static void load(Context context) {
        try {
            InputStream in = context.getAssets().open("config.properties");
            CONFIG.load(in);
            in.close();
        } catch (Exception e) {
            throw new IllegalStateException("config.properties", e);
        }
    }

    public static String getUri() {
        return CONFIG.getProperty("uri");
    }

    public static String getAppid() {
        return CONFIG.getProperty("appid");
    }
}
