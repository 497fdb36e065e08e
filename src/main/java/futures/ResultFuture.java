package futures;

import concurrent.PendingResult;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * A result that is set once: a value, a failure, a cancellation, or, through setFuture, the
 * outcome of another future.
 */
public final class ResultFuture implements PendingResult {
    private static final Object NULL = new Object();

    // null while pending, then the value, a kotlin.Result.Failure or a CancelledState
    public volatile Object value;
    // the future that this one follows after setFuture
    private ResultFuture source;
    // run once this future is done; null from then on
    private ArrayList<Runnable> listeners = new ArrayList<>();

    public boolean set(Object result) {
        return complete(result == null ? NULL : result, false);
    }

    public boolean setException(Throwable failure) {
        return complete(ResultKt.createFailure(failure), false);
    }

    /**
     * Cancels this future and the future that it follows.
     */
    public boolean cancel() {
        if (!complete(new CancelledState(), true)) {
            return false;
        }
        ResultFuture followed;
        synchronized (this) {
            followed = this.source;
        }
        if (followed != null) {
            followed.cancel();
        }
        return true;
    }

    /**
     * Completes this future with the other one's outcome once that is done. A cancelled future
     * cancels the other instead.
     */
    public boolean setFuture(ResultFuture other) {
        synchronized (this) {
            if (this.value != null || this.source != null) {
                if (this.value instanceof CancelledState) {
                    other.cancel();
                }
                return false;
            }
            this.source = other;
        }
        Runnable follow = () -> complete(other.value, true);
        synchronized (other) {
            if (other.listeners != null) {
                other.listeners.add(follow);
                return true;
            }
        }
        follow.run();
        return true;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (this.value == null) {
            wait();
        }
        Object outcome = this.value;
        if (outcome instanceof CancelledState) {
            throw new CancellationException("Task was cancelled.");
        }
        if (outcome instanceof Result.Failure) {
            throw new ExecutionException(((Result.Failure) outcome).exception);
        }
        return outcome == NULL ? null : outcome;
    }

    // Only a cancellation or the followed future's outcome may complete a future that follows one.
    private boolean complete(Object outcome, boolean overrideSource) {
        ArrayList<Runnable> done;
        synchronized (this) {
            if (this.value != null || (this.source != null && !overrideSource)) {
                return false;
            }
            this.value = outcome;
            done = this.listeners;
            this.listeners = null;
            notifyAll();
        }
        for (Runnable listener : done) {
            listener.run();
        }
        return true;
    }
}
