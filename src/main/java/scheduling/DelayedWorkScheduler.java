package scheduling;

import work.Processor;

/**
 * Holds work back until it is due, then hands it to the scheduler that starts work at once
 * (DispatchRunnable kind 6).
 */
public final class DelayedWorkScheduler {
    public static final String TAG = "DelayedWorkScheduler";

    public final Processor immediateScheduler;

    public DelayedWorkScheduler(Processor immediateScheduler) {
        this.immediateScheduler = immediateScheduler;
    }
}
