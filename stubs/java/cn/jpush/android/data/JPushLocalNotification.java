/*
 * Stand-in for JPush's local notification (the JPush SDK can't be had here): what
 * JPushInterface.addLocalNotification schedules.
 */
package cn.jpush.android.data;

public class JPushLocalNotification
{
    private long m_builderId;
    private long m_notificationId;
    private long m_broadcastTime;
    private String m_title;
    private String m_content;

    /**
     * The builder id is stored but never read here, whereas JPush uses it to choose the
     * notification's style.
     */
    public void setBuilderId(long builderId) { m_builderId = builderId; }
    public void setNotificationId(long notificationId) { m_notificationId = notificationId; }
    public void setBroadcastTime(long broadcastTime) { m_broadcastTime = broadcastTime; }
    public void setTitle(String title) { m_title = title; }
    public void setContent(String content) { m_content = content; }

    public long getNotificationId() { return m_notificationId; }
    public long getBroadcastTime() { return m_broadcastTime; }
    public String getTitle() { return m_title; }
    public String getContent() { return m_content; }
}
