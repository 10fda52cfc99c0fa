/*
 * Plain holder for a push message: the Android message text and an integer redirect type. Both are
 * read and written through getters and setters that do no checks.
 */
package com.daltetia.JiFen.obj;

public class Push {
    private int redirectType;

    public String getMsg_android() {
        return msg_android;
    }

    public void setMsg_android(String msg_android) {
        this.msg_android = msg_android;
    }

    private String msg_android;

    public int getRedirectType() {
        return redirectType;
    }

    public void setRedirectType(int redirectType) {
        this.redirectType = redirectType;
    }

}
