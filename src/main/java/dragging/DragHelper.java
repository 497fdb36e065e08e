package dragging;

import androidx.customview.widget.ViewDragHelper;

/**
 * Drags a parent's child views and settles them where they are released.
 */
public final class DragHelper {
    public final ViewDragHelper helper;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    /**
     * Moves a settling view one step on; false once it has arrived.
     */
    public boolean continueSettling() {
        return this.helper.continueSettling(true);
    }
}
