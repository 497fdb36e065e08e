/*
 * Hands each block to the executor given at construction, which decides the thread it runs on.
 */
package coroutines;

import java.util.concurrent.Executor;

/**
 * Runs resumed code through an executor.
 */
public class Dispatcher {
    private final Executor executor;

    public Dispatcher(Executor executor) {
        this.executor = executor;
    }

    public void dispatch(Runnable block) {
        this.executor.execute(block);
    }
}
