package app.shape;

import app.corner.CornerTreatment;

/// A corner drawn as a quarter circle whose radius is the corner size.
public final class RoundedCornerTreatment extends CornerTreatment {

    @Override
    public void getCornerPath(ShapePath shapePath, float interpolation, float size) {
        float radius = size * interpolation;
        shapePath.reset(radius, 270f, 0f);
        // The circle's centre is (radius, radius): the arc runs from (0, radius) to (radius, 0).
        shapePath.addArc(0f, 0f, 2 * radius, 2 * radius, 180f, 90f);
    }
}
