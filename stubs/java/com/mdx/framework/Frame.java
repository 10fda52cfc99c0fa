package com.mdx.framework;

import android.content.Context;

import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.utility.handle.Handles;

/**
 * Framework replacement: start-up, the application context and the message-handler registry.
 */
public class Frame {
    public static Context CONTEXT;
    public static Handles HANDLES;

    public static void init(Context context) {
        CONTEXT = context.getApplicationContext();
        HANDLES = new Handles();
        BaseConfig.load(CONTEXT);
    }
}
