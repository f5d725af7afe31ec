/*
 * Checks the game's share calls end to end. "1,title;description" opens the Facebook link dialog
 * and "2,text" opens the WhatsApp send. Each is answered by shareCallback "type,1" or "type,0"
 * after the activity returns, and calls without a proxy or without content fail at once.
 */
package com.xj.catchfish;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.widget.ShareDialog;
import com.util.core.constant.IGlobalConstant;

import org.junit.Test;

public class ShareTest extends GameHarness implements IGlobalConstant
{
    @Test
    public void facebookShareAnswersItsResult()
    {
        // The Facebook content is split on ';' into the title and description extras.
        game(HANDLER_MSG_SHARE, "1,A title;A description");
        Intent facebook = started();
        assertEquals(ShareDialog.ACTION_SHARE_LINK, facebook.getAction());
        assertEquals("A title", facebook.getStringExtra("title"));
        assertEquals("A description", facebook.getStringExtra("description"));
        comeBack(facebook, Activity.RESULT_OK);
        assertPrinted("shareCallback 1,1");

        game(HANDLER_MSG_SHARE, "1,A title;A description");
        comeBack(started(), Activity.RESULT_CANCELED);
        assertPrinted("shareCallback 1,0");
    }

    @Test
    public void whatsAppShareSendsTheText()
    {
        // Commas after the type stay in the text, because ShareManager splits only at the first
        // one.
        game(HANDLER_MSG_SHARE, "2,Some text, and more");
        Intent whatsApp = started();
        assertEquals(Intent.ACTION_SEND, whatsApp.getAction());
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals("Some text, and more", whatsApp.getStringExtra(Intent.EXTRA_TEXT));
        comeBack(whatsApp, Activity.RESULT_OK);
        assertPrinted("shareCallback 2,1");
    }

    @Test
    public void shareWithoutProxyOrContentFails()
    {
        game(HANDLER_MSG_SHARE, "9,x");
        assertPrinted("shareCallback 9,0");

        // With no comma there is no content, and the failure is still reported for type 1.
        game(HANDLER_MSG_SHARE, "1");
        assertPrinted("shareCallback 1,0");
    }
}
