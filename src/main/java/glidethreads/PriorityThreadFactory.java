package glidethreads;

import app.dispatch.DispatchRunnable;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the image loader's background threads, numbered after the pool's name. Each runs its
 * task through DispatchRunnable kind 21, which logs what the task throws.
 */
public final class PriorityThreadFactory implements ThreadFactory {
    public final String name;
    // with this set, a network access on one of these threads ends the process
    public final boolean preventNetworkOperations;
    private int threadCount;

    public PriorityThreadFactory(String name, boolean preventNetworkOperations) {
        this.name = name;
        this.preventNetworkOperations = preventNetworkOperations;
    }

    @Override
    public synchronized Thread newThread(Runnable runnable) {
        Thread thread = new Thread(new DispatchRunnable(this, 21, runnable), "glide-" + this.name + "-thread-" + this.threadCount++);
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }
}
