package workutils;

import app.dispatch.DispatchRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs tasks one at a time, in order, on a backing executor: each task, when it ends, starts the
 * next (DispatchRunnable kind 15).
 */
public final class SerialTaskExecutor {
    public final Object lock = new Object();
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialTaskExecutor(Executor executor) {
        this.executor = executor;
    }

    public void executeOnTaskThread(Runnable task) {
        synchronized (this.lock) {
            this.tasks.add(new DispatchRunnable(task, 15, this));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    /**
     * Starts the next queued task, if there is one. Called with lock held.
     */
    public void scheduleNext() {
        this.active = this.tasks.poll();
        if (this.active != null) {
            this.executor.execute(this.active);
        }
    }
}
