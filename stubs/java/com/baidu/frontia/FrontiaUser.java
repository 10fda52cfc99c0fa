package com.baidu.frontia;

/**
 * Stand-in for the Baidu Frontia SDK: a signed-in third-party user (never produced here).
 */
public class FrontiaUser {
    private String id;
    private String accessToken;
    private String name;

    public String getId() {
        return id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getName() {
        return name;
    }

    public static class FrontiaUserDetail {
        private String name;
        private String headUrl;

        public String getName() {
            return name;
        }

        public String getHeadUrl() {
            return headUrl;
        }
    }
}
