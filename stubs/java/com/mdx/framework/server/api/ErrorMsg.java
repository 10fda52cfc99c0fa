package com.mdx.framework.server.api;

/**
 * Framework replacement: the text of a failed reply.
 */
public class ErrorMsg {
    public String value;
}
