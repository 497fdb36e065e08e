/*
 * Drives DispatchRunnable against several targets under Robolectric. One test carries a single
 * work item through scheduling, foreground dispatch, foreground promotion and a WorkRunner that
 * finishes with a result. Another checks that missing or null foreground info fails a future with
 * IllegalStateException. The last two drain an OrderedExecutor through one shared DispatchRunnable
 * and check queue order, failing tasks, the RUNNING guard and the reset after an Error. The
 * executor, worker and ran list are instance fields, so JUnit's new instance per test gives each
 * test fresh ones.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import executors.OrderedExecutor;
import foreground.ForegroundDispatcher;
import futures.ResultFuture;
import java.util.*;
import java.util.concurrent.ExecutionException;
import model.WorkDefinition;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import scheduling.DelayedWorkScheduler;
import work.*;
import workrunner.WorkRunner;
import workutils.*;

/** Work execution, ordered executor. */
@RunWith(RobolectricTestRunner.class)
public class TaskExecutionTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final WorkDefinition work = new WorkDefinition("sync", 0, "app.SyncWorker", Set.of("network"));

    private final OrderedExecutor executor = new OrderedExecutor();
    /**
     * Drains executor when run; tests fill executor.queue directly and then call worker.run().
     */
    private final DispatchRunnable worker = new DispatchRunnable(executor);
    /**
     * Collects what the queued tasks record, in the order they ran.
     */
    private final List<String> ran = new ArrayList<>();

    @Test
    public void dueWorkIsTrackedBroughtToTheForegroundAndRunToItsResult() throws Exception {
        WorkManager workManager = new WorkManager();
        // Hands the work to a scheduler built on the manager's processor, which lets the
        // dispatcher below find it by the id "sync".
        new DispatchRunnable(new DelayedWorkScheduler(workManager.processor), 6, work).run();
        ForegroundDispatcher dispatcher = new ForegroundDispatcher(workManager);
        new DispatchRunnable(dispatcher, 13, "sync").run();
        // The tracked key joins the work's id and the 0 from its definition with '#', giving
        // "sync#0".
        assertEquals(work, dispatcher.workById.get("sync#0"));
        assertEquals(List.of(work), dispatcher.constraintsTracker.watched);

        ForegroundRunnable foreground = foreground();
        ResultFuture info = new ResultFuture();
        info.set(new ForegroundInfo(7, new Notification()));
        // The info future is already completed before the run, so promotion can use it straight
        // away.
        new DispatchRunnable(foreground, 16, info).run();
        // A null result means promotion completed, and one notification has been posted.
        assertNull(foreground.future.get());
        assertEquals(1, shadowOf(context.getSystemService(NotificationManager.class)).size());

        ResultFuture started = new ResultFuture();
        // The supplier returns started, which is completed by hand only after the runner starts,
        // so the start and finish steps run separately.
        WorkRunner runner = new WorkRunner(work, () -> started);
        // Starts the runner once foreground.future is done, which it already is from the step
        // above.
        new DispatchRunnable(runner, 3, foreground.future).run();
        started.set(WorkResult.SUCCESS);
        // Given the id, the runner copies the completed result of started, here SUCCESS, into
        // finished.
        new DispatchRunnable(runner, 4, "sync").run();
        assertEquals(WorkResult.SUCCESS, runner.finished.get());
    }

    @Test
    public void missingForegroundInfoFailsTheFuture() {
        ResultFuture fromWorker = new ResultFuture();
        // A Worker from worker() does not override getForegroundInfo, so the future it fills fails
        // with an IllegalStateException as its cause.
        new DispatchRunnable(worker(), 2, fromWorker).run();
        assertTrue(assertThrows(ExecutionException.class, fromWorker::get).getCause() instanceof IllegalStateException);

        ForegroundRunnable foreground = foreground();
        ResultFuture info = new ResultFuture();
        // A completed but null info fails the same way as a missing one.
        info.set(null);
        new DispatchRunnable(foreground, 16, info).run();
        assertTrue(assertThrows(ExecutionException.class, foreground.future::get).getCause() instanceof IllegalStateException);
    }

    @Test
    public void aDrainRunsTheQueueInOrderPastFailingTasks() {
        // This task records worker.toString() from inside the drain, which captures the RUNNING
        // description while tasks run.
        executor.queue.add(() -> ran.add(worker.toString()));
        // The throwing task sits in the middle, so the third task running shows that a
        // RuntimeException does not stop the drain.
        executor.queue.add(() -> {
            throw new IllegalStateException("logged, not thrown");
        });
        executor.queue.add(() -> ran.add("last"));
        worker.run();
        assertTrue(ran.get(0).startsWith("SequentialExecutorWorker{running="));
        assertEquals("last", ran.get(1));
        // One drain counts as one run, however many tasks it handled.
        assertEquals(1, executor.runCount);
        assertEquals("SequentialExecutorWorker{state=IDLE}", worker.toString());
    }

    @Test
    public void aDrainThatFindsRunningReturnsAndAnErrorResetsToIdle() {
        // State 4 makes the drain see the executor as already running, so it returns and the task
        // stays queued.
        executor.state = 4;
        executor.queue.add(() -> ran.add("task"));
        worker.run();
        assertEquals(List.of(), ran);
        assertEquals("SequentialExecutorWorker{state=RUNNING}", worker.toString());

        // Back at state 1, the drain first runs the task left queued and then hits the
        // AssertionError. Unlike the exception above, the Error escapes run(), and the state is 1
        // again afterwards.
        executor.state = 1;
        executor.queue.add(() -> {
            throw new AssertionError("an Error");
        });
        assertThrows(AssertionError.class, worker::run);
        assertEquals(List.of("task"), ran);
        assertEquals(1, executor.state);
    }

    private ForegroundRunnable foreground() {
        // Runnable::run is a direct executor that runs each task on the calling thread, so no
        // looper idling is needed for the updater.
        return new ForegroundRunnable(context, work, worker(), new ForegroundUpdater(new SerialTaskExecutor(Runnable::run)));
    }

    private Worker worker() {
        // A random UUID and empty input are enough here; nulls fill the parameters these tests do
        // not use.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(), null, 0, null, null, null, null, null);
        return new Worker(context, parameters) {
            // Succeeds but provides no foreground info of its own, which the failure test depends
            // on.
            @Override
            public Result doWork() {
                return Result.success();
            }
        };
    }
}
