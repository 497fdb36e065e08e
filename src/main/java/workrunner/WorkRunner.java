package workrunner;

import futures.ResultFuture;
import model.WorkDefinition;
import work.WorkResult;

/**
 * Runs one piece of work: resultFuture follows the future that the worker's startWork returns,
 * and finished completes with the result once the run is over.
 */
public final class WorkRunner {
    public static final String TAG = "WorkRunner";

    public final WorkDefinition workSpec;
    public final Work worker;
    public final ResultFuture resultFuture = new ResultFuture();
    public final ResultFuture finished = new ResultFuture();
    // stays FAILURE unless the worker returns a result
    public WorkResult result = WorkResult.FAILURE;

    public WorkRunner(WorkDefinition workSpec, Work worker) {
        this.workSpec = workSpec;
        this.worker = worker;
    }

    public void onWorkFinished() {
        this.finished.set(this.result);
    }

    /**
     * The work itself; its future completes with a WorkResult.
     */
    public interface Work {
        ResultFuture startWork();
    }
}
