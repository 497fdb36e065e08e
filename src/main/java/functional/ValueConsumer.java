package functional;

/**
 * Takes a value handed over from another thread.
 */
public interface ValueConsumer {
    void accept(Object value);
}
