/*
 * Bundles many unrelated small tasks into one Runnable. Its run() switches on an integer kind and
 * uses target and payload as the two objects each task needs. The kinds cover a countdown display
 * that reposts itself every second, passing futures into coroutine continuations, worker start and
 * finish steps, IPC connection setup and request timeouts, serial and ordered queue draining, app
 * set ID storage, and view and lifecycle callbacks. Some kinds reschedule the same instance, so
 * target and payload must stay valid while it is posted. Every case casts target and payload to
 * the types that kind expects, so a mismatched pairing fails with ClassCastException at run time.
 */
package app.dispatch;

import work.Logger;
import work.WorkResult;

import workrunner.WorkRunner;

import coroutines.Dispatcher;
import coroutines.ResumableContinuation;

import androidcoroutines.HandlerDispatcher;

import model.MessengerWrapper;
import model.WorkDefinition;
import model.WorkIds;

import workutils.ForegroundRunnable;
import workutils.ForegroundUpdateTask;
import workutils.ForegroundUpdater;
import workutils.SerialTaskExecutor;

import kotlinsupport.ContinuationHandle;

import ipc.ConnectionTask;
import ipc.IpcConnection;
import ipc.IpcException;
import ipc.IpcRequest;

import foreground.ForegroundDispatcher;

import futures.CancelledState;
import futures.ResultFuture;

import concurrent.PendingResult;

import scheduling.DelayedWorkScheduler;

import recreation.LifecycleCheckCallbacks;
import recreation.RecreationHelper;

import executors.OrderedExecutor;

import fonts.FontRequestHolder;

import fontcallback.FontCallback;

import functional.ValueConsumer;

import appset.AppSetIdException;
import appset.AppSetIdStore;

import glidethreads.PriorityThreadFactory;

import bitmaps.BitmapConfigState;

import tabsession.SessionCallbackHolder;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.customview.widget.ViewDragHelper;
import androidx.work.ForegroundInfo;
import androidx.work.Worker;

import com.bumptech.glide.manager.FirstFrameDrawListener;
import com.bumptech.glide.util.Util;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.prinevex.christmascountdown.MyApplication;
import com.prinevex.christmascountdown.SplashActivity;
import com.prinevex.christmascountdown.fragment.PreviewFragment;

import java.lang.reflect.Method;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Level;

import kotlin.ResultKt;

/**
 * An instance keeps one task for its whole life because kind and target are final. Only payload
 * can change, and the ordered-queue path reuses it to hold the task that is currently running.
 */
public final class DispatchRunnable implements Runnable {
    // selects which task run() performs
    public final int kind;
    /**
     * First object the chosen task acts on. Its type depends on kind: for example the activity for
     * kind 0, or the OrderedExecutor for kind 17.
     */
    public final Object target;
    /**
     * Second object the task needs, such as the Handler used to repost for kinds 0 and 5. Kind 17
     * overwrites it with each polled task and clears it afterwards, and toString reads it.
     */
    public Object payload;

    /**
     * General constructor. The caller must pair kind with a target and payload of the types that
     * run() casts to for that kind.
     */
    public DispatchRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fails the request only if it is still in the client's pending map, so a request that was
     * already answered and removed is left alone.
     */
    private final void timeoutRequest() {
        IpcConnection client = (IpcConnection) this.payload;
        int requestId = ((IpcRequest) this.target).requestId;
        // Holding the client lock makes the lookup and removal one step against a response handled
        // under the same lock. checkIdle runs only after the entry is gone.
        synchronized (client) {
            IpcRequest request = (IpcRequest) client.pendingRequests.get(requestId);
            if (request != null) {
                Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                client.pendingRequests.remove(requestId);
                request.fail(new IpcException("Timed out waiting for response", null));
                client.checkIdle();
            }
        }
    }

    /**
     * Looks up the running work by the ID in payload and tracks it only when it has constraints.
     * Unknown work and work without constraints are ignored.
     */
    private final void addWorkToQueue() {
        WorkDefinition work = ((ForegroundDispatcher) this.target).workManager.processor.getRunningWork((String) this.payload);
        if (work == null || !work.hasConstraints()) {
            return;
        }
        // Under the dispatcher lock, the work is indexed by generational ID and appended to the
        // tracked list. Then the whole list is handed to the constraints tracker, so the tracker
        // receives every tracked item and not just the new one.
        synchronized (((ForegroundDispatcher) this.target).lock) {
            ((ForegroundDispatcher) this.target).workById.put(WorkIds.generationalId(work), work);
            ((ForegroundDispatcher) this.target).trackedWork.add(work);
            ForegroundDispatcher owner = (ForegroundDispatcher) this.target;
            owner.constraintsTracker.replace(owner.trackedWork);
        }
    }

    /**
     * Runs the wrapped task, then asks the serial executor to schedule its next task while holding
     * the executor's lock. Because this happens in finally, a throwing task cannot stall the
     * queue, and its exception still propagates after the hand-off.
     */
    private final void runThenRelease() {
        try {
            ((Runnable) this.target).run();
        } finally {
            synchronized (((SerialTaskExecutor) this.payload).lock) {
                ((SerialTaskExecutor) this.payload).scheduleNext();
            }
        }
    }

    /**
     * Drains the ordered queue. An Error escaping drainQueue resets the state to 1 before it is
     * rethrown. Without this the state would stay at 4, and any later drainQueue call would return
     * at once without running anything.
     */
    private final void runOrMarkFailed() {
        try {
            drainQueue();
        } catch (Error e2) {
            synchronized (((OrderedExecutor) this.target).queue) {
                ((OrderedExecutor) this.target).state = 1;
            }
            throw e2;
        }
    }

    /**
     * Polls one task at a time under the queue lock and runs it outside the lock, so callers
     * contending for that lock are not blocked while a task runs. RuntimeExceptions from a task
     * are logged and the loop continues, while Errors escape to runOrMarkFailed.
     */
    public void drainQueue() {
        int started = 0;
        boolean interrupted = false;
        try {
            while (true) {
                synchronized (((OrderedExecutor) this.target).queue) {
                    // Only on the first pass does the loop claim the executor. It returns at once
                    // if the state is already 4 (RUNNING); otherwise it increments runCount and
                    // sets the state to 4.
                    if (started == 0) {
                        OrderedExecutor queue = (OrderedExecutor) this.target;
                        if (queue.state == 4) {
                            return;
                        }
                        queue.runCount += 1;
                        queue.state = 4;
                        started = 1;
                    }
                    // payload holds the task being run so that toString can report it, and it is
                    // cleared after each task. An empty poll sets the state back to 1 and ends the
                    // drain.
                    if ((this.payload = (Runnable) ((OrderedExecutor) this.target).queue.poll()) == null) {
                        ((OrderedExecutor) this.target).state = 1;
                        return;
                    }
                }
                // Clears any interrupt before each task so it does not carry into the task, and
                // records that one occurred.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e2) {
                    OrderedExecutor.log.log(Level.SEVERE, "Exception while executing runnable " + ((Runnable) this.payload), e2);
                } finally {
                    this.payload = null;
                }
            }
        } finally {
            // Restores the interrupt status that the loop cleared, so the thread's owner still
            // sees it.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Dispatches on kind, and every case returns. Any kind without its own case falls to default.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SplashActivity splashActivity = (SplashActivity) this.target;
                // The saved display style defaults to 0. Values outside 0 to 4 leave timerView
                // null, so the container keeps its old content but the tick still reschedules.
                int position = splashActivity.preferences.getInt("count_timer_position", 0);
                // Built once per tick, and every field shown in this redraw is read from this one
                // instance.
                RemainingTime remainingTime = new RemainingTime();
                View timerView = null;
                // Styles 0 and 1 inflate different layouts but fill the same day, hour, minute and
                // second fields.
                if (position == 0) {
                    timerView = LayoutInflater.from(splashActivity).inflate(2131558449, null);
                    TextView daysView = (TextView) timerView.findViewById(2131362439);
                    TextView hoursView = (TextView) timerView.findViewById(2131362441);
                    TextView minutesView = (TextView) timerView.findViewById(2131362443);
                    TextView secondsView = (TextView) timerView.findViewById(2131362444);
                    Typeface countdownFont = MyApplication.countdownFont;
                    daysView.setTypeface(countdownFont);
                    hoursView.setTypeface(countdownFont);
                    minutesView.setTypeface(countdownFont);
                    secondsView.setTypeface(countdownFont);
                    daysView.setText(remainingTime.days + "");
                    hoursView.setText(remainingTime.hours + "");
                    minutesView.setText(remainingTime.minutes + "");
                    secondsView.setText(remainingTime.seconds + "");
                } else if (position == 1) {
                    timerView = LayoutInflater.from(splashActivity).inflate(2131558451, null);
                    TextView daysView = (TextView) timerView.findViewById(2131362439);
                    TextView hoursView = (TextView) timerView.findViewById(2131362441);
                    TextView minutesView = (TextView) timerView.findViewById(2131362443);
                    TextView secondsView = (TextView) timerView.findViewById(2131362444);
                    Typeface countdownFont = MyApplication.countdownFont;
                    daysView.setTypeface(countdownFont);
                    hoursView.setTypeface(countdownFont);
                    minutesView.setTypeface(countdownFont);
                    secondsView.setTypeface(countdownFont);
                    daysView.setText(remainingTime.days + "");
                    hoursView.setText(remainingTime.hours + "");
                    minutesView.setText(remainingTime.minutes + "");
                    secondsView.setText(remainingTime.seconds + "");
                } else if (position == 2) {
                    timerView = LayoutInflater.from(splashActivity).inflate(2131558450, null);
                    TextView daysView = (TextView) timerView.findViewById(2131362439);
                    TextView hoursView = (TextView) timerView.findViewById(2131362441);
                    TextView minutesView = (TextView) timerView.findViewById(2131362443);
                    TextView secondsView = (TextView) timerView.findViewById(2131362444);
                    TextView weeksView = (TextView) timerView.findViewById(2131362448);
                    Typeface countdownFont = MyApplication.countdownFont;
                    daysView.setTypeface(countdownFont);
                    hoursView.setTypeface(countdownFont);
                    minutesView.setTypeface(countdownFont);
                    secondsView.setTypeface(countdownFont);
                    weeksView.setTypeface(countdownFont);
                    weeksView.setText(remainingTime.weeks + "");
                    daysView.setText(remainingTime.daysAfterWeeks + "");
                    hoursView.setText(remainingTime.hours + "");
                    minutesView.setText(remainingTime.minutes + "");
                    secondsView.setText(remainingTime.seconds + "");
                } else if (position == 3) {
                    timerView = LayoutInflater.from(splashActivity).inflate(2131558448, null);
                    TextView valueView = (TextView) timerView.findViewById(2131362446);
                    valueView.setTypeface(MyApplication.countdownFont);
                    valueView.setText("" + remainingTime.totalMinutes);
                } else if (position == 4) {
                    timerView = LayoutInflater.from(splashActivity).inflate(2131558447, null);
                    TextView valueView = (TextView) timerView.findViewById(2131362444);
                    valueView.setTypeface(MyApplication.countdownFont);
                    valueView.setText("" + remainingTime.totalSeconds);
                }
                // Removing the old views before adding keeps exactly one timer view in the
                // container across ticks. Afterwards the same instance reposts itself on the
                // payload Handler with a 1000 ms delay, so the ticks go on until it is removed
                // from that Handler.
                if (timerView != null) {
                    splashActivity.timerContainer.removeAllViews();
                    splashActivity.timerContainer.addView(timerView);
                }
                ((Handler) this.payload).postDelayed(this, 1000L);
                return;
            }
            // Hands the value from the PendingResult's get() to the continuation as a success.
            case 1: {
                ResumableContinuation continuation = (ResumableContinuation) this.payload;
                try {
                    continuation.resumeWith(((PendingResult) this.target).get());
                    return;
                } catch (Throwable th) {
                    // Unwraps a wrapper such as ExecutionException to its cause, and uses the
                    // throwable itself when it has no cause.
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        cause = th;
                    }
                    // A cancellation cancels the continuation instead of resuming it with a
                    // failure.
                    if (th instanceof CancellationException) {
                        continuation.cancel(cause);
                        return;
                    } else {
                        continuation.resumeWith(ResultKt.createFailure(cause));
                        return;
                    }
                }
            }
            // Always fails the future in payload. The thrown IllegalStateException is caught and
            // stored there. getClass forces a null check, so a null worker stores a
            // NullPointerException instead.
            case 2: {
                Worker worker = (Worker) this.target;
                try {
                    worker.getClass();
                    throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`");
                } catch (Throwable th2) {
                    ((ResultFuture) this.payload).setException(th2);
                    return;
                }
            }
            // Does nothing if the runner's result future is already cancelled. Otherwise it waits
            // on payload's future, then chains the worker's startWork future into the result
            // future. Any throwable, including a failure from that wait, is stored on the result
            // future.
            case 3:
                if (!(((WorkRunner) this.target).resultFuture.value instanceof CancelledState)) {
                    try {
                        ((ResultFuture) this.payload).get();
                        Logger.get().debug(WorkRunner.TAG, "Starting work for " + ((WorkRunner) this.target).workSpec.workerClassName);
                        WorkRunner work = (WorkRunner) this.target;
                        work.resultFuture.setFuture(work.worker.startWork());
                        return;
                    } catch (Throwable th3) {
                        ((WorkRunner) this.target).resultFuture.setException(th3);
                        return;
                    }
                }
                return;
            // Finish step, where payload is the text used in log messages. A null result is logged
            // as a failure and not stored, so work2.result keeps its previous value.
            // onWorkFinished runs in finally on every path, including cancellation and exceptions.
            case 4: {
                String str = (String) this.payload;
                WorkRunner work2 = (WorkRunner) this.target;
                try {
                    try {
                        WorkResult result = (WorkResult) work2.resultFuture.get();
                        if (result == null) {
                            Logger.get().error(WorkRunner.TAG, work2.workSpec.workerClassName + " returned a null result. Treating it as a failure.");
                        } else {
                            Logger.get().debug(WorkRunner.TAG, work2.workSpec.workerClassName + " returned a " + result + ".");
                            work2.result = result;
                        }
                    } catch (CancellationException e2) {
                        Logger logger = Logger.get();
                        String message = str + " was cancelled";
                        // Cancellation is logged at info level, with the exception attached, only
                        // when the logger's level permits it.
                        if (logger.loggingLevel <= Log.INFO) {
                            Log.i(WorkRunner.TAG, message, e2);
                        }
                    } catch (InterruptedException | ExecutionException e2) {
                        Logger.get().errorWithCause(WorkRunner.TAG, str + " failed because it threw an exception/error", e2);
                    }
                    return;
                } finally {
                    work2.onWorkFinished();
                }
            }
            // Same countdown rendering as kind 0, but it inflates with the fragment's host context
            // and draws into the fragment's container. The two blocks must be changed together
            // when styles change.
            case 5: {
                PreviewFragment previewFragment = (PreviewFragment) this.target;
                int position = previewFragment.preferences.getInt("count_timer_position", 0);
                RemainingTime remainingTime = new RemainingTime();
                View timerView = null;
                if (position == 0) {
                    timerView = LayoutInflater.from(previewFragment.hostContext).inflate(2131558449, null);
                    TextView daysView = (TextView) timerView.findViewById(2131362439);
                    TextView hoursView = (TextView) timerView.findViewById(2131362441);
                    TextView minutesView = (TextView) timerView.findViewById(2131362443);
                    TextView secondsView = (TextView) timerView.findViewById(2131362444);
                    Typeface countdownFont = MyApplication.countdownFont;
                    daysView.setTypeface(countdownFont);
                    hoursView.setTypeface(countdownFont);
                    minutesView.setTypeface(countdownFont);
                    secondsView.setTypeface(countdownFont);
                    daysView.setText(remainingTime.days + "");
                    hoursView.setText(remainingTime.hours + "");
                    minutesView.setText(remainingTime.minutes + "");
                    secondsView.setText(remainingTime.seconds + "");
                } else if (position == 1) {
                    timerView = LayoutInflater.from(previewFragment.hostContext).inflate(2131558451, null);
                    TextView daysView = (TextView) timerView.findViewById(2131362439);
                    TextView hoursView = (TextView) timerView.findViewById(2131362441);
                    TextView minutesView = (TextView) timerView.findViewById(2131362443);
                    TextView secondsView = (TextView) timerView.findViewById(2131362444);
                    Typeface countdownFont = MyApplication.countdownFont;
                    daysView.setTypeface(countdownFont);
                    hoursView.setTypeface(countdownFont);
                    minutesView.setTypeface(countdownFont);
                    secondsView.setTypeface(countdownFont);
                    daysView.setText(remainingTime.days + "");
                    hoursView.setText(remainingTime.hours + "");
                    minutesView.setText(remainingTime.minutes + "");
                    secondsView.setText(remainingTime.seconds + "");
                } else if (position == 2) {
                    timerView = LayoutInflater.from(previewFragment.hostContext).inflate(2131558450, null);
                    TextView daysView = (TextView) timerView.findViewById(2131362439);
                    TextView hoursView = (TextView) timerView.findViewById(2131362441);
                    TextView minutesView = (TextView) timerView.findViewById(2131362443);
                    TextView secondsView = (TextView) timerView.findViewById(2131362444);
                    TextView weeksView = (TextView) timerView.findViewById(2131362448);
                    Typeface countdownFont = MyApplication.countdownFont;
                    daysView.setTypeface(countdownFont);
                    hoursView.setTypeface(countdownFont);
                    minutesView.setTypeface(countdownFont);
                    secondsView.setTypeface(countdownFont);
                    weeksView.setTypeface(countdownFont);
                    weeksView.setText(remainingTime.weeks + "");
                    daysView.setText(remainingTime.daysAfterWeeks + "");
                    hoursView.setText(remainingTime.hours + "");
                    minutesView.setText(remainingTime.minutes + "");
                    secondsView.setText(remainingTime.seconds + "");
                } else if (position == 3) {
                    timerView = LayoutInflater.from(previewFragment.hostContext).inflate(2131558448, null);
                    TextView valueView = (TextView) timerView.findViewById(2131362446);
                    valueView.setTypeface(MyApplication.countdownFont);
                    valueView.setText("" + remainingTime.totalMinutes);
                } else if (position == 4) {
                    timerView = LayoutInflater.from(previewFragment.hostContext).inflate(2131558447, null);
                    TextView valueView = (TextView) timerView.findViewById(2131362444);
                    valueView.setTypeface(MyApplication.countdownFont);
                    valueView.setText("" + remainingTime.totalSeconds);
                }
                if (timerView != null) {
                    previewFragment.timerContainer.removeAllViews();
                    previewFragment.timerContainer.addView(timerView);
                }
                ((Handler) this.payload).postDelayed(this, 1000L);
                return;
            }
            // Logs the work ID, then passes the work to the dispatcher's immediate scheduler.
            case 6: {
                Logger logger = Logger.get();
                WorkDefinition workSpec = (WorkDefinition) this.payload;
                logger.debug(DelayedWorkScheduler.TAG, "Scheduling work " + workSpec.id);
                ((DelayedWorkScheduler) this.target).immediateScheduler.schedule(workSpec);
                return;
            }
            // Records target as the current activity on the lifecycle callbacks in payload.
            case 7:
                ((LifecycleCheckCallbacks) this.payload).currentActivity = this.target;
                return;
            // Unregisters the lifecycle callbacks in target from the Application in payload.
            case 8:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((LifecycleCheckCallbacks) this.target);
                return;
            // Calls the stored performStop method by reflection, passing the activity token, false
            // and a reason string when the three-parameter form exists, or the two-parameter form
            // otherwise.
            case 9:
                try {
                    Method method = RecreationHelper.performStopThreeParams;
                    Object token = this.target;
                    Object activityThread = this.payload;
                    if (method != null) {
                        method.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                        return;
                    } else {
                        RecreationHelper.performStopTwoParams.invoke(activityThread, token, Boolean.FALSE);
                        return;
                    }
                } catch (RuntimeException e2) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown, and other runtime exceptions are dropped silently. Other
                    // throwables, including InvocationTargetException from invoke, are logged.
                    if (e2.getClass() != RuntimeException.class || e2.getMessage() == null || !e2.getMessage().startsWith("Unable to stop")) {
                        return;
                    }
                    throw e2;
                } catch (Throwable th4) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th4);
                    return;
                }
            // Handles a service connection under the connection lock. A null binder, or a
            // RemoteException while wrapping it, fails the connection with code 0. On success the
            // state becomes 2 and a ConnectionTask of kind 0 is queued on the client's executor.
            case 10: {
                IpcConnection connection = (IpcConnection) this.payload;
                IBinder iBinder = (IBinder) this.target;
                synchronized (connection) {
                    if (iBinder == null) {
                        connection.fail(0, "Null service connection");
                    } else {
                        try {
                            connection.messenger = new MessengerWrapper(iBinder);
                        } catch (RemoteException e4) {
                            connection.fail(0, e4.getMessage());
                            return;
                        }
                        connection.state = 2;
                        ((ScheduledExecutorService) connection.client.executor).execute(new ConnectionTask(connection, 0));
                    }
                }
                return;
            }
            case 11:
                timeoutRequest();
                return;
            // Kinds 12 and 14 both resume a continuation on a dispatcher without dispatching it
            // again. They differ only in which field holds the continuation.
            case 12:
                ((ResumableContinuation) this.target).resumeUndispatched((Dispatcher) this.payload);
                return;
            case 13:
                addWorkToQueue();
                return;
            case 14:
                ((ResumableContinuation) this.payload).resumeUndispatched((HandlerDispatcher) this.target);
                return;
            case 15:
                runThenRelease();
                return;
            // Applies a worker's foreground info unless the runner's future is already cancelled.
            // A null info becomes an IllegalStateException, which the catch stores like any
            // failure from get. On success an update task runs on the updater's task thread, and
            // its future is chained into the runner's future, so the runner completes only when
            // that update completes.
            case 16:
                if (!(((ForegroundRunnable) this.target).future.value instanceof CancelledState)) {
                    try {
                        ForegroundInfo info = (ForegroundInfo) ((ResultFuture) this.payload).get();
                        if (info == null) {
                            throw new IllegalStateException("Worker was marked important (" + ((ForegroundRunnable) this.target).workSpec.workerClassName + ") but did not provide ForegroundInfo");
                        }
                        Logger.get().debug(ForegroundRunnable.TAG, "Updating notification for " + ((ForegroundRunnable) this.target).workSpec.workerClassName);
                        ForegroundRunnable foregroundRunnable = (ForegroundRunnable) this.target;
                        ResultFuture future = foregroundRunnable.future;
                        ForegroundUpdater updater = foregroundRunnable.foregroundUpdater;
                        Context context = foregroundRunnable.context;
                        UUID id = foregroundRunnable.worker.getId();
                        ResultFuture updateFuture = new ResultFuture();
                        ForegroundUpdateTask updateTask = new ForegroundUpdateTask(updater, updateFuture, id, info, context);
                        updater.taskExecutor.executeOnTaskThread(updateTask);
                        future.setFuture(updateFuture);
                        return;
                    } catch (Throwable th5) {
                        ((ForegroundRunnable) this.target).future.setException(th5);
                        return;
                    }
                }
                return;
            case 17:
                runOrMarkFailed();
                return;
            // Delivers the typeface in target to the holder's callback. With no callback set,
            // nothing happens.
            case 18: {
                FontCallback callback = (FontCallback) ((FontRequestHolder) this.payload).callback;
                if (callback != null) {
                    callback.onTypefaceReady((Typeface) this.target);
                    return;
                }
                return;
            }
            // Passes target to the consumer in payload.
            case 19:
                ((ValueConsumer) this.payload).accept(this.target);
                return;
            // Reuses a stored app set ID while it is within its validity window and refreshes its
            // last-used time. Otherwise it creates a random UUID and stores it along with its
            // last-used and creation times. Any storage failure completes the task with an
            // exception instead of an ID.
            case 20: {
                AppSetIdStore store = (AppSetIdStore) this.payload;
                Context context2 = (Context) store.context;
                String string = AppSetIdStore.preferences(context2).getString("app_set_id", null);
                long lastUsed = AppSetIdStore.preferences((Context) store.context).getLong("app_set_id_last_used_time", -1L);
                // a stored ID stays valid for 390 days after its last use
                long expiry = lastUsed != -1L ? 33696000000L + lastUsed : -1L;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                // With no saved last-used time, expiry is -1 and this check is false, so a new ID
                // is created. Example: a last use at 1,000 ms gives an expiry of 33,696,001,000
                // ms.
                if (string != null && System.currentTimeMillis() <= expiry) {
                    try {
                        AppSetIdStore.touchLastUsedTime(context2);
                    } catch (AppSetIdException e5) {
                        taskCompletionSource.setException(e5);
                        return;
                    }
                } else {
                    string = UUID.randomUUID().toString();
                    try {
                        // commit writes synchronously and reports failure, so a failed write can
                        // become an AppSetIdException.
                        if (!context2.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().putString("app_set_id", string).commit()) {
                            Log.e("AppSet", "Failed to store app set ID generated for App " + context2.getPackageName());
                            throw new AppSetIdException("Failed to store the app set ID.");
                        }
                        AppSetIdStore.touchLastUsedTime(context2);
                        SharedPreferences sharedPreferences = context2.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
                        long currentTimeMillis = System.currentTimeMillis();
                        if (!sharedPreferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit()) {
                            Log.e("AppSet", "Failed to store app set ID creation time for App " + context2.getPackageName());
                            throw new AppSetIdException("Failed to store the app set ID creation time.");
                        }
                    } catch (AppSetIdException e5) {
                        taskCompletionSource.setException(e5);
                        return;
                    }
                }
                // Both the reuse path and the creation path finish here with the chosen ID.
                taskCompletionSource.setResult(new AppSetIdInfo(string, 1));
                return;
            }
            // Wraps a task for threads from this factory. When network operations are prevented, a
            // strict-mode policy kills the thread on any network access. Throwables from the task
            // are swallowed and are logged only when ERROR logging is enabled for the tag.
            case 21: {
                PriorityThreadFactory threadFactory = (PriorityThreadFactory) this.target;
                if (threadFactory.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.payload).run();
                    return;
                } catch (Throwable th6) {
                    if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th6);
                        return;
                    }
                    return;
                }
            }
            // Resumes a new continuation built around the handle, using target as the failure.
            case 22:
                new ResumableContinuation((ContinuationHandle) this.payload).resumeWith(ResultKt.createFailure((Throwable) this.target));
                return;
            // Must run on the main thread, which assertMainThread checks. It allows hardware
            // bitmaps, marks the first frame as set, removes the draw listener in payload from the
            // observed view, and clears the pending views.
            case 23: {
                Util.assertMainThread();
                BitmapConfigState.getInstance().hardwareAllowed.set(true);
                ((FirstFrameDrawListener) this.target).waiter.isFirstFrameSet = true;
                View observedView = ((FirstFrameDrawListener) this.target).view;
                FirstFrameDrawListener drawListener = (FirstFrameDrawListener) this.payload;
                observedView.getViewTreeObserver().removeOnDrawListener(drawListener);
                ((FirstFrameDrawListener) this.target).waiter.pendingViews.clear();
                return;
            }
            // Drives a settling drag one animation frame at a time. While the helper reports more
            // settling, the same instance reposts itself on the view. A null helper or a finished
            // settle ends the chain.
            case 24: {
                ViewDragHelper dragHelper = ((SwipeDismissBehavior) this.target).viewDragHelper;
                if (dragHelper == null || !dragHelper.continueSettling(true)) {
                    return;
                }
                View view = (View) this.payload;
                view.postOnAnimation(this);
                return;
            }
            // Every kind with no case above, including negative values, arrives here.
            default:
                ((SessionCallbackHolder) this.target).callback.onMessageChannelReady((Bundle) this.payload);
                return;
        }
    }

    /**
     * For kind 17 only, describes the ordered-queue worker: the running task when payload is set,
     * otherwise the executor state. States 1 to 4 print as IDLE, QUEUING, QUEUED and RUNNING, and
     * any other value prints as null. Other kinds use Object's default text.
     */
    @Override
    public String toString() {
        String str;
        if (this.kind != 17) {
            return super.toString();
        }
        Runnable running = (Runnable) this.payload;
        if (running != null) {
            return "SequentialExecutorWorker{running=" + running + "}";
        }
        StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
        int state = ((OrderedExecutor) this.target).state;
        if (state != 1) {
            str = state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING";
            return sb.append(str).append("}").toString();
        }
        str = "IDLE";
        return sb.append(str).append("}").toString();
    }

    /**
     * Same as the general constructor, with the arguments in a different order.
     */
    public DispatchRunnable(Object payload, boolean hidden, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Builds the ordered-queue worker. payload starts null and holds a task only while drainQueue
     * runs it.
     */
    public DispatchRunnable(OrderedExecutor target) {
        this.kind = 17;
        this.target = target;
    }

    /**
     * Builds the settle task for the behavior, which reposts itself on the given view.
     */
    public DispatchRunnable(SwipeDismissBehavior target, View view, boolean focused) {
        this.kind = 24;
        this.target = target;
        this.payload = view;
    }
}
