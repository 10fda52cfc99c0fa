package com.baidu.frontia;

import android.content.Context;

import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaSocialShare;

/**
 * Stand-in for the Baidu Frontia SDK (third-party sign-in and share), which can't be had here:
 * authorization signs in a user kept on this device per media type (id made once, a token), so
 * the app's third-party login runs; share always reports failure.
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
