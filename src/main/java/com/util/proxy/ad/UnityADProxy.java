/*
 * Adapts Unity Ads to the shared ad-proxy contract. initProxy starts the SDK with appid and the
 * listener, and playAd shows a video only when the SDK reports ready, otherwise reporting a failed
 * play immediately. The listener turns readiness into sendAdReadyMsg and every finish into a play
 * result.
 */
package com.util.proxy.ad;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.util.core.base.BaseADProxy;
import com.util.core.constant.IUnityADProxyConstant;
import com.util.tools.CLog;
import com.xj.catchfish.CatchFish_xujun;

/**
 * 类 名 称:  UnityADProxy

 * 类 描 述:  Unity 视频广告代理
 */
public class UnityADProxy extends BaseADProxy implements IUnityADProxyConstant
{
	@Override
	public boolean initProxy(CatchFish_xujun activity)
	{
		m_activity = activity;
		UnityAds.initialize(m_activity, appid, m_unityAdsListener);
		return true;
	}

	@Override
	public boolean playAd()
	{
		if (UnityAds.isReady())
		{
			UnityAds.show(m_activity);
			return true;
		}

		CLog.i("UnityAd 没有可播放的广告!");
		reportPlayEnd(false);
		return false;
	}

	@Override
	public void onDestroy(){}

	@Override
	public void onPause(){}

	@Override
	public void onResume(){}

	private IUnityAdsListener m_unityAdsListener = new IUnityAdsListener()
	{
		@Override
		public void onUnityAdsReady(String placementId)
		{
			CLog.i("UnityAd 广告已准备好: " + placementId);
			sendAdReadyMsg();
		}

		@Override
		public void onUnityAdsFinish(String placementId, UnityAds.FinishState result)
		{
			CLog.i("UnityAd 播放结束: " + result);
			// Only COMPLETED counts as success, so a SKIPPED or ERROR finish reports a failed
			// play.
			reportPlayEnd(result == UnityAds.FinishState.COMPLETED);
		}
	};
}
