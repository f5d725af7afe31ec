/*
 * Base for payment providers: subclasses implement setup, payment, restore and result handling.
 * The base supplies order-number generation, item-name lookup, and the callbacks and current
 * parameters they share. PayManager sets the callback before calling pay or restore.
 */
package com.util.core.base;

import android.app.Activity;
import android.content.Intent;

import com.util.core.PayParams;
import com.util.core.callback.PayCallback;
import com.util.core.callback.RestoreCallback;
import com.util.core.constant.IBasePayProxyConstant;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * 类 名 称:  BasePayProxy

 * 类 描 述:  支付代理基类
 */
public abstract class BasePayProxy implements IBasePayProxyConstant
{
	public BasePayProxy(){}

	public abstract boolean initProxy(Activity activity);

	public abstract void pay(PayParams params);

	public abstract void onDestroy();

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	public void setPayCallback(PayCallback payCallback){m_payCallback = payCallback;}

	public void setRestoreCallback(RestoreCallback restoreCallback){ m_restoreCallback = restoreCallback;}

	public abstract void restore(String param);
	
	/**
	 * 订单号生成规则：订单号前缀+日期+随机数补足长度
	 *
	 * 返回的长度最大为16
	 */
	public String createOrderNumber(String prefix)
	{
		// 最大长度为16
		final int order_num_size_max = 16;

		StringBuffer orderNum = new StringBuffer();
		orderNum.append(prefix);
		// The date part is always 10 characters, from month through second.
		orderNum.append(m_dateFormat.format(new Date()));
		// Pads to 16 with random digits; example: a 2-character prefix plus 10 date characters
		// leaves 4 digits, while a prefix over 6 characters gives a negative count and no digits.
		orderNum.append(randString(order_num_size_max - orderNum.length()));

		if(orderNum.length() > order_num_size_max)
		{
			// Removes the surplus right after the third character; example: an 8-character prefix
			// gives 18 characters, and delete(3, 5) removes two.
			orderNum.delete(3, orderNum.length() + 3 - order_num_size_max);
		}

		return orderNum.toString();
	}

	/**
	 * 生成bit个随机数
	 */
	public String randString(int bit)
	{
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < bit; i++){
			// Each digit is 0 to 9; a zero or negative bit yields an empty string.
			b.append(new Random().nextInt(10));
		}
		return b.toString();
	}

	/**
	 * 根据物品ID获取物品名称
	 */
	public String getSkuNameById(String skuId)
	{
		// Unknown IDs give an empty string; a null ID throws NullPointerException.
		return skuId.equals("sku1") ? skuName1 :
				skuId.equals("sku2") ? skuName2 :
				skuId.equals("sku3") ? skuName3 :
				skuId.equals("sku4") ? skuName4 : "";
	}

	protected SimpleDateFormat m_dateFormat = new SimpleDateFormat("MMddHHmmss");

	protected Activity m_activity = null;

	protected PayCallback m_payCallback = null;

	protected RestoreCallback m_restoreCallback = null;

	protected PayParams m_payParams = null;
}
