/*
 * Keeps the id and token given; this stub never assigns names or head URLs.
 */
package com.baidu.frontia;

/**
 * Stand-in for the Baidu Frontia SDK: a signed-in third-party user (see FrontiaAuthorization).
 */
public class FrontiaUser {
    private String id;
    private String accessToken;
    private String name;

    public FrontiaUser(String id, String accessToken) {
        this.id = id;
        this.accessToken = accessToken;
    }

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
