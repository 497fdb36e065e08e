package coroutines;

import app.dispatch.DispatchRunnable;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinsupport.ContinuationHandle;

/**
 * Resumes a suspended call once, through the dispatcher of the code it continues; later resumes
 * and cancellations are ignored.
 */
public final class ResumableContinuation {
    private final ContinuationHandle handle;
    private boolean resumed;

    public ResumableContinuation(ContinuationHandle handle) {
        this.handle = handle;
    }

    public void resumeWith(Object result) {
        if (claim()) {
            this.handle.dispatcher.dispatch(new DispatchRunnable(result, 19, this.handle.body));
        }
    }

    /**
     * Resumes with Unit. Already running on the continuation's own dispatcher, it resumes on this
     * thread; otherwise it dispatches as resumeWith does.
     */
    public void resumeUndispatched(Dispatcher dispatcher) {
        if (dispatcher != this.handle.dispatcher) {
            resumeWith(Unit.INSTANCE);
        } else if (claim()) {
            this.handle.body.accept(Unit.INSTANCE);
        }
    }

    /**
     * Resumes the call with a CancellationException that carries the cause.
     */
    public void cancel(Throwable cause) {
        CancellationException cancellation = cause instanceof CancellationException
                ? (CancellationException) cause
                : (CancellationException) new CancellationException("Continuation cancelled").initCause(cause);
        resumeWith(ResultKt.createFailure(cancellation));
    }

    private synchronized boolean claim() {
        boolean first = !this.resumed;
        this.resumed = true;
        return first;
    }
}
