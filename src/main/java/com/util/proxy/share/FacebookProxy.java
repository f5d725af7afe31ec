/*
 * Shares a link with a title and description through the Facebook SDK's share dialog. initProxy
 * must run first: it initializes the SDK, creates a CallbackManager and a ShareDialog tied to the
 * activity, and registers m_callback on that dialog. share then builds the link content from a
 * "title;description" string and shows the dialog. The activity must forward onActivityResult here
 * so the CallbackManager can route the dialog's outcome to m_callback. m_callback reports it to
 * the inherited share callback, tagged with the inherited share type.
 */
package com.util.proxy.share;

import android.content.Intent;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.util.core.base.BaseShareProxy;
import com.util.tools.CLog;
import com.xj.catchfish.CatchFish_xujun;

public class FacebookProxy extends BaseShareProxy
{
	private static FacebookProxy proxy = null;
	private CatchFish_xujun m_activity = null;
	private ShareDialog m_shareDialog = null;
	private CallbackManager m_callbackManager = null;
	private ShareLinkContent m_shareLinkContent = null;

	public static FacebookProxy instance()
	{
		if(proxy == null)
		{
			proxy = new FacebookProxy();
		}
		return proxy;
	}

	public FacebookProxy()
	{
	}

	public void initProxy(CatchFish_xujun activity,int shareType)
	{
		m_activity = activity;
		m_shareType = shareType;
		// The SDK is initialized before the CallbackManager and ShareDialog are created, so both
		// are built against an initialized SDK.
		FacebookSdk.sdkInitialize(m_activity.getApplicationContext());
		m_callbackManager = CallbackManager.Factory.create();
		m_shareDialog = new ShareDialog(m_activity);
		m_shareDialog.registerCallback(m_callbackManager, m_callback);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		CLog.i("Facebook onActivityResult!");
		// Throws NullPointerException if initProxy has not run, because m_callbackManager is still
		// null.
		m_callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	public void share(String params)
	{
		buildShareLinkContent(params);
		// When link content can't be shown on this device, nothing is shown and no share callback
		// fires at all.
		if(ShareDialog.canShow(ShareLinkContent.class))
		{
			m_shareDialog.show(m_shareLinkContent);
		}
		else
		{
			CLog.i("Facebook share dialog can not show!");
		}
	}

	// params: "title;description"
	private void buildShareLinkContent(String params)
	{
        String []titleAndDesc = params.split(";");
		m_shareLinkContent = new ShareLinkContent.Builder()
		.setImageUrl(Uri.parse("http://game.example/resource/fish/feed/01.jpg"))
		.setContentUrl(Uri.parse("http://download.example/app"))
		.setContentTitle(titleAndDesc[0])
		.setContentDescription(titleAndDesc[1])
		.build();
	}

	private FacebookCallback<Sharer.Result> m_callback = new FacebookCallback<Sharer.Result>() 
	{
		public void onSuccess(Sharer.Result result) 
		{
			CLog.i("Facebook share success!");
			if(m_shareCallback != null)
			{
				m_shareCallback.onShareSuccess(String.valueOf(m_shareType));
			}
		}

		public void onCancel()
		{
			// Cancel goes through onShareFailed, the same as an error, so the listener sees both
			// outcomes identically.
			CLog.i("Facebook share cancel!");
			if(m_shareCallback != null)
			{
				m_shareCallback.onShareFailed(String.valueOf(m_shareType));
			}
		}

		public void onError(FacebookException error) 
		{
			CLog.i("Facebook share error!");
			if(m_shareCallback != null)
			{
				m_shareCallback.onShareFailed(String.valueOf(m_shareType));
			}
		}                
	};
}
