package ipc;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/**
 * What the connections share: the context that binds the services, and the executor for
 * connection work and timeouts.
 */
public final class IpcClient {
    public final Context context;
    public final ScheduledExecutorService executor;

    public IpcClient(Context context, ScheduledExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }
}
