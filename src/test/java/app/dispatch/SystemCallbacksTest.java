/*
 * Exercises DispatchRunnable's system kinds. Kind 9 stops an activity through ActivityThread, 7
 * and 8 set and unregister the recreation callbacks, and 10 and 11 connect a messenger service and
 * time a request out. Kind 20 hands out the stored app set id.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.*;

import appset.AppSetIdStore;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.TaskCompletionSource;
import ipc.*;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import recreation.LifecycleCheckCallbacks;

/** Activity recreation, messenger IPC, app set id. */
@RunWith(RobolectricTestRunner.class)
public class SystemCallbacksTest {
    private final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void recreationStopsTheActivityAndUnregistersItsCallbacks() throws Exception {
        // setup drives the activity to resumed, so stopping it changes mStopped.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        LifecycleCheckCallbacks callbacks = new LifecycleCheckCallbacks(null);
        application.registerActivityLifecycleCallbacks(callbacks);
        // mToken is the activity's token in ActivityThread. Kind 9 calls performStopActivity with
        // it on the process's ActivityThread.
        new DispatchRunnable(ReflectionHelpers.getField(activity, "mToken"), 9, activityThread()).run();
        assertTrue(ReflectionHelpers.<Boolean>getField(activity, "mStopped"));
        new DispatchRunnable(activity, 7, callbacks).run();
        new DispatchRunnable(callbacks, 8, application).run();
        // Had the callbacks stayed registered, onActivityDestroyed would have cleared
        // currentActivity.
        controller.destroy();
        // unregistered, the callbacks did not see it destroyed
        assertEquals(activity, callbacks.currentActivity);
    }

    @Test
    public void otherStopFailuresAreLoggedOrSwallowedNotRethrown() throws Exception {
        // no activity has this token: the stop throws, and that is logged
        new DispatchRunnable(new Binder(), 9, activityThread()).run();
        // The first stop failure adds exactly one entry under the ActivityRecreator tag.
        assertEquals(1, ShadowLog.getLogsForTag("ActivityRecreator").size());
        // not an ActivityThread: an IllegalArgumentException, swallowed without a log
        new DispatchRunnable(new Binder(), 9, "no activity thread").run();
        assertEquals(1, ShadowLog.getLogsForTag("ActivityRecreator").size());
    }

    @Test
    public void queuedRequestsAreSentOnceConnectedAndTimeOutOnce() throws Exception {
        List<Integer> received = new ArrayList<>();
        Messenger service = new Messenger(new Handler(Looper.getMainLooper(), message -> received.add(message.arg1)));
        // A single thread runs tasks in order, so waiting on an empty task flushes everything
        // queued before it.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        IpcConnection connection = new IpcConnection(new IpcClient(application, executor));
        IpcRequest request = new IpcRequest(5, 1, new Bundle());
        connection.queue.add(request);
        // The ComponentName is unused here; onServiceConnected only queues kind 10 on the
        // executor.
        connection.onServiceConnected(null, service.getBinder());
        // kind 10 runs first, then the sending that it queues
        executor.submit(() -> { }).get();
        executor.submit(() -> { }).get();
        // The service's handler is on the main looper, so the message is delivered only when that
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(5), received);
        // The request is still pending after the send, so checkIdle left the connection in state
        // 2.
        assertEquals(2, connection.state);

        // The timeout is run directly instead of after the scheduled 30 seconds.
        DispatchRunnable timeout = new DispatchRunnable(request, 11, connection);
        timeout.run();
        // get wraps the IpcException that the timeout failed the request with.
        assertTrue(assertThrows(ExecutionException.class, request.result::get).getCause() instanceof IpcException);
        // nothing left to wait for: unbound
        assertEquals(3, connection.state);
        // That unbind from the idle check is the only one recorded.
        assertEquals(1, shadowOf(application).getUnboundServiceConnections().size());
        // connected again, a late timeout finds no pending request and does nothing
        connection.state = 2;
        timeout.run();
        assertEquals(2, connection.state);
        executor.shutdownNow();
    }

    @Test
    public void theStoredAppSetIdIsReusedUpToItsExpiryAndRenewedAfterIt() {
        AppSetIdStore store = new AppSetIdStore(application);
        SharedPreferences preferences = AppSetIdStore.preferences(application);
        // 390 days in milliseconds is 33,696,000,000, which exceeds the int range, so the
        // arithmetic starts from a long.
        long validity = 390L * 24 * 60 * 60 * 1000;
        String id = appSetId(store);
        assertEquals(id, preferences.getString("app_set_id", null));
        // One minute before expiry, the stored id must still be reused.
        long nearlyExpired = System.currentTimeMillis() - validity + 60_000;
        preferences.edit().putLong("app_set_id_last_used_time", nearlyExpired).commit();
        assertEquals(id, appSetId(store));
        // the reuse moved the last use on
        assertTrue(preferences.getLong("app_set_id_last_used_time", 0) > nearlyExpired);
        // One millisecond past expiry, a new id must be issued.
        preferences.edit().putLong("app_set_id_last_used_time", System.currentTimeMillis() - validity - 1).commit();
        assertNotEquals(id, appSetId(store));
    }

    private static String appSetId(AppSetIdStore store) {
        TaskCompletionSource<AppSetIdInfo> source = new TaskCompletionSource<>();
        // Kind 20 completes the source while run() is executing, so getResult can be called right
        // after.
        new DispatchRunnable(source, 20, store).run();
        return source.getTask().getResult().getId();
    }

    private static Object activityThread() throws Exception {
        // ActivityThread is not public API, so the process's instance is fetched by reflection.
        return Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
    }
}
