package com.mdx.framework.log;

import android.util.Log;

/**
 * Framework replacement: the framework's log.
 */
public class MLog {
    private static final String TAG = "mdx";

    public static void E(Exception e) {
        Log.e(TAG, e.toString(), e);
    }

    public static void D(String text) {
        Log.d(TAG, text);
    }
}
