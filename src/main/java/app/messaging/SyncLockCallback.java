package app.messaging;

import android.os.Handler;
import android.os.Message;

/// The callback of a [SyncLock]'s main-thread handler.
public final class SyncLockCallback implements Handler.Callback {

    public final SyncLock syncLock;
    public final int kind;

    public SyncLockCallback(SyncLock syncLock, int kind) {
        this.syncLock = syncLock;
        this.kind = kind;
    }

    /// Kind 0 waits until no other thread holds the lock before the message is handled; the
    /// handler itself then handles it.
    @Override
    public boolean handleMessage(Message msg) {
        if (kind == 0) {
            syncLock.syncBarrier();
        }
        return false;
    }
}
