/*
 * Builds a closed outline Path for a rect from a ShapeAppearanceModel in two passes. The first
 * pass sizes each corner's ShapePath by its paired edge. It places each corner with a matrix
 * translated to that rect corner and rotated by a multiple of 90 degrees, taking corners clockwise
 * from top-right. The second pass joins the placed corners with straight edges. An edge that
 * overlaps either corner it joins goes into a separate path, which is unioned in at the end. All
 * scratch paths, matrices and arrays are fields, so one instance cannot build two paths at once.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.corner.CornerTreatment;
import app.listener.PathListenerHolder;

import java.util.ArrayList;

/// Builds the outline path of a shape from the corner treatments and corner
/// sizes of a [ShapeAppearanceModel].
public final class CornerPathBuilder {

    public final PointF tempPoint = new PointF();
    public final boolean clipEnabled = true;
    /**
     * Indices 0 to 3 stand for top-right, bottom-right, bottom-left and top-left, the same order
     * used by cornerMatrices and edgeMatrices.
     */
    public final ShapePath[] cornerPaths = new ShapePath[4];
    /**
     * Maps a corner's local path to view coordinates; edgeMatrices does the same for the edge that
     * starts at each corner's end.
     */
    public final Matrix[] cornerMatrices = new Matrix[4];
    public final Matrix[] edgeMatrices = new Matrix[4];
    public final Path edgePath = new Path();
    public final Path boundsPath = new Path();
    public final ShapePath tempEdge = new ShapePath();
    public final float[] tempPoints = new float[2];
    public final float[] tempPoints2 = new float[2];
    public final Path cornerPath = new Path();
    public final Path intersectPath = new Path();

    public CornerPathBuilder() {
        for (int i = 0; i < cornerPaths.length; i++) {
            cornerPaths[i] = new ShapePath();
            cornerMatrices[i] = new Matrix();
            edgeMatrices[i] = new Matrix();
        }
    }

    public final void buildShapePath(ShapeAppearanceModel shapeAppearance, float interpolation,
                                     RectF bounds,
                                     PathListenerHolder listeners, Path path) {
        // A non-null holder must carry a PathListenerState, which receives the corner and edge
        // snapshots.
        PathListenerState state = null;
        if (listeners != null) {
            state = (PathListenerState) listeners.state;
        }
        path.rewind();
        edgePath.rewind();
        boundsPath.rewind();
        boundsPath.addRect(bounds, Path.Direction.CW);

        // ===== PHASE 1: Calculate transform matrices for all segments =====
        for (int index = 0; index < 4; index++) {
            EdgeTreatment edgeTreatment;
            CornerTreatment cornerTreatment;
            switch (index) {
                case 0:
                    edgeTreatment = shapeAppearance.rightEdge;
                    break;
                case 1:
                    edgeTreatment = shapeAppearance.bottomEdge;
                    break;
                case 2:
                    edgeTreatment = shapeAppearance.leftEdge;
                    break;
                case 3:
                    edgeTreatment = shapeAppearance.topEdge;
                    break;
                default:
                    edgeTreatment = shapeAppearance.bottomEdge;
                    break;
            }
            switch (index) {
                case 0:
                    cornerTreatment = shapeAppearance.topRightCorner;
                    break;
                case 1:
                    cornerTreatment = shapeAppearance.bottomRightCorner;
                    break;
                case 2:
                    cornerTreatment = shapeAppearance.bottomLeftCorner;
                    break;
                case 3:
                    cornerTreatment = shapeAppearance.topLeftCorner;
                    break;
                default:
                    cornerTreatment = shapeAppearance.bottomRightCorner;
                    break;
            }

            // Each corner is sized by the edge that follows it clockwise, so the top-right corner
            // uses rightEdge and the bottom-left corner uses leftEdge.
            cornerTreatment.getCornerPath(cornerPaths[index], interpolation, edgeTreatment.getEdgeSize(bounds));
            // Index 0 gives 90 degrees, 1 gives 180, 2 gives 270 and 3 gives 0. This turns each
            // corner path, drawn in one local frame, to face its own rect corner.
            float edgeAngle = 90 * ((index + 1) % 4);
            cornerMatrices[index].reset();

            switch (index) {
                case 0:
                    tempPoint.set(bounds.right, bounds.top);
                    break;
                case 1:
                    tempPoint.set(bounds.right, bounds.bottom);
                    break;
                case 2:
                    tempPoint.set(bounds.left, bounds.bottom);
                    break;
                case 3:
                    tempPoint.set(bounds.left, bounds.top);
                    break;
                default:
                    tempPoint.set(bounds.right, bounds.bottom);
                    break;
            }

            cornerMatrices[index].setTranslate(tempPoint.x, tempPoint.y);
            // preRotate applies the rotation to local points before the translation to the rect
            // corner.
            cornerMatrices[index].preRotate(edgeAngle);
            // The corner's end, mapped to view coordinates, becomes the origin of the edge matrix,
            // so the edge starts exactly where the corner stops.
            tempPoints[0] = cornerPaths[index].endX;
            tempPoints[1] = cornerPaths[index].endY;
            cornerMatrices[index].mapPoints(tempPoints);
            edgeMatrices[index].reset();
            edgeMatrices[index].setTranslate(tempPoints[0], tempPoints[1]); // Apply exact same translation
            edgeMatrices[index].preRotate(edgeAngle); // Apply exact same rotation
        }

        // ===== PHASE 2: Build corners and the edges between them =====
        for (int index = 0; index < 4; index++) {
            // Wraps 3 to 0, so the edge after the top-left corner runs to the top-right corner and
            // closes the ring.
            int nextIndex = (index + 1) % 4;

            // Draw corner
            tempPoints[0] = 0;
            tempPoints[1] = cornerPaths[index].startY;
            cornerMatrices[index].mapPoints(tempPoints);
            // The first corner opens the contour and the others join it with a line, so the
            // outline stays one connected contour.
            if (index == 0) {
                path.moveTo(tempPoints[0], tempPoints[1]);
            } else {
                path.lineTo(tempPoints[0], tempPoints[1]);
            }
            cornerPaths[index].applyToPath(cornerMatrices[index], path);
            if (listeners != null) {
                // The snapshot copies the operation list and the matrix, so later builds do not
                // change what the state holds. Flags 0 to 3 belong to corners, and 4 to 7 to
                // edges.
                cornerPaths[index].applyAngle(cornerPaths[index].currentAngle);
                ShapePathSnapshot snapshot = new ShapePathSnapshot(
                        new ArrayList<>(cornerPaths[index].operations),
                        new Matrix(cornerMatrices[index]));
                state.clipFlags.set(index, false);
                state.cornerSnapshots[index] = snapshot;
            }

            // Measure the gap between this corner's end and the next corner's start
            tempPoints[0] = cornerPaths[index].endX;
            tempPoints[1] = cornerPaths[index].endY;
            cornerMatrices[index].mapPoints(tempPoints);
            tempPoints2[0] = 0;
            tempPoints2[1] = cornerPaths[nextIndex].startY;
            cornerMatrices[nextIndex].mapPoints(tempPoints2);
            // Example: a corner end at (100, 10) and a next start at (100, 90) give a distance of
            // 80 and a gapWidth of 79.999. A distance under 0.001 is clamped to 0.
            float gapCenterDistance = (float) Math.hypot(
                    tempPoints[0] - tempPoints2[0],
                    tempPoints[1] - tempPoints2[1]);
            float gapWidth = Math.max(
                    gapCenterDistance - 0.001f,
                    0.0f);
            tempPoints[0] = cornerPaths[index].endX;
            tempPoints[1] = cornerPaths[index].endY;
            cornerMatrices[index].mapPoints(tempPoints);
            // The edge is a straight segment of length gapWidth. edgeMatrices places it in view
            // coordinates.
            tempEdge.reset(0.0F, 270.0F, 0.0F);
            // In the local frame the edge runs along +x. For index 0 the 90 degree rotation turns
            // +x into +y, so the edge runs down the right side toward the bottom-right corner.
            tempEdge.lineTo(gapWidth, 0);

            // ===== EDGE =====
            cornerPath.reset();
            tempEdge.applyToPath(edgeMatrices[index], cornerPath);
            // The placed edge is tested against both corners it connects.
            if (clipEnabled && (isCornerIntersecting(cornerPath, index)
                    || isCornerIntersecting(cornerPath, nextIndex))) {
                cornerPath.op(cornerPath, boundsPath, Path.Op.DIFFERENCE);

                // An edge that crosses a corner goes into edgePath, which is
                // merged into the result by union at the end
                tempPoints[0] = 0;
                tempPoints[1] = tempEdge.startY;
                edgeMatrices[index].mapPoints(tempPoints);

                // A moveTo at the edge's start makes it a separate contour rather than a
                // continuation of the outline.
                edgePath.moveTo(tempPoints[0], tempPoints[1]);
                tempEdge.applyToPath(edgeMatrices[index], edgePath);
            } else {
                tempEdge.applyToPath(edgeMatrices[index], path);
            }

            if (listeners != null) {
                tempEdge.applyAngle(tempEdge.currentAngle);
                ShapePathSnapshot snapshot = new ShapePathSnapshot(
                        new ArrayList<>(tempEdge.operations),
                        new Matrix(edgeMatrices[index]));
                state.clipFlags.set(index + 4, false);
                state.edgeSnapshots[index] = snapshot;
            }
        }
        path.close();
        edgePath.close();
        if (!edgePath.isEmpty()) {
            path.op(edgePath, Path.Op.UNION);
        }
    }

    /**
     * Places the given corner into intersectPath and intersects the passed path with it in place,
     * so the caller's path holds the intersection afterwards. Returns true when that intersection
     * has non-empty bounds.
     */
    public final boolean isCornerIntersecting(
            Path macroCornerPath,
            int cornerIndex) {
        intersectPath.reset();
        cornerPaths[cornerIndex].applyToPath(cornerMatrices[cornerIndex], intersectPath);
        RectF macroBounds = new RectF();
        macroCornerPath.computeBounds(macroBounds, true);
        intersectPath.computeBounds(macroBounds, true);
        macroCornerPath.op(intersectPath, Path.Op.INTERSECT);
        macroCornerPath.computeBounds(macroBounds, true);
        return (!macroBounds.isEmpty()
                || (macroBounds.width() > 1.0f && macroBounds.height() > 1.0f));
    }
}
