/*
 * Keeps one ad proxy per provider in a map filled by initAdProxy, and plays either an interstitial
 * through GG or a video through Unity, then Vungle. m_curAdType is shared by playAD and the common
 * end callback. A Unity failure switches it to Vungle and calls JniHelper.sendPlayAdMsg, while a
 * success or a second failure resets it to Unity and reports "1" or "0". initAdProxy must run
 * before any other method, since the map is null until then.
 */
package com.util.core.manager;

import com.util.core.base.BaseADProxy;
import com.util.core.callback.PlayADCallback;
import com.util.core.constant.IADConstant;
import com.util.jni.JniHelper;
import com.util.proxy.ad.GGADProxy;
import com.util.proxy.ad.UnityADProxy;
import com.util.proxy.ad.VungleADProxy;
import com.util.tools.CLog;
import com.xj.catchfish.CatchFish_xujun;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 类 名 称:  ADManager

 * 类 描 述:  负责处理广告的管理
 */
public class ADManager implements IADConstant
{
	private CatchFish_xujun m_activity = null;

	private HashMap<Integer, BaseADProxy> m_adProxy;

	/**
	 * Provider the next playAD uses; GG while an interstitial is pending, otherwise Unity or
	 * Vungle.
	 */
	private int	m_curAdType = AD_TYPE_UNITY;

	static public ADManager m_singleton = null;

	public static ADManager getInstance()
	{
		if (m_singleton == null)
		{
			m_singleton = new ADManager();
		}
		return m_singleton;
	}

	public void initAdProxy(CatchFish_xujun activity)
	{
		m_activity = activity;

		m_adProxy = new HashMap( );

		// Each provider is set up in its own try block, so one failing does not stop the others;
		// Vungle and Unity are registered whatever initProxy returns, GG only when it returns
		// true.
		VungleADProxy vungleAdProxy;
		try
		{
			if ((vungleAdProxy = new VungleADProxy()) != null)
			{
				CLog.i("Vungle 初始化成功!");
				vungleAdProxy.initProxy(m_activity);
				vungleAdProxy.setPlayADEndCallback(m_playAdEndCallback);
				m_adProxy.put(AD_TYPE_VUNGLE, vungleAdProxy);
			}
			else
			{
				CLog.i("Vungle 初始化失败!");
			}

		}catch (Exception err)
		{
			CLog.i("Vungle 初始化失败!");
		}

		UnityADProxy unityAdProxy;
		try
		{
			if ((unityAdProxy = new UnityADProxy()) != null)
			{
				CLog.i("UnityAd 初始化成功!");
				unityAdProxy.initProxy(m_activity);
				unityAdProxy.setPlayADEndCallback(m_playAdEndCallback);
				m_adProxy.put(AD_TYPE_UNITY, unityAdProxy);
			}
			else
			{
				CLog.i("UnityAd 初始化失败!");
			}

		}catch (Exception err)
		{
			CLog.i("UnityAd 初始化失败!");
		}

		BaseADProxy ggAdProxy;
		try
		{
			if ((ggAdProxy = new GGADProxy()) != null)
			{
				if(ggAdProxy.initProxy(m_activity))
				{
					ggAdProxy.setPlayADEndCallback(m_playAdEndCallback);
					m_adProxy.put(AD_TYPE_GG, ggAdProxy);
					CLog.i("GGAd 初始化成功!");
				}
				else
				{
					CLog.i("GGAd 初始化失败!");
				}
			}
			else
			{
				CLog.i("GGAd 初始化失败!");
			}

		}catch (Exception err)
		{
			CLog.i("GGAd 初始化失败!");
		}
	}

	public void showInterstitialAD()
	{
		CLog.i("显示插屏广告");
		// Marking GG makes the shared callback report a failure directly as "0" instead of
		// switching to Vungle.
		m_curAdType = AD_TYPE_GG;
		try
		{
			BaseADProxy val = m_adProxy.get(AD_TYPE_GG);
			if (val == null)
			{
				CLog.i("未找到type为" + String.valueOf(AD_TYPE_GG) + "的广告代理!");
				// A missing GG proxy is only logged and printed; no callback fires, and
				// m_curAdType stays GG until the next playAD.
				throw new Exception();
			}

			val.setPlayADEndCallback(m_playAdEndCallback);

			val.playAd();

		}catch (Exception err)
		{
			err.printStackTrace();
		}
	}

	public void playAD()
	{
		CLog.i("[ADManager] 开始寻找视频广告代理播放视频.");
		// 插屏广告不是视频广告代理
		if (m_curAdType == AD_TYPE_GG)
		{
			m_curAdType = AD_TYPE_UNITY;
		}
		try
		{
			BaseADProxy val = m_adProxy.get(m_curAdType);
			if (val != null)
			{
				val.setPlayADEndCallback(m_playAdEndCallback);
				val.playAd();
			}
			else
			{
				CLog.i("未找到type为" + String.valueOf(m_curAdType)+ "的广告代理!");

				// With no proxy for the current type, the failure callback runs at once, so a
				// missing Unity proxy still leads to the Vungle retry.
				if(m_playAdEndCallback != null)
				{
					m_playAdEndCallback.onPlayVideoFailed();
				}
			}
		}catch (Exception err)
		{
			err.printStackTrace();

			if(m_playAdEndCallback != null)
			{
				m_playAdEndCallback.onPlayVideoFailed();
			}
		}
	}

	public void onPause()
	{
		// Lifecycle calls are forwarded to every registered proxy in map order.
		Iterator it = m_adProxy.entrySet().iterator();
		while (it.hasNext())
		{
			HashMap.Entry<Integer, BaseADProxy> entry = (HashMap.Entry)it.next();
			BaseADProxy val = entry.getValue();
			val.onPause();
		}
	}

	public void onResume()
	{
		Iterator it = m_adProxy.entrySet().iterator();
		while (it.hasNext())
		{
			HashMap.Entry<Integer, BaseADProxy> entry = (HashMap.Entry)it.next();
			BaseADProxy val = entry.getValue();
			val.onResume();
		}
	}

	public void onDestroy()
	{
		Iterator it = m_adProxy.entrySet().iterator();
		while (it.hasNext())
		{
			HashMap.Entry<Integer, BaseADProxy> entry = (HashMap.Entry)it.next();
			BaseADProxy val = entry.getValue();
			val.onDestroy();
		}
	}

	private PlayADCallback m_playAdEndCallback = new PlayADCallback()
	{
		@Override
		public void onPlayVideoSuccess()
		{
			// Every success resets to Unity so the next video starts there again.
			m_curAdType = AD_TYPE_UNITY;
			JniHelper.playADCallback("1");
		}

		@Override
		public void onPlayVideoFailed()
		{
			// Unity播放失败时改用Vungle重试一次
			if(m_curAdType == AD_TYPE_UNITY)
			{
				// Trace: Unity fails, the type becomes Vungle and sendPlayAdMsg is called; if
				// Vungle then fails, the else branch resets to Unity and reports "0".
				m_curAdType = AD_TYPE_VUNGLE;
				JniHelper.sendPlayAdMsg();
			}
			else
			{
				m_curAdType = AD_TYPE_UNITY;
				JniHelper.playADCallback("0");
			}

		}
	};

}
