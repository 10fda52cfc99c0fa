/*
 * Callbacks for sign-in results and for user-info lookups.
 */
package com.baidu.frontia.api;

import com.baidu.frontia.FrontiaUser;

/**
 * Stand-in for the Baidu Frontia SDK: the sign-in listeners.
 */
public interface FrontiaAuthorizationListener {
    interface AuthorizationListener {
        void onSuccess(FrontiaUser result);

        void onFailure(int errorCode, String errorMessage);

        void onCancel();
    }

    interface UserInfoListener {
        void onSuccess(FrontiaUser.FrontiaUserDetail result);

        void onFailure(int errorCode, String errorMessage);
    }
}
