/*
 * Sends the game's play-ad and interstitial messages and checks the printed playADCallback result
 * while turning stubbed ad networks off one at a time; setHasAd switches are static, so the @After
 * method turns all three back on for later tests.
 */
package com.xj.catchfish;

import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;
import com.util.core.constant.IGlobalConstant;
import com.vungle.publisher.VunglePub;

import org.junit.After;
import org.junit.Test;

public class AdTest extends GameHarness implements IGlobalConstant
{
    @After
    public void giveBackTheAds()
    {
        UnityAds.setHasAd(true);
        VunglePub.setHasAd(true);
        InterstitialAd.setHasAd(true);
    }

    @Test
    public void videoPlaysUnityThenVungleOnce()
    {
        game(HANDLER_MSG_PLAY_AD, "");
        assertPrinted("playADCallback 1");

        // With Unity off the video still answers 1, so it falls through to Vungle.
        UnityAds.setHasAd(false);
        game(HANDLER_MSG_PLAY_AD, "");
        assertPrinted("playADCallback 1");

        VunglePub.setHasAd(false);
        // With both video networks off nothing is left to play, giving 0.
        game(HANDLER_MSG_PLAY_AD, "");
        assertPrinted("playADCallback 0");
    }

    @Test
    public void interstitialShowsTheGoogleAd()
    {
        game(HANDLER_MSG_SHOW_INTER_AD, "");
        assertPrinted("playADCallback 1");
        assertPrinted("onAdIsReady");

        InterstitialAd.setHasAd(false);
        game(HANDLER_MSG_SHOW_INTER_AD, "");
        assertPrinted("playADCallback 0");
    }
}
