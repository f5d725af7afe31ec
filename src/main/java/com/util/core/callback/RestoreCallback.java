/*
 * Receives the outcome of restoring an order, failure carrying an order status.
 */
package com.util.core.callback;

/**
 * 类 名 称:  RestoreCallback

 * 类 描 述:  恢复订单回调
 */
public abstract class RestoreCallback
{
	public abstract void onRestoreSuccess();

	public abstract void onRestoreFailed(int orderStatus);
}
