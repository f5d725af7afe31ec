/*
 * Routes a comma-separated payment request to the proxy registered for its pay type and reports
 * every outcome through JniHelper.payCallback, with data collection and, on success, a UMGameAgent
 * call. pay and m_payCallback share one PayParams, m_curPayParams, so each result is applied to
 * the most recent request. Restores follow the same route with m_restoreCallback. initPayProxy
 * must run first, because the proxy map is null until then.
 */
package com.util.core.manager;

import android.app.Activity;
import android.content.Intent;

import com.umeng.analytics.game.UMGameAgent;
import com.util.core.PayParams;
import com.util.core.base.BasePayProxy;
import com.util.core.callback.PayCallback;
import com.util.core.callback.RestoreCallback;
import com.util.core.constant.IPayConstant;
import com.util.jni.JniHelper;
import com.util.proxy.pay.BluePayProxy;
import com.util.proxy.pay.GGPayProxy;
import com.util.tools.AndroidUtils;
import com.util.tools.CLog;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 类 名 称:  PayManager

 * 类 描 述:  负责处理支付的管理
 */
public class PayManager implements IPayConstant
{
	private Activity m_activity = null;

	private HashMap<Integer, BasePayProxy> m_payProxy;

	private PayParams m_curPayParams = null;

	private String m_curRestoreInfo = "";

	static public PayManager m_singleton = null;

	public static PayManager getInstance()
	{
		if (m_singleton == null)
		{
			m_singleton = new PayManager();
		}
		return m_singleton;
	}

	public void initPayProxy(Activity activity)
	{
		m_activity = activity;

		m_payProxy = new HashMap( );

		// A proxy is registered even if its initProxy returns false; only an exception keeps it
		// out of the map.
		BasePayProxy ggPayProxy;
		try
		{
			if ((ggPayProxy = new GGPayProxy()) != null)
			{
				ggPayProxy.initProxy(m_activity);
				m_payProxy.put(PAY_TYPE_GG, ggPayProxy);
			}
		}catch (Exception err)
		{
			CLog.i("googleplay 初始化失败!");
		}

		BasePayProxy bpPayProxy;
		try
		{
			if ((bpPayProxy = new BluePayProxy()) != null)
			{
				bpPayProxy.initProxy(m_activity);
				m_payProxy.put(PAY_TYPE_BLUE, bpPayProxy);
			}
		}catch (Exception err)
		{
			CLog.i("bluepay 初始化失败!");
		}
	}

	public BasePayProxy getProxyById(int payType)
	{
		return m_payProxy.get(payType);
	}

	public void pay(String params)
	{
		try
		{
			CLog.i("开始支付,支付参数：" + params);

			m_curPayParams = new PayParams(params);
			
			// Types 0 and 1 are test paths that succeed or fail at once with a fixed order number,
			// without any proxy.
			if(m_curPayParams.m_payType == 0)
			{
				CLog.i("测试支付...");
				m_curPayParams.m_orderNum = "CS12365478965412";
				m_payCallback.onPaySuccess();
			}
			else if(m_curPayParams.m_payType == 1)
			{
				CLog.i("测试支付...");
				m_curPayParams.m_orderNum = "CS12365478965412";
				m_payCallback.onPayFailed(0);
			}
			else
			{
				BasePayProxy payProxy = getProxyById(m_curPayParams.m_payType);
				if (payProxy != null)
				{
					payProxy.setPayCallback(m_payCallback);
					payProxy.pay(m_curPayParams);
				}
				else
				{
					CLog.i("未找到id为" + m_curPayParams.m_payType + "的支付方式！");
					m_curPayParams.m_orderNum = "NS00000000000000";
					m_payCallback.onPayFailed(0);
				}
			}
		}
		catch (Exception err)
		{
			err.printStackTrace();
			CLog.i("支付出错!");
			// Reached when parsing or the proxy throws; if parsing threw, m_curPayParams still
			// holds whatever it held before, since the assignment above did not happen.
			m_curPayParams.m_orderNum = "NS00000000000000";
			m_payCallback.onPayFailed(0);
		}
	}
	
	public void restore(String params)
	{
		m_curRestoreInfo = params;
		
		String[] data = params.split(",");
		
		// params is "type,info": the first field picks the proxy and the second goes to its
		// restore; an unknown type is ignored without any callback, and fewer than two fields
		// throws.
		BasePayProxy payProxy = getProxyById(Integer.valueOf(data[0]));
		if (payProxy != null)
		{
			payProxy.setRestoreCallback(m_restoreCallback);
			payProxy.restore(data[1]);
		}
	}

	public void onDestroy()
	{
		Iterator it = m_payProxy.entrySet().iterator();
		while (it.hasNext())
		{
			HashMap.Entry<Integer, BasePayProxy> entry = (HashMap.Entry)it.next();
			BasePayProxy val = entry.getValue();
			val.onDestroy();
		}
	}

	public PayCallback m_payCallback = new PayCallback()
	{
		@Override
		public void onPaySuccess()
		{
			// Status 1 marks success in the string that buildParams produces.
			m_curPayParams.m_orderStatus = 1;
			JniHelper.payCallback(m_curPayParams.buildParams());

			// 收集支付成功数据
			String collectionString = AndroidUtils.buildCollectonParams(m_curPayParams);
			AndroidUtils.dataCollection(collectionString);

			if(m_curPayParams.m_payType != 1)
			{
				// UMGameAgent gets m_cent as the amount, 1000, and the pay type minus 79; for
				// example, PAY_TYPE_GG 100 gives 21 and PAY_TYPE_BLUE 101 gives 22, and type 1 is
				// skipped.
				CLog.i("payType="+ (m_curPayParams.m_payType - 79) + "友盟统计支付成功! 金额：" + String.valueOf(m_curPayParams.m_cent));
				// 友盟收集数据
				UMGameAgent.pay(m_curPayParams.m_cent, 1000, m_curPayParams.m_payType - 79);
			}

		}

		@Override
		public void onPayFailed(int orderStatus)
		{
			m_curPayParams.m_orderStatus = orderStatus;
			JniHelper.payCallback(m_curPayParams.buildParams());

			// 收集支付失败数据
			String collectionString = AndroidUtils.buildCollectonParams(m_curPayParams);
			AndroidUtils.dataCollection(collectionString);
		}
	};

	private String getPayTypeName(int typeid)
	{
		return "";
	}

	private void onPayCallback(){}
	
	public RestoreCallback m_restoreCallback = new RestoreCallback()
	{
		@Override
		public void onRestoreSuccess()
		{
			// Success is reported as "4", failure as the proxy's order status.
			JniHelper.restoreCallback(String.valueOf(4));
		}

		@Override
		public void onRestoreFailed(int orderStatus)
		{
			JniHelper.restoreCallback(String.valueOf(orderStatus));
		}
	};
	
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Every proxy sees every activity result, so each must ignore request codes that are not
		// its own.
		Iterator it = m_payProxy.entrySet().iterator();
		while (it.hasNext())
		{
			HashMap.Entry<Integer, BasePayProxy> entry = (HashMap.Entry)it.next();
			BasePayProxy val = entry.getValue();
			val.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	public String getContryCode()
	{		
		// Falls back to "0" when no PAY_TYPE_BLUE proxy is registered; the cast assumes that entry
		// is a BluePayProxy.
		BluePayProxy proxy = (BluePayProxy)(getProxyById(PAY_TYPE_BLUE));
		if(proxy != null)
		{
			return String.valueOf(proxy.getContryCode());
		}
		else
		{
			return "0";
		}
	}
}
