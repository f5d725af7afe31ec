/*
 * Stand-in for the Vungle ad SDK (an ad service, not rebuilt here): an ad is playable once the
 * SDK starts, and playing it ends it as watched; a test's own call to setHasAd(false) leaves it
 * without an ad.
 */
package com.vungle.publisher;

import android.content.Context;

public class VunglePub
{
    private static VunglePub s_instance = null;
    private static boolean s_hasAd = true;

    private boolean m_init = false;
    private EventListener m_listener = null;

    public static VunglePub getInstance()
    {
        if (s_instance == null)
        {
            s_instance = new VunglePub();
        }
        return s_instance;
    }

    /** A test's own call: whether the SDK has an ad. */
    public static void setHasAd(boolean hasAd)
    {
        s_hasAd = hasAd;
    }

    public void init(Context context, String appId)
    {
        m_init = true;
        if (m_listener != null)
        {
            m_listener.onAdPlayableChanged(isAdPlayable());
        }
    }

    public void setEventListeners(EventListener listener)
    {
        m_listener = listener;
    }

    public void clearEventListeners()
    {
        m_listener = null;
    }

    public boolean isAdPlayable()
    {
        return m_init && s_hasAd;
    }

    public void playAd()
    {
        if (m_listener != null)
        {
            // Ends at once as a successful view, even when isAdPlayable is false; the SDK plays a
            // video first.
            m_listener.onAdEnd(true);
        }
    }

    public void onPause()
    {
    }

    public void onResume()
    {
    }
}
