package work;

/**
 * How a worker's run ended.
 */
public enum WorkResult {
    SUCCESS,
    FAILURE
}
