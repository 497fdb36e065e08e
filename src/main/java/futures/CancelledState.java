package futures;

/**
 * The value of a ResultFuture that was cancelled.
 */
public final class CancelledState {
}
