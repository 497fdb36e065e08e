package kotlinsupport;

import coroutines.Dispatcher;
import functional.ValueConsumer;

/**
 * The rest of a suspended call: the code that takes its result, and the dispatcher that runs it.
 */
public final class ContinuationHandle {
    public final Dispatcher dispatcher;
    public final ValueConsumer body;

    public ContinuationHandle(Dispatcher dispatcher, ValueConsumer body) {
        this.dispatcher = dispatcher;
        this.body = body;
    }
}
