package app.corner;

import app.shape.ShapePath;

/// Draws one corner of a shape: a square corner here, subclasses draw other forms.
public class CornerTreatment {

    /**
     * Fills shapePath with the corner in its own coordinates: the corner point is the origin, the
     * path starts at (0, size) on the edge before it and ends at (size, 0) on the edge after it.
     * size is scaled by interpolation.
     */
    public void getCornerPath(ShapePath shapePath, float interpolation, float size) {
        float length = size * interpolation;
        shapePath.reset(length, 270f, 0f);
        shapePath.lineTo(0f, 0f);
        shapePath.lineTo(length, 0f);
    }
}
