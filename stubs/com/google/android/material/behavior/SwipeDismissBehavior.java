package com.google.android.material.behavior;

import androidx.customview.widget.ViewDragHelper;

/**
 * Stand-in for Material's SwipeDismissBehavior, whose drag helper the code reads as a field (the
 * served Material keeps it package-private): only that field, which DispatchRunnable kind 24
 * steps until the dismissed view has settled.
 */
public class SwipeDismissBehavior {
    public ViewDragHelper viewDragHelper;
}
