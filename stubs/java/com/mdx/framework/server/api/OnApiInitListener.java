package com.mdx.framework.server.api;

/**
 * Framework replacement: gives the parameters added to every request when it is sent.
 */
public interface OnApiInitListener {
    String[][] onApiInitListener(Object... objs);
}
