package app.shape;

/// Holds the builder that outlines are made with.
public final class ShapeOutlineRenderer {

    /// Shared by all helpers: they build on the main thread, one outline at a time.
    public static final CornerPathBuilder pathBuilder = new CornerPathBuilder();

    private ShapeOutlineRenderer() {
    }
}
