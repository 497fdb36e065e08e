package app.shape;

import android.graphics.Matrix;

import java.util.List;

/// The operations of a [ShapePath] with the matrix that placed them in an outline, kept after
/// the path itself is reused.
public final class ShapePathSnapshot {

    public final List<ShapePath.Operation> operations;
    public final Matrix matrix;

    public ShapePathSnapshot(List<ShapePath.Operation> operations, Matrix matrix) {
        this.operations = operations;
        this.matrix = matrix;
    }
}
