package work;

import java.util.HashMap;
import java.util.Map;

import model.WorkDefinition;

/**
 * The work that has been started, by id.
 */
public final class Processor {
    private final Map<String, WorkDefinition> running = new HashMap<>();

    /**
     * Starts the work now: from here on it counts as running.
     */
    public synchronized void schedule(WorkDefinition work) {
        this.running.put(work.id, work);
    }

    public synchronized WorkDefinition getRunningWork(String id) {
        return this.running.get(id);
    }
}
