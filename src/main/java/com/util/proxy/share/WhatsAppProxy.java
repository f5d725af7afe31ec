/*
 * Shares plain text with WhatsApp by sending an ACTION_SEND intent limited to its package and
 * started for a result under REQUEST_CODE. initProxy must store the activity first. The activity's
 * forwarded onActivityResult then reports any result carrying REQUEST_CODE as success, whatever
 * its resultCode. A failure to launch is reported through onShareFailed.
 */
package com.util.proxy.share;

import android.content.Intent;

import com.util.core.base.BaseShareProxy;
import com.util.tools.CLog;
import com.xj.catchfish.CatchFish_xujun;

public class WhatsAppProxy extends BaseShareProxy
{
	private static WhatsAppProxy proxy = null;
	private CatchFish_xujun m_activity = null;
	private final int REQUEST_CODE = 101;

	public static WhatsAppProxy instance()
	{
		if(proxy == null)
		{
			proxy = new WhatsAppProxy();
		}
		return proxy;
	}

	public WhatsAppProxy()
	{
	}

	public void initProxy(CatchFish_xujun activity,int shareType)
	{
		m_activity = activity;
		m_shareType = shareType;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		CLog.i(requestCode + "; resultCode=" + resultCode);
        // Results from other launches of the activity reach this method too, so only this code
        // counts as a WhatsApp result.
        if(requestCode == REQUEST_CODE)
        {
            CLog.i("WhatsApp onActivityResult! resultCode:" + String.valueOf(resultCode));
            if(m_shareCallback != null)
            {
                m_shareCallback.onShareSuccess(String.valueOf(m_shareType));
            }
        }
	}

	public void share(String params)
	{
        try
    	{
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT,params);
            sendIntent.setType("text/plain");
            // With the package fixed, a device without WhatsApp makes startActivityForResult throw
            // ActivityNotFoundException. The catch below turns that into a failed share.
            sendIntent.setPackage("com.whatsapp");
            m_activity.startActivityForResult(sendIntent,REQUEST_CODE);
    	}
    	catch (Exception e)
    	{
            CLog.i("WhatsApp share catch exception:" + e.getMessage());
			if(m_shareCallback != null)
			{
				m_shareCallback.onShareFailed(String.valueOf(m_shareType));
			}
    	}
	}
}
