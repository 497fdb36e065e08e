package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/// A part of an outline in its own coordinates: it starts at (0, startY) and keeps the
/// operations that draw it, to be replayed into a [Path] through a matrix.
public final class ShapePath {

    /// One drawing step, in the path's own coordinates.
    public interface Operation {
        void applyTo(Path path);
    }

    public final List<Operation> operations = new ArrayList<>();
    public float startY;
    public float endX;
    public float endY;
    /// The heading of the last step, in degrees: 0 points right, 90 down.
    public float currentAngle;
    /// The heading that the path ends with.
    public float endAngle;

    /// Empties the path and starts it again at (0, startY) heading at startAngle.
    public void reset(float startY, float startAngle, float endAngle) {
        operations.clear();
        this.startY = startY;
        endX = 0f;
        endY = startY;
        currentAngle = startAngle;
        this.endAngle = endAngle;
    }

    public void lineTo(float x, float y) {
        operations.add(path -> path.lineTo(x, y));
        if (x != endX || y != endY) {
            currentAngle = (float) Math.toDegrees(Math.atan2(y - endY, x - endX));
        }
        endX = x;
        endY = y;
    }

    /// Adds the arc of the oval (left, top, right, bottom) from startAngle over sweepAngle
    /// degrees, joined to the current end by a line.
    public void addArc(float left, float top, float right, float bottom, float startAngle,
                       float sweepAngle) {
        operations.add(path -> path.arcTo(left, top, right, bottom, startAngle, sweepAngle, false));
        double end = Math.toRadians(startAngle + sweepAngle);
        endX = (left + right) / 2 + (right - left) / 2 * (float) Math.cos(end);
        endY = (top + bottom) / 2 + (bottom - top) / 2 * (float) Math.sin(end);
        currentAngle = startAngle + sweepAngle + (sweepAngle < 0 ? -90f : 90f);
    }

    /// Ends the path heading at angle.
    public void applyAngle(float angle) {
        endAngle = angle;
    }

    /// Replays the operations into path, mapped by matrix. The path is moved into this path's
    /// coordinates and back, so the operations continue its current contour.
    public void applyToPath(Matrix matrix, Path path) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        path.transform(inverse);
        for (Operation operation : operations) {
            operation.applyTo(path);
        }
        path.transform(matrix);
    }
}
