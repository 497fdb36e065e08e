package com.bumptech.glide.manager;

import android.view.View;
import android.view.ViewTreeObserver;

import app.dispatch.DispatchRunnable;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Glide's internal first-frame listener (the served Glide has no such class),
 * written from its one caller, DispatchRunnable kind 23: on the view's first draw it posts kind
 * 23, which allows hardware bitmaps, marks the waiter's first frame as drawn, clears its pending
 * views and removes this listener.
 */
public final class FirstFrameDrawListener implements ViewTreeObserver.OnDrawListener {
    public final View view;
    public final FirstFrameWaiter waiter;

    public FirstFrameDrawListener(View view, FirstFrameWaiter waiter) {
        this.view = view;
        this.waiter = waiter;
    }

    @Override
    public void onDraw() {
        // a draw listener may not remove itself while the tree draws
        this.view.post(new DispatchRunnable(this, 23, this));
    }

    public static final class FirstFrameWaiter {
        public boolean isFirstFrameSet;
        public final Set<View> pendingViews = new HashSet<>();
    }
}
