/*
 * Checks three view-level helpers under Robolectric. A thread from PriorityThreadFactory logs its
 * task's uncaught throwable under the GlideExecutor tag. FirstFrameDrawListener marks the first
 * draw, allows hardware bitmaps, clears the pending view and then stops reacting to draws.
 * SwipeDismissBehavior advances a ViewDragHelper settle by one step per run until the view reaches
 * its target.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import bitmaps.BitmapConfigState;
import com.bumptech.glide.manager.FirstFrameDrawListener;
import com.google.android.material.behavior.SwipeDismissBehavior;
import glidethreads.PriorityThreadFactory;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Image-loader threads and first frame, swipe settle. */
@RunWith(RobolectricTestRunner.class)
public class ViewFrameTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void loaderThreadsLogWhatTheirTasksThrow() throws Exception {
        Thread thread = new PriorityThreadFactory("source", true).newThread(() -> {
            throw new IllegalStateException("bad image");
        });
        thread.start();
        // join waits for the thread to die, so the log entry exists before it is read.
        thread.join();
        assertEquals("Request threw uncaught throwable", ShadowLog.getLogsForTag("GlideExecutor").get(0).msg);
    }

    @Test
    public void theFirstDrawAllowsHardwareBitmapsOnce() {
        View view = new View(activity);
        activity.setContentView(view);
        FirstFrameDrawListener.FirstFrameWaiter waiter = new FirstFrameDrawListener.FirstFrameWaiter();
        // The view is registered as pending so the test can see the first draw remove it.
        waiter.pendingViews.add(view);
        view.getViewTreeObserver().addOnDrawListener(new FirstFrameDrawListener(view, waiter));
        view.getViewTreeObserver().dispatchOnDraw();
        // Idling the main looper runs whatever the draw callback posted before the flags are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BitmapConfigState.getInstance().hardwareAllowed.get());
        assertTrue(waiter.isFirstFrameSet);
        assertTrue(waiter.pendingViews.isEmpty());
        // the listener is gone: a later draw changes nothing
        waiter.isFirstFrameSet = false;
        view.getViewTreeObserver().dispatchOnDraw();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(waiter.isFirstFrameSet);
    }

    @Test
    public void aSwipedViewSettlesFrameByFrame() {
        FrameLayout parent = new FrameLayout(activity);
        View view = new View(activity);
        parent.addView(view, 100, 100);
        activity.setContentView(parent);
        // Lets the layout pass place the child, so getLeft reads a real position.
        shadowOf(Looper.getMainLooper()).idle();
        ViewDragHelper helper = ViewDragHelper.create(parent, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return true;
            }
        });
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        behavior.viewDragHelper = helper;
        // Returns true because a settle is needed, here moving the view's left edge from 0 to 300.
        assertTrue(helper.smoothSlideViewTo(view, 300, 0));
        // A single run moves the view only part of the way. The remaining steps finish within one
        // second of looper time, leaving it at 300.
        new DispatchRunnable(behavior, view, false).run();
        assertTrue(view.getLeft() < 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(300, view.getLeft());
    }
}
