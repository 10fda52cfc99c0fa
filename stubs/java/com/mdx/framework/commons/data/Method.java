package com.mdx.framework.commons.data;

import com.google.protobuf.Message;

import java.io.InputStream;

/**
 * Framework replacement: reads a protobuf stream into the given builder and returns the builder.
 */
public class Method {
    public static Object unprotobufSeralize(InputStream in, Message.Builder builder) throws Exception {
        try {
            return builder.mergeFrom(in);
        } finally {
            in.close();
        }
    }
}
