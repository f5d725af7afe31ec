/*
 * Base for ad providers: subclasses implement setup, playback and lifecycle hooks, while the base
 * posts an ad-ready message to the activity's UI handler and routes each play result to one shared
 * callback.
 */
package com.util.core.base;

import com.util.core.callback.PlayADCallback;
import com.util.core.constant.IGlobalConstant;
import com.xj.catchfish.CatchFish_xujun;

/**
 * 类 名 称:  BaseADProxy

 * 类 描 述:  广告代理基类（initProxy函数调用后，需将广告代理缓存到队列）
 */
public abstract class BaseADProxy implements IGlobalConstant
{
	public abstract boolean initProxy(CatchFish_xujun activity);

	public abstract boolean playAd();

	public void setPlayADEndCallback(PlayADCallback playADEndCallback){m_playADEndCallback = playADEndCallback;}

	public void sendAdReadyMsg()
	{
		// Needs m_activity set by the subclass's initProxy; it is null by default, so an earlier
		// call throws NullPointerException.
		m_activity.mUIHandler.obtainMessage(HANDLER_MSG_AD_READY, "1").sendToTarget();
	}

	/**
	 * 广告播放结束：通知 m_playADEndCallback 成功或失败
	 */
	protected void reportPlayEnd(boolean success)
	{
		if (m_playADEndCallback == null)
		{
			return;
		}
		if (success)
		{
			m_playADEndCallback.onPlayVideoSuccess();
		}
		else
		{
			m_playADEndCallback.onPlayVideoFailed();
		}
	}

	public abstract void onDestroy();

	public abstract void onPause();

	public abstract void onResume();
	
	protected CatchFish_xujun					m_activity = null;

	protected PlayADCallback					m_playADEndCallback = null;

}
