package com.mdx.framework.config;

import com.mdx.framework.server.api.OnApiInitListener;

/**
 * Framework replacement: holds the listener whose pairs every request sends.
 */
public class ApiConfig {
    private static OnApiInitListener autoParams;

    public static void setAutoApiInitParams(OnApiInitListener listener) {
        autoParams = listener;
    }

    public static String[][] getAutoApiInitParams(Object... objs) {
        return autoParams == null ? new String[0][] : autoParams.onApiInitListener(objs);
    }
}
