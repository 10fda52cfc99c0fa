package com.baidu.frontia.api;

import android.app.Activity;

/**
 * Stand-in for the Baidu Frontia SDK: third-party sign-in is not available here, so every
 * authorization and user-info request reports failure.
 */
public class FrontiaAuthorization {
    public static final int ERROR_UNAVAILABLE = -1;
    private static final String UNAVAILABLE = "third-party sign-in is not available";

    public enum MediaType {
        SINAWEIBO, QZONE, QQFRIEND, WEIXIN, BATCHSHARE
    }

    public void enableSSO(String mediaType, String appId) {
    }

    public void authorize(Activity activity, String mediaType,
            FrontiaAuthorizationListener.AuthorizationListener listener) {
        listener.onFailure(ERROR_UNAVAILABLE, UNAVAILABLE);
    }

    public void getUserInfo(String mediaType, FrontiaAuthorizationListener.UserInfoListener listener) {
        listener.onFailure(ERROR_UNAVAILABLE, UNAVAILABLE);
    }
}
