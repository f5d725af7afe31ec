/*
 * Stand-in for the Facebook SDK (its servers and app can't be had here).
 */
package com.facebook;

import android.content.Context;

public class FacebookSdk
{
    /**
     * Does nothing here; the SDK's call sets the SDK up for the app.
     */
    public static void sdkInitialize(Context context)
    {
    }
}
