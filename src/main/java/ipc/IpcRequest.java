package ipc;

import android.os.Bundle;

import futures.ResultFuture;

/**
 * One request to a messenger service; result completes with the answer or fails.
 */
public final class IpcRequest {
    public final int requestId;
    public final int what;
    public final Bundle data;
    public final ResultFuture result = new ResultFuture();

    public IpcRequest(int requestId, int what, Bundle data) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
    }

    public void fail(IpcException exception) {
        this.result.setException(exception);
    }
}
