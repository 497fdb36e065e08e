/*
 * Holds one monitor object and hands it out through get(). syncBarrier enters and leaves that
 * monitor, so it blocks until any thread holding it lets go.
 */
package app.messaging;

import app.common.ValueSupplier;

import android.os.Handler;
import android.os.Looper;

public final class SyncLock implements ValueSupplier {

  public static SyncLock INSTANCE;

  public final Object lock;

  public SyncLock(Object object) {
    lock = object;
  }

  public SyncLock() {
    lock = new Object();
    new Handler(Looper.getMainLooper(), new SyncLockCallback(this, 0));
  }

  public void syncBarrier() {
    synchronized (lock) {}
  }

  @Override
  public Object get() {
    return lock;
  }
}
