/*
 * Wraps one Google interstitial. initProxy creates it, attaches the listener and starts the first
 * load, and playAd shows it only once it has loaded, otherwise reporting a failed play at once.
 * The listener tells the game an ad is ready after each load. On close it reports a successful
 * play and then requests the next ad, so later plays depend on that reload.
 */
package com.util.proxy.ad;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.util.core.base.BaseADProxy;
import com.util.tools.CLog;
import com.xj.catchfish.CatchFish_xujun;

/**
 * 类 名 称:  GGADProxy

 * 类 描 述:  Google 插屏广告代理
 */
public class GGADProxy extends BaseADProxy
{
	private InterstitialAd m_interstitialAd = null;

	@Override
	public boolean initProxy(CatchFish_xujun activity)
	{
		m_activity = activity;
		try
		{
			m_interstitialAd = new InterstitialAd(m_activity);
			m_interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
			m_interstitialAd.setAdListener(m_adListener);
			m_interstitialAd.loadAd(new AdRequest.Builder().build());
			return true;
		}
		catch (Exception e)
		{
			CLog.i("GGAd 初始化失败! msg:" + e.getMessage());
			return false;
		}
	}

	@Override
	public boolean playAd()
	{
		// If initProxy failed while constructing the ad, m_interstitialAd is still null and this
		// call throws.
		if (m_interstitialAd.isLoaded())
		{
			m_interstitialAd.show();
			return true;
		}

		CLog.i("GGAd 没有可播放的广告!");
		reportPlayEnd(false);
		return false;
	}

	@Override
	public void onDestroy(){}

	@Override
	public void onPause(){}

	@Override
	public void onResume(){}

	private AdListener m_adListener = new AdListener()
	{
		@Override
		public void onAdLoaded()
		{
			CLog.i("GGAd 广告已加载");
			sendAdReadyMsg();
		}

		@Override
		public void onAdClosed()
		{
			CLog.i("GGAd 广告已关闭");
			reportPlayEnd(true);
			// 加载下一个插屏广告
			m_interstitialAd.loadAd(new AdRequest.Builder().build());
		}
	};
}
