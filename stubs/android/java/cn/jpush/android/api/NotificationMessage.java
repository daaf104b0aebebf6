// Stand-in for JPush (cn.jpush.android.api.NotificationMessage): a push notification; extras are JSON.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
