package model;

import java.util.Set;

/**
 * One piece of work: its id and generation, the worker class that runs it and the constraints
 * (such as "network") that it waits for.
 */
public final class WorkDefinition {
    public final String id;
    public final int generation;
    public final String workerClassName;
    public final Set<String> constraints;

    public WorkDefinition(String id, int generation, String workerClassName, Set<String> constraints) {
        this.id = id;
        this.generation = generation;
        this.workerClassName = workerClassName;
        this.constraints = constraints;
    }

    public boolean hasConstraints() {
        return !this.constraints.isEmpty();
    }
}
