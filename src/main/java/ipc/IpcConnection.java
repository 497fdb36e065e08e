package ipc;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.SparseArray;

import app.dispatch.DispatchRunnable;

import java.util.ArrayDeque;

import model.MessengerWrapper;

/**
 * A binding to a messenger service, with its queued requests and the sent ones that wait for an
 * answer (pendingRequests, by request id). state: 0 idle, 1 binding, 2 connected, 3 unbound once
 * idle, 4 failed.
 */
public final class IpcConnection implements ServiceConnection {
    public final IpcClient client;
    public int state;
    public MessengerWrapper messenger;
    public final ArrayDeque<IpcRequest> queue = new ArrayDeque<>();
    public final SparseArray<IpcRequest> pendingRequests = new SparseArray<>();

    public IpcConnection(IpcClient client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.client.executor.execute(new DispatchRunnable(service, 10, this));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        fail(2, "Service disconnected");
    }

    /**
     * Fails every queued and pending request with the message and gives up the binding. The
     * callers pass errorCode 0 when the connection could not be made, 2 when it was lost.
     */
    public synchronized void fail(int errorCode, String message) {
        if (this.state == 4) {
            return;
        }
        if (this.state == 1 || this.state == 2) {
            this.client.context.unbindService(this);
        }
        this.state = 4;
        IpcException exception = new IpcException(message, null);
        for (IpcRequest request : this.queue) {
            request.fail(exception);
        }
        this.queue.clear();
        for (int i = 0; i < this.pendingRequests.size(); i++) {
            this.pendingRequests.valueAt(i).fail(exception);
        }
        this.pendingRequests.clear();
    }

    /**
     * Unbinds once connected with nothing left to send or to wait for.
     */
    public synchronized void checkIdle() {
        if (this.state == 2 && this.queue.isEmpty() && this.pendingRequests.size() == 0) {
            this.state = 3;
            this.client.context.unbindService(this);
        }
    }
}
