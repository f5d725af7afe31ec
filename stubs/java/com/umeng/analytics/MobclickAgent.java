/*
 * Stand-in for Umeng's analytics SDK (its servers can't be reached here): prints what it is handed.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent
{
    public static void onKillProcess(Context context)
    {
        System.out.println("MobclickAgent.onKillProcess");
    }
}
