package app.shape;

import android.graphics.Path;
import android.graphics.RectF;

import com.google.android.material.navigation.NavigationView;

/// Base class for helpers that keep a view's outline in line with a
/// [ShapeAppearanceModel].
public abstract class ShapeOutlineHelper {

    /// The model defining the shape geometry (corners, edges).
    public ShapeAppearanceModel shapeAppearance;

    /// When set, clipping is always done by drawing.
    public boolean hasShadow = false;

    /// Whether the bounds may be extended to fit a shape that is rounded on
    /// one side only.
    public boolean allowsIntersectionClip = false;

    /// The bounding box of the shape.
    public RectF bounds = new RectF();

    /// The outline path built by [updateOutlinePath].
    public final Path outlinePath = new Path();

    /// Whether the view has to be clipped by drawing instead of by its outline.
    public abstract boolean shouldClipToOutline();

    /// Called when geometry or properties change. Subclasses perform the necessary
    /// updates on the view.
    public abstract void updateOutline(NavigationView view);

    /// Builds [outlinePath] from the shape model when the bounds are valid.
    public final void updateOutlinePath() {
        // Inverted bounds, or a null model, leave outlinePath as it was. Zero-width or zero-height
        // bounds still build. No listeners are passed, so no snapshots are taken.
        if (bounds.left <= bounds.right && bounds.top <= bounds.bottom) {
            if (shapeAppearance != null) {
                ShapeOutlineRenderer.pathBuilder.buildShapePath(shapeAppearance, 1f, bounds, null, outlinePath);
            }
        }
    }
}
