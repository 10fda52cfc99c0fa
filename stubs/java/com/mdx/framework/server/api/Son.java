package com.mdx.framework.server.api;

/**
 * Framework replacement: the reply handed to callbacks. getMethod is the server method name.
 */
public class Son {
    Object build;
    int error;
    String errorText;
    String method;

    public Object getBuild() {
        return build;
    }

    public int getError() {
        return error;
    }

    public String getMethod() {
        return method;
    }
}
