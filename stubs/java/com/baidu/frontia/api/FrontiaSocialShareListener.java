package com.baidu.frontia.api;

/**
 * Stand-in for the Baidu Frontia SDK: told how a share ended.
 */
public interface FrontiaSocialShareListener {
    void onSuccess();

    void onFailure(int errCode, String errMsg);

    void onCancel();
}
