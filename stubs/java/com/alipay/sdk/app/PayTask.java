package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK (a billing service that can't be had here): pay answers that the
 * order was not paid. Only a test's own call to answerPaid makes it answer paid.
 */
public class PayTask {
    private static boolean paid;

    public PayTask(Activity activity) {
    }

    /** For tests only: makes every later pay answer paid (true) or not paid (false). */
    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    /**
     * orderInfo is ignored; the Alipay SDK sends it to Alipay.
     */
    public String pay(String orderInfo) {
        return paid ? "resultStatus={9000};memo={};result={}"
                : "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
