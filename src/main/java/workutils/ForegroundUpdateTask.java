/*
 * A cancelled future skips the notification but is still offered set(null), which then returns
 * false because its value is already set. A throw from showNotification fails the future instead.
 */
package workutils;

import android.content.Context;

import androidx.work.ForegroundInfo;

import futures.CancelledState;
import futures.ResultFuture;

import java.util.UUID;

/**
 * Shows a worker's notification unless the update was cancelled, then completes its future.
 */
public final class ForegroundUpdateTask implements Runnable {
    private final ForegroundUpdater updater;
    private final ResultFuture future;
    private final UUID workId;
    private final ForegroundInfo info;
    private final Context context;

    public ForegroundUpdateTask(ForegroundUpdater updater, ResultFuture future, UUID workId, ForegroundInfo info, Context context) {
        this.updater = updater;
        this.future = future;
        this.workId = workId;
        this.info = info;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // The volatile value is read directly, without blocking in get; a cancelled future
            // holds a CancelledState there.
            if (!(this.future.value instanceof CancelledState)) {
                this.updater.showNotification(this.context, this.workId, this.info);
            }
            this.future.set(null);
        } catch (Throwable th) {
            // If the future is already complete, setException returns false and the throwable is
            // dropped.
            this.future.setException(th);
        }
    }
}
