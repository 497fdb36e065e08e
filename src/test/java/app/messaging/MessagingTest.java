/*
 * Tests two messaging helpers. A Handler whose callback is MessageDispatcher(1) calls refresh on
 * the message's Refreshable only when what is 1, and ignores 0 and 2. SyncLock.syncBarrier blocks
 * while another thread holds the monitor returned by get(), and returns once that thread lets go.
 */
package app.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import app.tasks.Refreshable;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    @Test
    public void messageDispatcherRefreshesOnMessageOneOnly() {
        // A one-element array lets the lambda count calls, since captured locals must be
        // effectively final.
        int[] refreshes = {0};
        Refreshable refreshable = () -> refreshes[0]++;
        Handler handler = new Handler(Looper.getMainLooper(), new MessageDispatcher(1));
        // Messages with what 0 and 2 pass through without a refresh.
        handler.dispatchMessage(handler.obtainMessage(0, refreshable));
        handler.dispatchMessage(handler.obtainMessage(2, refreshable));
        assertEquals(0, refreshes[0]);
        handler.dispatchMessage(handler.obtainMessage(1, refreshable));
        assertEquals(1, refreshes[0]);
    }

    @Test
    public void syncBarrierWaitsForAHolderOfTheLock() throws Exception {
        SyncLock syncLock = new SyncLock();
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // Holds the lock until release counts down; held tells the test the lock is taken before
        // the waiter starts.
        Thread holder = new Thread(() -> {
            synchronized (syncLock.get()) {
                held.countDown();
                try {
                    release.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
        holder.start();
        held.await();
        Thread waiter = new Thread(syncLock::syncBarrier);
        waiter.start();
        // After 200 ms the waiter is still blocked on the held monitor. Once the lock is released
        // it ends within the 5-second bound.
        waiter.join(200);
        assertTrue(waiter.isAlive());
        release.countDown();
        waiter.join(5000);
        assertFalse(waiter.isAlive());
    }
}
