// Stand-in for Material's Chip: a check box whose outline comes from its background drawable
// chipDrawable (Material's chip drawable), through app.shape.ShapeOutlineProvider.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;

import app.shape.ShapeOutlineProvider;

public class Chip extends CheckBox {

    public Drawable chipDrawable;

    public Chip(Context context) {
        super(context);
        setOutlineProvider(new ShapeOutlineProvider(this, 2));
    }
}
