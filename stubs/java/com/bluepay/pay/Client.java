/*
 * Stand-in for the BluePay SDK's client (BluePay is a billing service that can't be had here).
 * init completes with "200" and takes the country code (MCC) and operator (MNC) from the
 * device's SIM, 0 without one.
 */
package com.bluepay.pay;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.bluepay.interfaceClass.BlueInitCallback;

public class Client
{
    public static int CONTRY_CODE = 0;

    /** No product is registered with this stand-in. */
    private static final int PRODUCT_ID = 0;

    private static int s_operator = 0;

    public static boolean init(Activity activity, BlueInitCallback callback)
    {
        TelephonyManager tm = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = tm.getSimOperator();
        boolean hasSim = simOperator != null && simOperator.length() > 3;
        CONTRY_CODE = hasSim ? Integer.parseInt(simOperator.substring(0, 3)) : 0;
        s_operator = hasSim ? Integer.parseInt(simOperator.substring(3)) : 0;
        callback.initComplete("200", "init success");
        return true;
    }

    public static int getOperator() { return s_operator; }
    public static int getProductId() { return PRODUCT_ID; }

    public static void exit()
    {
        System.out.println("BluePay Client.exit");
    }
}
