/*
 * Feeds DispatchRunnable the kinds that hand results on: 1 resumes a continuation from a future's
 * outcome, 14 and 12 resume with Unit, 22 resumes a handle with a failure, 18 and 19 pass a
 * typeface and a value, and 25 opens a tab session's channel. Every receiver appends to results,
 * so the list's order shows the order of delivery.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.*;

import androidcoroutines.HandlerDispatcher;
import concurrent.PendingResult;
import coroutines.Dispatcher;
import coroutines.ResumableContinuation;
import fonts.FontRequestHolder;
import functional.ValueConsumer;
import futures.ResultFuture;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.Result;
import kotlin.Unit;
import kotlinsupport.ContinuationHandle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tabsession.SessionCallbackHolder;

/** Coroutine resumption, typeface and value hand-off, tab session. */
@RunWith(RobolectricTestRunner.class)
public class ResultDeliveryTest {
    private final List<Object> results = new ArrayList<>();
    /**
     * Running each task inline means resumptions on this dispatcher land in results during run().
     */
    private final Dispatcher direct = new Dispatcher(Runnable::run);
    /**
     * Under Robolectric, what this posts runs only when the main looper is idled.
     */
    private final HandlerDispatcher main = new HandlerDispatcher(new Handler(Looper.getMainLooper()));

    @Test
    public void continuationsResumeWithValuesAndFailures() {
        ResultFuture future = new ResultFuture();
        future.set("loaded");
        new DispatchRunnable(future, 1, continuation(direct)).run();
        new DispatchRunnable(main, 14, continuation(main)).run();
        new DispatchRunnable(continuation(main), 12, direct).run();
        // Only one Unit so far: the second is still queued on the main looper.
        assertEquals(List.of("loaded", Unit.INSTANCE), results);
        // resumed from another dispatcher, it waits for its own
        shadowOf(Looper.getMainLooper()).idle();
        IllegalStateException failure = new IllegalStateException("no image");
        new DispatchRunnable(failure, 22, new ContinuationHandle(direct, results::add)).run();
        // Result.Failure compares by its exception, so an equal failure built here matches the
        // delivered one.
        assertEquals(List.of("loaded", Unit.INSTANCE, Unit.INSTANCE, new Result.Failure(failure)), results);
    }

    @Test
    public void aFailedFutureResumesWithItsCauseAndACancelledOneCancels() {
        IllegalStateException reason = new IllegalStateException("offline");
        ResultFuture failed = new ResultFuture();
        failed.setException(reason);
        // The continuation gets the future's cause itself, not the ExecutionException that get
        // wraps it in.
        new DispatchRunnable(failed, 1, continuation(direct)).run();
        // A PendingResult whose get throws a CancellationException. The continuation receives that
        // exception with its cause kept.
        PendingResult cancelled = () -> {
            throw (CancellationException) new CancellationException("stopped").initCause(reason);
        };
        new DispatchRunnable(cancelled, 1, continuation(direct)).run();
        assertEquals(new Result.Failure(reason), results.get(0));
        Throwable cancellation = ((Result.Failure) results.get(1)).exception;
        assertTrue(cancellation instanceof CancellationException);
        assertEquals(reason, cancellation.getCause());
    }

    @Test
    public void typefacesAndValuesReachTheirListeners() {
        new DispatchRunnable(Typeface.MONOSPACE, 18, new FontRequestHolder(results::add)).run();
        // The cast picks the ValueConsumer overload, which is the kind 19 target.
        new DispatchRunnable("value", 19, (ValueConsumer) results::add).run();
        assertEquals(List.of(Typeface.MONOSPACE, "value"), results);
    }

    @Test
    public void aTabSessionHearsItsMessageChannelIsReady() {
        Bundle extras = new Bundle();
        // Kind 25 calls onMessageChannelReady with the bundle, and the callback stores it.
        new DispatchRunnable(new SessionCallbackHolder(results::add), 25, extras).run();
        assertEquals(List.of(extras), results);
    }

    private ResumableContinuation continuation(Dispatcher dispatcher) {
        return new ResumableContinuation(new ContinuationHandle(dispatcher, results::add));
    }
}
