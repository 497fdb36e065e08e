/*
 * Sends queued requests in a loop, one per pass, and only while the connection is in state 2. Each
 * pass takes the connection's lock to pull a request, record it in pendingRequests and schedule
 * its timeout, then sends outside the lock. An empty queue ends the loop through checkIdle, and a
 * failed send ends it through fail.
 */
package ipc;

import android.os.Message;
import android.os.RemoteException;

import app.dispatch.DispatchRunnable;

import java.util.concurrent.TimeUnit;

/**
 * Sends a connected connection's queued requests; each one times out after 30 seconds without an
 * answer (DispatchRunnable kind 11). kind 0, sending, is the only task.
 */
public final class ConnectionTask implements Runnable {
    private final IpcConnection connection;

    public ConnectionTask(IpcConnection connection, int kind) {
        this.connection = connection;
    }

    @Override
    public void run() {
        while (true) {
            IpcRequest request;
            synchronized (this.connection) {
                if (this.connection.state != 2) {
                    return;
                }
                request = this.connection.queue.poll();
                if (request == null) {
                    this.connection.checkIdle();
                    return;
                }
                // The request is registered as pending before it is sent, so a failure of the
                // connection or a timeout can still reach it after the send.
                this.connection.pendingRequests.put(request.requestId, request);
                this.connection.client.executor.schedule(new DispatchRunnable(request, 11, this.connection), 30L, TimeUnit.SECONDS);
            }
            // arg1 carries the request id and what carries the request's kind. For example, the
            // request (5, 1, bundle) arrives with arg1 5.
            Message message = Message.obtain(null, request.what, request.requestId, 0);
            message.setData(request.data);
            try {
                // The remote call is made without the connection's lock held.
                this.connection.messenger.send(message);
            } catch (RemoteException e) {
                // fail moves the state to 4, so the next pass returns. It also fails this request,
                // which is already in pendingRequests.
                this.connection.fail(2, e.getMessage());
            }
        }
    }
}
