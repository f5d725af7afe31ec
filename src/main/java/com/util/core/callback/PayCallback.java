/*
 * Receives the outcome of one payment: success, or failure with an order status.
 */
package com.util.core.callback;

/**
 * 类 名 称:  PayCallback

 * 类 描 述:  支付回调（活动处理成功和失败）
 */
public abstract class PayCallback
{
	public abstract void onPaySuccess();

	public abstract void onPayFailed(int orderStatus);
}
