package app.dispatch;

import androidx.activity.OnBackPressedCallback;

import com.prinevex.christmascountdown.CountDownMainActivity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds a listener list together with an owner object, its kind and a
 * callback slot.
 */
public final class ListenerRegistry extends OnBackPressedCallback {

    public int kind;
    public Object owner;

    public OnBackPressedCallback onBackPressedCallback;
    public boolean enabled;
    /**
     * Iteration runs over a snapshot, so listeners can be added or removed while the list is being
     * walked.
     */
    public final CopyOnWriteArrayList listeners;

    /**
     * Starts disabled with an empty list.
     */
    public ListenerRegistry(Object owner, int kind) {
        this(false);
        this.kind = kind;
        this.owner = owner;
    }

    public ListenerRegistry(boolean enabled) {
        super(enabled);
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList();
    }

    /**
     * Starts enabled with kind 0 and the activity as owner.
     */
    public ListenerRegistry(CountDownMainActivity activity) {
        this(true);
        this.kind = 0;
        this.owner = activity;
    }

    /**
     * Back on the main screen (kind 0) asks before leaving.
     */
    @Override
    public void handleOnBackPressed() {
        if (kind == 0) {
            ((CountDownMainActivity) owner).showExitDialog();
        }
    }
}
