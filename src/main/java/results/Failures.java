package results;

import kotlin.ResultKt;

public final class Failures {
    private Failures() {
    }

    /**
     * Wraps the exception as a failed result (a kotlin.Result.Failure), the form in which a
     * continuation is resumed with a failure.
     */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
