/*
 * Wraps Google Play in-app billing through IabHelper. initProxy starts asynchronous setup; on
 * success it sets iabInit and consumes every owned SKU so those items can be bought again. pay
 * launches the purchase flow only once iabInit is true. The result reaches
 * onIabPurchaseFinishedListener only if the host forwards activity results through
 * onActivityResult. mHelper and iabInit are static and shared by all instances.
 */
package com.util.proxy.pay;

import android.app.Activity;
import android.content.Intent;

import com.util.core.PayParams;
import com.util.core.base.BasePayProxy;
import com.util.core.constant.IGGPayConstant;
import com.util.googleutils.IabHelper;
import com.util.googleutils.IabResult;
import com.util.googleutils.Inventory;
import com.util.googleutils.Purchase;
import com.util.tools.CLog;

import java.util.List;

public class GGPayProxy extends BasePayProxy implements IGGPayConstant {
	
	/**
	 * Created in initProxy and set back to null in onDestroy.
	 */
	private static IabHelper mHelper = null;
	// 是否初始化成功
	private static boolean iabInit = false;  

	// 消费接口应答回调接口
	public IabHelper.OnConsumeFinishedListener onConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		@Override
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			if (result.isFailure()) {
				CLog.i("Google 消费失败!" + result.getMessage());
			} else if (result.isSuccess()) {
				CLog.i("Google 消费成功!");
			}
		}
	};

	// 查询商品应答回调接口
	public IabHelper.QueryInventoryFinishedListener queryInventoryFinishedListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result,
				Inventory inv) {

			// The inventory is read only on the non-failure path. Purchases consumed here are
			// never reported to m_payCallback.
			if (!result.isFailure()) {
				List<String> skuList = inv.getAllOwnedSkus();
				for (int index = 0; index < skuList.size(); index++) {
					// 该订单被消费成功回调接口在上面
					mHelper.consumeAsync(inv.getPurchase(skuList.get(index)), onConsumeFinishedListener);
				}
			}
		}
	};

	// 支付结果回调接口
	public IabHelper.OnIabPurchaseFinishedListener onIabPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase info) {
			if (result.isFailure()) {
				CLog.i("Googleplay 支付失败 :" + result.getMessage());
			    if(m_payCallback != null)
			    	m_payCallback.onPayFailed(0);
			} else if (result.isSuccess()) {
				CLog.i("Googleplay 支付成功!");
				if(m_payCallback != null)
					m_payCallback.onPaySuccess();
				// Success is reported before consumption finishes, and the consumption outcome is
				// only logged.
				mHelper.consumeAsync(info, onConsumeFinishedListener);
			}
		}
	};

	@Override
	public boolean initProxy(final Activity activity) {
		m_activity = activity;
		// initProxy returns true immediately whatever the setup outcome; readiness is tracked by
		// iabInit.
		mHelper = new IabHelper(activity, "YOUR_GOOGLE_PLAY_PUBLIC_KEY");

		mHelper.enableDebugLogging(true);

		// 开始初始化
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				// 查看是否成功
				if (result.isSuccess()) {
					CLog.i("Google Play 初始化成功!");
					iabInit = true;

					//查询未消费物品
					mHelper.queryInventoryAsync(queryInventoryFinishedListener);
				} else if (result.isFailure()) {
					CLog.i("Google Play 初始化失败!" + result.getMessage());
					iabInit = false;
				}
			}
		});

		return true;
	}

	@Override
	public void pay(PayParams payParams) {
		m_payParams = payParams;

		//生成计费点序列号
		m_payParams.m_orderNum = createOrderNumber("GG");
		if (iabInit) {
			// Only the SKU id is passed to the purchase flow; the generated order number is not.
			mHelper.launchPurchaseFlow(m_activity, m_payParams.m_skuId, 0, onIabPurchaseFinishedListener);
		} else {
			CLog.i("Google play is not set up!");
			if(m_payCallback != null)
		    	m_payCallback.onPayFailed(0);
		}
	}
	
	@Override
	public void restore(String orderNum) {
		// Restoring is not supported here and always fails with status 3.
		if(m_restoreCallback != null)
		    m_restoreCallback.onRestoreFailed(3);
	}
	
	@Override
	public void onDestroy() {
		if (mHelper != null) {
		    mHelper.dispose();  
		    mHelper = null;
		} 
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mHelper != null) {
		    // handleActivityResult returns whether the helper recognised and processed this
		    // result.
		    if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
		    	CLog.i("Google Play handle failed");
		    } else {
		    	CLog.i("Googl Play handle success");
		    }
		}
	}
}
