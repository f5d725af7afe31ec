/*
 * Receives share success or failure, each tagged with the share type as text.
 */
package com.util.core.callback;

/**
 * 类 名 称:  ShareCallback

 * 类 描 述:  分享回调
 */
public abstract class ShareCallback
{
	public abstract void onShareSuccess(String shareType);

	public abstract void onShareFailed(String shareType);
}
