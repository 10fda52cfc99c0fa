package com.baidu.frontia;

import com.baidu.frontia.api.FrontiaAuthorization;

/**
 * Stand-in for the Baidu Frontia SDK (third-party sign-in), which can't be had here: its
 * authorization always reports failure, so no login is pretended.
 */
public class Frontia {
    private static final FrontiaAuthorization AUTHORIZATION = new FrontiaAuthorization();

    public static FrontiaAuthorization getAuthorization() {
        return AUTHORIZATION;
    }
}
