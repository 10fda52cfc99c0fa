package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendAuth;

/**
 * Stand-in for the WeChat SDK: the app's handle on WeChat.
 */
public interface IWXAPI {
    boolean isWXAppInstalled();

    boolean registerApp(String appId);

    /**
     * The WeChat SDK's sendReq takes any BaseReq.
     */
    boolean sendReq(SendAuth.Req req);
}
