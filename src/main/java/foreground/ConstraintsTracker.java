package foreground;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import model.WorkDefinition;

/**
 * The work whose constraints are watched; each replace hands over the whole list.
 */
public final class ConstraintsTracker {
    public final List<WorkDefinition> watched = new ArrayList<>();

    public synchronized void replace(Collection<WorkDefinition> work) {
        this.watched.clear();
        this.watched.addAll(work);
    }
}
