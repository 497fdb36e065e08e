// Stand-in for Material's NavigationView: a plain view group that app.shape's outline helpers
// work on. Material itself is not used here (the served library keeps the called fields from the
// app's code).
package com.google.android.material.navigation;

import android.content.Context;
import android.widget.FrameLayout;

public class NavigationView extends FrameLayout {

    public NavigationView(Context context) {
        super(context);
    }
}
