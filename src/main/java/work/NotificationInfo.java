package work;

import android.app.Notification;

/**
 * The notification that foreground work shows while it runs, and its id.
 */
public final class NotificationInfo {
    public final int notificationId;
    public final Notification notification;

    public NotificationInfo(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
    }
}
