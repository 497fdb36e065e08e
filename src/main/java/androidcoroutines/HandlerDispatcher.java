package androidcoroutines;

import android.os.Handler;

import coroutines.Dispatcher;

/**
 * Runs resumed code on a Handler's thread.
 */
public final class HandlerDispatcher extends Dispatcher {
    public HandlerDispatcher(Handler handler) {
        super(handler::post);
    }
}
