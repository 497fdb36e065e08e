package app.shape;

import android.graphics.RectF;

/// The size of a corner of a [ShapeAppearanceModel], in pixels.
public final class EdgeTreatment {

    public final float size;

    public EdgeTreatment(float size) {
        this.size = size;
    }

    /// The size at the given bounds, at most half of their shorter side.
    public float getEdgeSize(RectF bounds) {
        return Math.min(size, Math.min(bounds.width(), bounds.height()) / 2f);
    }
}
