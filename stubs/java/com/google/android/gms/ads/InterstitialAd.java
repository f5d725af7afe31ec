/*
 * Stand-in for Google Mobile Ads' interstitial (an ad service, not rebuilt here): loading gets an
 * ad, and showing it uses it up and closes it as seen; a test's own call to setHasAd(false)
 * leaves it without an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
    private static boolean s_hasAd = true;

    private String m_adUnitId;
    private AdListener m_listener = null;
    private boolean m_loaded = false;

    public InterstitialAd(Context context)
    {
    }

    /** A test's own call: whether the SDK has an ad. */
    public static void setHasAd(boolean hasAd)
    {
        s_hasAd = hasAd;
    }

    public void setAdUnitId(String adUnitId)
    {
        m_adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener)
    {
        m_listener = listener;
    }

    public void loadAd(AdRequest request)
    {
        if (s_hasAd)
        {
            m_loaded = true;
            // Calls onAdLoaded synchronously inside loadAd; the SDK loads in the background and
            // reports later.
            m_listener.onAdLoaded();
        }
    }

    public boolean isLoaded()
    {
        return m_loaded && s_hasAd;
    }

    public void show()
    {
        m_loaded = false;
        // Closes at once without showing anything; the SDK calls onAdClosed only once the user
        // dismisses the ad.
        m_listener.onAdClosed();
    }
}
