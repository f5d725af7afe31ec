/*
 * Stand-in for the Unity Ads SDK (an ad service, not rebuilt here): an ad is ready once the SDK
 * starts, and showing it ends it as watched; a test's own call to setHasAd(false) leaves it
 * without an ad.
 */
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds
{
    /**
     * Only COMPLETED; the SDK's enum also has SKIPPED and ERROR.
     */
    public enum FinishState { COMPLETED }

    private static final String PLACEMENT_ID = "video";

    private static boolean s_hasAd = true;
    private static boolean s_init = false;
    private static IUnityAdsListener s_listener = null;

    /** A test's own call: whether the SDK has an ad. */
    public static void setHasAd(boolean hasAd)
    {
        s_hasAd = hasAd;
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener)
    {
        s_listener = listener;
        s_init = true;
        if (isReady())
        {
            s_listener.onUnityAdsReady(PLACEMENT_ID);
        }
    }

    public static boolean isReady()
    {
        return s_init && s_hasAd;
    }

    public static void show(Activity activity)
    {
        // Finishes at once as COMPLETED with no video shown, where the SDK reports the finish
        // after playback.
        s_listener.onUnityAdsFinish(PLACEMENT_ID, FinishState.COMPLETED);
    }
}
