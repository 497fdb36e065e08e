package app.shape;

import android.graphics.RectF;

import app.corner.CornerTreatment;

/// The form of a shape: a treatment for each corner and the size of each corner. Each size is
/// named after the edge that ends at its corner, going clockwise: topEdge sizes the top-left
/// corner, rightEdge the top-right, bottomEdge the bottom-right and leftEdge the bottom-left.
public final class ShapeAppearanceModel {

    public final CornerTreatment topLeftCorner;
    public final CornerTreatment topRightCorner;
    public final CornerTreatment bottomRightCorner;
    public final CornerTreatment bottomLeftCorner;
    public final EdgeTreatment topEdge;
    public final EdgeTreatment rightEdge;
    public final EdgeTreatment bottomEdge;
    public final EdgeTreatment leftEdge;

    public ShapeAppearanceModel(CornerTreatment topLeftCorner, CornerTreatment topRightCorner,
                                CornerTreatment bottomRightCorner, CornerTreatment bottomLeftCorner,
                                EdgeTreatment topEdge, EdgeTreatment rightEdge,
                                EdgeTreatment bottomEdge, EdgeTreatment leftEdge) {
        this.topLeftCorner = topLeftCorner;
        this.topRightCorner = topRightCorner;
        this.bottomRightCorner = bottomRightCorner;
        this.bottomLeftCorner = bottomLeftCorner;
        this.topEdge = topEdge;
        this.rightEdge = rightEdge;
        this.bottomEdge = bottomEdge;
        this.leftEdge = leftEdge;
    }

    /// Whether the shape is a round rect at bounds: four rounded corners of one size.
    public boolean isRoundRect(RectF bounds) {
        float size = topEdge.getEdgeSize(bounds);
        return topLeftCorner instanceof RoundedCornerTreatment
                && topRightCorner instanceof RoundedCornerTreatment
                && bottomRightCorner instanceof RoundedCornerTreatment
                && bottomLeftCorner instanceof RoundedCornerTreatment
                && rightEdge.getEdgeSize(bounds) == size
                && bottomEdge.getEdgeSize(bounds) == size
                && leftEdge.getEdgeSize(bounds) == size;
    }
}
