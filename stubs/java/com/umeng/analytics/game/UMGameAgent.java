/*
 * Stand-in for Umeng's game analytics SDK (its servers can't be reached here): prints what it is
 * handed, each on one line.
 */
package com.umeng.analytics.game;

import android.content.Context;

public class UMGameAgent
{
    public static void init(Context context)
    {
    }

    public static void setDebugMode(boolean debug)
    {
    }

    public static void onResume(Context context)
    {
        System.out.println("UMGameAgent.onResume");
    }

    public static void onPause(Context context)
    {
        System.out.println("UMGameAgent.onPause");
    }

    /**
     * Only prints; the SDK records the payment for its analytics.
     */
    public static void pay(double money, double coin, int source)
    {
        System.out.println("UMGameAgent.pay money=" + money + " coin=" + coin + " source=" + source);
    }
}
