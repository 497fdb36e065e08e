/*
 * Posts a foreground worker's notification through NotificationManager, keyed by the work id, and
 * exposes the SerialTaskExecutor it was built with.
 */
package workutils;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.ForegroundInfo;

import java.util.UUID;

/**
 * Shows foreground work's notifications, on the task thread.
 */
public final class ForegroundUpdater {
    public final SerialTaskExecutor taskExecutor;

    public ForegroundUpdater(SerialTaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }

    public void showNotification(Context context, UUID workId, ForegroundInfo info) {
        // The tag is the work id's string and the id is the notification id. Posting the same pair
        // again replaces the earlier notification.
        context.getSystemService(NotificationManager.class).notify(workId.toString(), info.getNotificationId(), info.getNotification());
    }
}
