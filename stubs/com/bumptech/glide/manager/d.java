package com.bumptech.glide.manager;

import android.view.View;
import android.view.ViewTreeObserver;

import app.dispatch.DispatchRunnable;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Glide's internal first-frame listener under its scrambled name (the served Glide
 * has no com.bumptech.glide.manager.d), written from its one caller, DispatchRunnable kind 23: on
 * view b's first draw it posts kind 23, which allows hardware bitmaps, marks c's first frame as
 * drawn, clears c's waiting views and removes this listener.
 */
public final class d implements ViewTreeObserver.OnDrawListener {
    public final View b;
    public final FirstFrame c;

    public d(View b, FirstFrame c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public void onDraw() {
        // a draw listener may not remove itself while the tree draws
        this.b.post(new DispatchRunnable(this, 23, this));
    }

    public static final class FirstFrame {
        public boolean c;
        public final Set<View> b = new HashSet<>();
    }
}
