package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK: the sign-in request.
 */
public class SendAuth {
    /**
     * Unlike the WeChat SDK's Req, this has no scope field.
     */
    public static class Req {
        public String state;
    }
}
