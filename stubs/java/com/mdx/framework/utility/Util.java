package com.mdx.framework.utility;

/**
 * Framework replacement: text forms of request parameters.
 */
public class Util {
    /** A whole number is written without ".0"; null stays null, so the pair is left out. */
    public static String number2String(Double d) {
        if (d == null) {
            return null;
        }
        if (d == Math.rint(d) && !Double.isInfinite(d)) {
            return String.valueOf(d.longValue());
        }
        return String.valueOf(d);
    }
}
