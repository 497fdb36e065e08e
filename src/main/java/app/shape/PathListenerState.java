package app.shape;

import java.util.BitSet;

/// What [CornerPathBuilder] reports on each build: a snapshot of each corner and each edge, and
/// one flag each (0 to 3 the corners, 4 to 7 the edges), cleared when it is built.
public final class PathListenerState {

    public final BitSet clipFlags = new BitSet(8);
    public final ShapePathSnapshot[] cornerSnapshots = new ShapePathSnapshot[4];
    public final ShapePathSnapshot[] edgeSnapshots = new ShapePathSnapshot[4];
}
