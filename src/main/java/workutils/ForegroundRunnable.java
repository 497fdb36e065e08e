package workutils;

import android.content.Context;

import androidx.work.ListenableWorker;

import futures.ResultFuture;
import model.WorkDefinition;

/**
 * Brings a worker marked important into the foreground: future completes once its notification
 * is shown (DispatchRunnable kind 16).
 */
public final class ForegroundRunnable {
    public static final String TAG = "ForegroundRunnable";

    public final ResultFuture future = new ResultFuture();
    public final Context context;
    public final WorkDefinition workSpec;
    public final ListenableWorker worker;
    public final ForegroundUpdater foregroundUpdater;

    public ForegroundRunnable(Context context, WorkDefinition workSpec, ListenableWorker worker, ForegroundUpdater foregroundUpdater) {
        this.context = context;
        this.workSpec = workSpec;
        this.worker = worker;
        this.foregroundUpdater = foregroundUpdater;
    }
}
