/*
 * Stand-in for the BluePay SDK (BluePay is a billing service that can't be had here):
 * payBySMS answers unpaid, unless a test's own call to setNextResultCode() set the code of the
 * next payment (200 is paid).
 */
package com.bluepay.pay;

import android.app.Activity;

public class BluePay
{
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_NOT_PAID = 603;

    private static BluePay s_instance = null;
    private static int s_nextResultCode = CODE_NOT_PAID;

    public static BluePay getInstance()
    {
        if (s_instance == null)
        {
            s_instance = new BluePay();
        }
        return s_instance;
    }

    /** A test's own call: the code the next payment answers. */
    public static void setNextResultCode(int code)
    {
        s_nextResultCode = code;
    }

    public static void setLandscape(boolean landscape)
    {
    }

    public static void setShowCardLoading(boolean show)
    {
    }

    public void payBySMS(Activity activity, String transactionId, String currency, String price, int smsId,
                         String propsName, boolean isShowDialog, IPayCallback callback)
    {
        int code = s_nextResultCode;
        s_nextResultCode = CODE_NOT_PAID;
        callback.onFinished(new BlueMessage(code, code == CODE_SUCCESS ? "success" : "not paid", transactionId, propsName));
    }
}
