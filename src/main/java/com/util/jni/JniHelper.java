/*
 * Static bridge between the C++ game and the Java side. Game calls enter through sendMessage,
 * which posts them to the activity's UI handler, and results go back through the native callbacks.
 * init must be called with the activity before any message is sent, because sendMessage
 * dereferences m_activity.
 */
package com.util.jni;

import com.util.core.constant.IGlobalConstant;
import com.util.tools.CLog;
import com.xj.catchfish.CatchFish_xujun;

/**
 * 类 名 称:  JniHelper

 * 类 描 述:  Java 与游戏 C++ 层之间的桥（游戏投递 HANDLER_MSG_* 消息，结果由 native 回调返回游戏）
 */
public class JniHelper implements IGlobalConstant
{
	private static CatchFish_xujun m_activity = null;

	public static void init(CatchFish_xujun activity)
	{
		m_activity = activity;
	}

	/**
	 * 游戏调用：把消息及其参数投递到 UI 线程处理
	 */
	public static void sendMessage(int what, String params)
	{
		CLog.i("JniHelper sendMessage: " + what + ", " + params);
		m_activity.mUIHandler.obtainMessage(what, params).sendToTarget();
	}

	public static void sendPlayAdMsg()
	{
		sendMessage(HANDLER_MSG_PLAY_AD, "");
	}

	/**
	 * 支付结果：订单号,支付类型,物品ID,金额,订单状态
	 */
	public static native void payCallback(String params);

	/**
	 * 恢复订单结果：4 成功，3 或 2 失败
	 */
	public static native void restoreCallback(String params);

	/**
	 * 广告播放结果：1 成功，0 失败
	 */
	public static native void playADCallback(String params);

	/**
	 * 分享结果：分享类型,1 成功 / 0 失败
	 */
	public static native void shareCallback(String params);

	public static native void onAdIsReady();
}
