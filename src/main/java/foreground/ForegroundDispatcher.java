/*
 * Holds state only: the shown code reads none of these fields itself.
 */
package foreground;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import model.WorkDefinition;
import work.WorkManager;

/**
 * Keeps the running foreground work that waits on constraints (DispatchRunnable kind 13).
 */
public final class ForegroundDispatcher {
    public final WorkManager workManager;
    public final Object lock = new Object();
    // by WorkIds.generationalId
    public final Map<String, WorkDefinition> workById = new HashMap<>();
    /**
     * A LinkedHashSet, so each definition is kept once, in the order it was first added.
     */
    public final Set<WorkDefinition> trackedWork = new LinkedHashSet<>();
    /**
     * Its replace swaps the watched list for the given one rather than merging them.
     */
    public final ConstraintsTracker constraintsTracker = new ConstraintsTracker();

    public ForegroundDispatcher(WorkManager workManager) {
        this.workManager = workManager;
    }
}
