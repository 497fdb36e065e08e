package app.shape;

import com.google.android.material.navigation.NavigationView;

/// A [ShapeOutlineHelper] that always clips by drawing and only invalidates
/// the view.
public final class InvalidatingShapeHelper extends ShapeOutlineHelper {
    @Override
    public boolean shouldClipToOutline() {
        return true;
    }

    @Override
    public void updateOutline(NavigationView view) {
        // Without a model or with empty bounds, the view is not invalidated.
        if (shapeAppearance == null || bounds.isEmpty())
            return;
        view.invalidate();
    }
}
