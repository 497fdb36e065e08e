package work;

/**
 * Holds the processor that runs this app's work.
 */
public final class WorkManager {
    public final Processor processor = new Processor();
}
