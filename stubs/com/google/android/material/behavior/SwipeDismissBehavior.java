package com.google.android.material.behavior;

import dragging.DragHelper;

/**
 * Stand-in for Material's SwipeDismissBehavior, whose drag helper the code reads under the
 * scrambled field name b (the served Material has no such field): only that field, which
 * DispatchRunnable kind 24 steps until the dismissed view has settled.
 */
public class SwipeDismissBehavior {
    public DragHelper b;
}
