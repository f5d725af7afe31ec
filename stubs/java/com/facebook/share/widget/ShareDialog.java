/*
 * Stand-in for the Facebook share SDK's ShareDialog (the SDK and the Facebook app can't be had
 * here): show starts the Facebook activity for result with the link content; its result comes
 * back through the CallbackManager, OK as onSuccess and anything else as onCancel.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog
{
    public static final int REQUEST_CODE = 0xFB;
    public static final String ACTION_SHARE_LINK = "com.facebook.share.SHARE_LINK";

    private final Activity m_activity;

    public ShareDialog(Activity activity)
    {
        m_activity = activity;
    }

    public static boolean canShow(Class<?> contentType)
    {
        return contentType == ShareLinkContent.class;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback)
    {
        ((CallbackManager.Impl)callbackManager).registerCallback(REQUEST_CODE, new CallbackManager.Impl.Callback()
        {
            @Override
            public void onActivityResult(int resultCode, Intent data)
            {
                if (resultCode == Activity.RESULT_OK)
                {
                    callback.onSuccess(new Sharer.Result());
                }
                else
                {
                    // Every result other than OK becomes onCancel, and onError is never called;
                    // the SDK reports failures through onError.
                    callback.onCancel();
                }
            }
        });
    }

    public void show(ShareLinkContent content)
    {
        Intent intent = new Intent(ACTION_SHARE_LINK)
                .putExtra("title", content.getContentTitle())
                .putExtra("description", content.getContentDescription())
                .putExtra("contentUrl", String.valueOf(content.getContentUrl()))
                .putExtra("imageUrl", String.valueOf(content.getImageUrl()));
        m_activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
