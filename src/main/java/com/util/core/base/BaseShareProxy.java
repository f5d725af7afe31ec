/*
 * Base for share providers: subclasses set up for one share type, share a parameter string and
 * handle activity results, reporting through the callback given to setCallback.
 */
package com.util.core.base;

import android.content.Intent;

import com.util.core.callback.ShareCallback;
import com.xj.catchfish.CatchFish_xujun;

/**
 * 类 名 称:  BaseShareProxy

 * 类 描 述:  分享代理基类
 */
public abstract class BaseShareProxy
{
	public BaseShareProxy(){}

	public abstract void initProxy(CatchFish_xujun activity, int shareType);

	public abstract void share(String params);

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	public void setCallback(ShareCallback shareCallback){m_shareCallback = shareCallback;}

	protected CatchFish_xujun m_activity = null;
	protected int m_shareType;
	protected ShareCallback m_shareCallback = null;
}
