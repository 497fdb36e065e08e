package executors;

import java.util.ArrayDeque;
import java.util.logging.Logger;

/**
 * Runs queued tasks one at a time, in order, on one worker (DispatchRunnable kind 17). state:
 * 1 IDLE, 2 QUEUING, 3 QUEUED, 4 RUNNING; runCount counts the drains.
 */
public final class OrderedExecutor {
    public static final Logger log = Logger.getLogger(OrderedExecutor.class.getName());

    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int state = 1;
    public long runCount;
}
