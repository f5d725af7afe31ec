/*
 * Adapts Vungle's publisher SDK to the ad-proxy contract. initProxy registers the listener and
 * then initialises the SDK. playAd plays only when an ad is playable, otherwise reporting failure
 * at once, and the lifecycle hooks pass pause and resume through to the SDK. Readiness reaches the
 * game only when playability turns true, and the end event reports success from wasSuccessfulView.
 */
package com.util.proxy.ad;

import com.util.core.base.BaseADProxy;
import com.util.core.constant.IVungleADProxyConstant;
import com.util.tools.CLog;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;
import com.xj.catchfish.CatchFish_xujun;

/**
 * 类 名 称:  VungleADProxy

 * 类 描 述:  Vungle 视频广告代理
 */
public class VungleADProxy extends BaseADProxy implements IVungleADProxyConstant
{
	private VunglePub m_vunglePub = null;

	@Override
	public boolean initProxy(CatchFish_xujun activity)
	{
		m_activity = activity;
		m_vunglePub = VunglePub.getInstance();
		m_vunglePub.setEventListeners(m_eventListener);
		m_vunglePub.init(m_activity, vungle_app_id);
		return true;
	}

	@Override
	public boolean playAd()
	{
		if (m_vunglePub.isAdPlayable())
		{
			m_vunglePub.playAd();
			return true;
		}

		CLog.i("Vungle 没有可播放的广告!");
		reportPlayEnd(false);
		return false;
	}

	@Override
	public void onDestroy()
	{
		// Only detaches the listener, so after onDestroy no ready or end events reach the game.
		m_vunglePub.clearEventListeners();
	}

	@Override
	public void onPause()
	{
		m_vunglePub.onPause();
	}

	@Override
	public void onResume()
	{
		m_vunglePub.onResume();
	}

	private EventListener m_eventListener = new EventListener()
	{
		@Override
		public void onAdPlayableChanged(boolean isAdPlayable)
		{
			CLog.i("Vungle 广告可播放: " + isAdPlayable);
			if (isAdPlayable)
			{
				sendAdReadyMsg();
			}
		}

		@Override
		public void onAdEnd(boolean wasSuccessfulView)
		{
			CLog.i("Vungle 播放结束: " + wasSuccessfulView);
			reportPlayEnd(wasSuccessfulView);
		}
	};
}
