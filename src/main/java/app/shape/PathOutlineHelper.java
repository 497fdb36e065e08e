package app.shape;

import com.google.android.material.navigation.NavigationView;

/// A [ShapeOutlineHelper] whose outline is its [#outlinePath], so the view clips to the shape
/// itself unless it has a shadow.
public final class PathOutlineHelper extends ShapeOutlineHelper {

    /**
     * The provider is registered at construction, so the view reads its outline from this helper.
     */
    public PathOutlineHelper(NavigationView view) {
        view.setOutlineProvider(new ShapeOutlineProvider(this, 1));
    }

    @Override
    public boolean shouldClipToOutline() {
        return hasShadow;
    }

    @Override
    public void updateOutline(NavigationView view) {
        updateOutlinePath();
        view.setClipToOutline(!shouldClipToOutline());
        if (shouldClipToOutline()) {
            view.invalidate();
        } else {
            view.invalidateOutline();
        }
    }
}
