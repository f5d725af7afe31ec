/*
 * Stand-in for the JPush SDK (its push servers can't be reached here): each local notification
 * is scheduled with Android's AlarmManager at its broadcast time, and printed on one line.
 */
package cn.jpush.android.api;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.data.JPushLocalNotification;

import java.util.Date;

public class JPushInterface
{
    public static final String ACTION_LOCAL_NOTIFICATION = "cn.jpush.android.intent.LOCAL_NOTIFICATION";

    public static void setDebugMode(boolean debug)
    {
    }

    /**
     * Does nothing in this stub, unlike the JPush SDK, whose init starts its push service.
     */
    public static void init(Context context)
    {
    }

    public static void addLocalNotification(Context context, JPushLocalNotification notification)
    {
        Intent intent = new Intent(ACTION_LOCAL_NOTIFICATION)
                .setPackage(context.getPackageName())
                .putExtra("title", notification.getTitle())
                .putExtra("content", notification.getContent());
        PendingIntent operation = PendingIntent.getBroadcast(context, (int)notification.getNotificationId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, notification.getBroadcastTime(), operation);
        System.out.println("JPush local notification " + notification.getNotificationId() + " at "
                + new Date(notification.getBroadcastTime()) + ": " + notification.getTitle() + " - " + notification.getContent());
    }
}
