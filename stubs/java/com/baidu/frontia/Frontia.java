package com.baidu.frontia;

import android.content.Context;

import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaSocialShare;

/**
 * Stand-in for the Baidu Frontia SDK (third-party sign-in and share), which can't be had here:
 * authorization and share always report failure, so no login or share is pretended.
 */
public class Frontia {
    private static final FrontiaAuthorization AUTHORIZATION = new FrontiaAuthorization();

    public static boolean init(Context context, String apiKey) {
        return true;
    }

    public static FrontiaSocialShare getSocialShare() {
        return new FrontiaSocialShare();
    }

    public static FrontiaAuthorization getAuthorization() {
        return AUTHORIZATION;
    }
}
