/*
 * Routes the game's share requests to one proxy per share type and reports each outcome back to
 * native code. initShareProxy must run first: it builds the type-to-proxy map and gives each proxy
 * the shared m_shareCallback. It sets up Facebook and WhatsApp in separate try blocks, so one
 * failing leaves the other registered. share() parses "type,content" and picks the proxy, while
 * onActivityResult passes every activity result to all registered proxies. Results reach the game
 * through JniHelper.shareCallback as "type,1" or "type,0".
 */
package com.util.core.manager;

import android.content.Intent;

import com.util.core.base.BaseShareProxy;
import com.util.core.callback.ShareCallback;
import com.util.core.constant.IShareConstant;
import com.util.jni.JniHelper;
import com.util.proxy.share.FacebookProxy;
import com.util.proxy.share.WhatsAppProxy;
import com.util.tools.CLog;
import com.xj.catchfish.CatchFish_xujun;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 类 名 称:  ShareManager

 * 类 描 述:  负责处理分享的管理
 */
public class ShareManager implements IShareConstant
{
	private CatchFish_xujun m_activity = null;

	private HashMap<Integer, BaseShareProxy> m_shareProxy;

	static public ShareManager m_singleton = null;

	/**
	 * Created on first use, without synchronization; the proxy map stays null until initShareProxy
	 * runs, so share() before it fails through its catch and onActivityResult before it throws a
	 * NullPointerException.
	 */
	public static ShareManager getInstance()
	{
		if (m_singleton == null)
		{
			m_singleton = new ShareManager();
		}
		return m_singleton;
	}

	public void initShareProxy(CatchFish_xujun activity)
	{
		m_activity = activity;

		m_shareProxy = new HashMap( );

		try
		{
			BaseShareProxy fbProxy = FacebookProxy.instance();
			fbProxy.initProxy(m_activity, SHARE_TYPE_FB);
			fbProxy.setCallback(m_shareCallback);
			m_shareProxy.put(SHARE_TYPE_FB, fbProxy);
		}catch (Exception err)
		{
			CLog.i("Facebook 初始化失败!");
		}

		try
		{
			BaseShareProxy whatsAppProxy = WhatsAppProxy.instance();
			whatsAppProxy.initProxy(m_activity, SHARE_TYPE_WHATS_APP);
			whatsAppProxy.setCallback(m_shareCallback);
			m_shareProxy.put(SHARE_TYPE_WHATS_APP, whatsAppProxy);
		}catch (Exception err)
		{
			CLog.i("WhatsApp 初始化失败!");
		}
	}

	// params: "shareType,content"
	public void share(String params)
	{
		CLog.i("开始分享,分享参数：" + params);

		// The limit of 2 splits only at the first comma, so content may hold commas: "2,Some text,
		// and more" gives type "2" and content "Some text, and more". With no comma, data[1]
		// throws inside the try and the failure is reported for that type ("1" gives "1,0").
		String[] data = params.split(",", 2);
		try
		{
			// A non-numeric type makes Integer.valueOf throw, which the catch reports as a
			// failure; an unknown number such as 9 finds no proxy and goes to the else branch.
			BaseShareProxy shareProxy = m_shareProxy.get(Integer.valueOf(data[0]));
			if (shareProxy != null)
			{
				shareProxy.share(data[1]);
			}
			else
			{
				CLog.i("未找到type为" + data[0] + "的分享方式！");
				m_shareCallback.onShareFailed(data[0]);
			}
		}
		catch (Exception err)
		{
			err.printStackTrace();
			CLog.i("分享出错!");
			m_shareCallback.onShareFailed(data[0]);
		}
	}

	/**
	 * No filtering by request code happens here: every proxy receives every result and decides for
	 * itself whether it is its own.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Iterator it = m_shareProxy.entrySet().iterator();
		while (it.hasNext())
		{
			HashMap.Entry<Integer, BaseShareProxy> entry = (HashMap.Entry)it.next();
			BaseShareProxy val = entry.getValue();
			val.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Appends 1 for success or 0 for failure to the type it is given, so onShareSuccess("1") sends
	 * "1,1" to the game.
	 */
	public ShareCallback m_shareCallback = new ShareCallback()
	{
		@Override
		public void onShareSuccess(String shareType)
		{
			JniHelper.shareCallback(shareType + ",1");
		}

		@Override
		public void onShareFailed(String shareType)
		{
			JniHelper.shareCallback(shareType + ",0");
		}
	};
}
