package com.baidu.frontia.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.frontia.FrontiaUser;

import java.util.UUID;

/**
 * Stand-in for the Baidu Frontia SDK: no sign-in service can be had here, so authorize signs in
 * a user of this device, one per media type: its id is made once and kept on the device, with a
 * fresh token each time. User info reports failure.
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
        SharedPreferences prefs = activity.getSharedPreferences("frontia", Context.MODE_PRIVATE);
        String id = prefs.getString(mediaType, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(mediaType, id).commit();
        }
        listener.onSuccess(new FrontiaUser(id, UUID.randomUUID().toString().replace("-", "")));
    }

    public void getUserInfo(String mediaType, FrontiaAuthorizationListener.UserInfoListener listener) {
        listener.onFailure(ERROR_UNAVAILABLE, UNAVAILABLE);
    }
}
