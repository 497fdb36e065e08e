package concurrent;

import java.util.concurrent.ExecutionException;

/**
 * A result that may not be there yet.
 */
public interface PendingResult {
    /**
     * Waits for the result. Throws CancellationException if it was cancelled and
     * ExecutionException, with the failure as its cause, if it failed.
     */
    Object get() throws InterruptedException, ExecutionException;
}
