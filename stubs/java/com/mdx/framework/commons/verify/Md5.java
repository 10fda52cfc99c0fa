package com.mdx.framework.commons.verify;

import java.security.MessageDigest;

/**
 * Framework replacement: MD5 of a UTF-8 text as 32 lowercase hex digits.
 */
public class Md5 {
    public static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
