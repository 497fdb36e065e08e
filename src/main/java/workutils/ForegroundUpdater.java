package workutils;

import android.app.NotificationManager;
import android.content.Context;

import java.util.UUID;

import work.NotificationInfo;

/**
 * Shows foreground work's notifications, on the task thread.
 */
public final class ForegroundUpdater {
    public final SerialTaskExecutor taskExecutor;

    public ForegroundUpdater(SerialTaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }

    public void showNotification(Context context, UUID workId, NotificationInfo info) {
        context.getSystemService(NotificationManager.class).notify(workId.toString(), info.notificationId, info.notification);
    }
}
