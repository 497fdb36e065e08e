package scheduling;

import work.Processor;

/**
 * Work that was held back until it is due is handed from here to the scheduler that starts work
 * at once (DispatchRunnable kind 6).
 */
public final class DelayedWorkScheduler {
    public static final String TAG = "DelayedWorkScheduler";

    public final Processor immediateScheduler;

    public DelayedWorkScheduler(Processor immediateScheduler) {
        this.immediateScheduler = immediateScheduler;
    }
}
