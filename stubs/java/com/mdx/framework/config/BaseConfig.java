package com.mdx.framework.config;

import android.content.Context;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Framework replacement: the app's settings, read from its asset config.properties (the server
 * address uri, the app id appid, and the settings that stand-ins read).
 */
public class BaseConfig {
    private static final Properties CONFIG = new Properties();

    public static void load(Context context) {
        try {
            InputStream in = context.getAssets().open("config.properties");
            CONFIG.load(new InputStreamReader(in, "UTF-8"));
            in.close();
        } catch (Exception e) {
            throw new IllegalStateException("config.properties", e);
        }
    }

    public static String get(String key) {
        return CONFIG.getProperty(key);
    }

    public static String getUri() {
        return CONFIG.getProperty("uri");
    }

    public static String getAppid() {
        return CONFIG.getProperty("appid");
    }
}
