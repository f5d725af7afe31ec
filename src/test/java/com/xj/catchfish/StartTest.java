/*
 * Checks what the activity does at start and on several game calls. At start it shows the
 * Cocos2d-x GL view, signals an ad as ready and schedules the coming reminder alarms. Game calls
 * open web pages with a VIEW Intent and forward pay counts to UMGameAgent, and destroy stops Umeng
 * and the pay proxies.
 */
package com.xj.catchfish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.util.core.constant.IGlobalConstant;

import java.util.Calendar;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

public class StartTest extends GameHarness implements IGlobalConstant
{
    @Test
    public void startShowsTheGlViewAndSchedulesTheComingReminders()
    {
        ViewGroup content = m_activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertPrinted("onAdIsReady");

        // The expected count runs from today's midnight at hours 8, 20, 32 up to 164, which is
        // 8:00 and 20:00 over seven days. Only times after now are counted, so a run at 10:00
        // expects 13 of the 14.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long now = System.currentTimeMillis();
        int expected = 0;
        for (int hour = 8; hour <= 20 + 6 * 24; hour += 12)
        {
            expected += day.getTimeInMillis() + hour * 3600000L > now ? 1 : 0;
        }
        AlarmManager alarmManager = (AlarmManager)m_activity.getSystemService(Context.ALARM_SERVICE);
        List<ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
        assertEquals(expected, alarms.size());
        for (ScheduledAlarm alarm : alarms)
        {
            // Every alarm is strictly in the future, so reminder times already past are left out
            // rather than scheduled late.
            assertTrue(alarm.getTriggerAtMs() > now);
        }
    }

    @Test
    public void openWebPageStartsAViewIntent()
    {
        game(HANDLER_MSG_OPEN_WEB_PAGE, "http://example.org/page");
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://example.org/page", intent.getDataString());
    }

    @Test
    public void payCountReachesUmeng()
    {
        // The params are money;source, so "1.99;21" arrives as money=1.99 source=21, with coin at
        // 1000.0.
        game(HANDLER_MSG_SEND_PAY_COUNT, "1.99;21");
        assertPrinted("UMGameAgent.pay money=1.99 coin=1000.0 source=21");
    }

    @Test
    public void destroyReachesUmengAndThePayProxies()
    {
        // The ready message with "1" is passed on to the game as onAdIsReady.
        game(HANDLER_MSG_AD_READY, "1");
        assertPrinted("onAdIsReady");

        // No step resets the buffer between pause, stop and destroy, so all of their prints are
        // checked together.
        m_controller.pause().stop().destroy();
        assertPrinted("UMGameAgent.onPause");
        assertPrinted("MobclickAgent.onKillProcess");
        assertPrinted("IabHelper.dispose");
        assertPrinted("BluePay Client.exit");
    }
}
