package model;

public final class WorkIds {
    private WorkIds() {
    }

    /**
     * The key of one generation of a piece of work: a rescheduled generation gets its own.
     */
    public static String generationalId(WorkDefinition work) {
        return work.id + "#" + work.generation;
    }
}
