/*
 * Checks shape path building and view outlines with native graphics. A 100 by 50 box and models
 * built from one corner treatment plus four numbers go into buildShapePath. Its path is checked
 * for length, bounds and which points it covers, and the listener snapshots are replayed into
 * paths to read their bounds. ClippingShapeHelper is checked for when it clips to a round-rect
 * outline, when it widens its bounds for a shape rounded on one side, and when it turns outline
 * clipping off. PathOutlineHelper and Chip cover the other outline provider kinds.
 */
package app.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.corner.CornerTreatment;
import app.listener.PathListenerHolder;

import com.google.android.material.chip.Chip;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeOutlineTest {

    /**
     * BOUNDS and AREA are the same 100 by 50 box in float and int form; built paths are rounded
     * and compared against AREA.
     */
    private static final RectF BOUNDS = new RectF(0, 0, 100, 50);
    private static final Rect AREA = new Rect(0, 0, 100, 50);
    private static final ShapeAppearanceModel SQUARE =
            model(new CornerTreatment(), 10, 10, 10, 10);
    private static final ShapeAppearanceModel ROUNDED =
            model(new RoundedCornerTreatment(), 10, 10, 10, 10);

    /**
     * Puts the same corner treatment at all four corners and passes the four numbers to the edge
     * treatments in top, right, bottom, left order.
     */
    private static ShapeAppearanceModel model(CornerTreatment corner, float top, float right,
                                              float bottom, float left) {
        return new ShapeAppearanceModel(corner, corner, corner, corner, new EdgeTreatment(top),
                new EdgeTreatment(right), new EdgeTreatment(bottom), new EdgeTreatment(left));
    }

    private static NavigationView view() {
        return new NavigationView(RuntimeEnvironment.getApplication());
    }

    /**
     * Asks the view's own provider to fill a fresh Outline, so the result reflects the view's
     * current state.
     */
    private static Outline outlineOf(View view) {
        Outline outline = new Outline();
        view.getOutlineProvider().getOutline(view, outline);
        return outline;
    }

    /// The bounds of path, rounded to whole pixels.
    private static Rect boundsOf(Path path) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        Rect rect = new Rect();
        bounds.round(rect);
        return rect;
    }

    /**
     * A built path must be closed, within half a pixel of the expected perimeter, bounded by AREA
     * and contain the centre. Points (1,1) and (98,48) are inside only for square corners, because
     * a rounded corner of 10 cuts them off.
     */
    private static void assertOutline(Path path, float length, boolean cornerInside) {
        PathMeasure measure = new PathMeasure(path, false);
        assertTrue(measure.isClosed());
        // Curves are measured along chords, a little short of their length.
        assertEquals(length, measure.getLength(), 0.5f);
        assertEquals(AREA, boundsOf(path));
        Region region = new Region();
        // Clipping the region to AREA turns the path into pixels, so individual points can be
        // tested.
        region.setPath(path, new Region(AREA));
        assertTrue(region.contains(50, 25));
        assertEquals(cornerInside, region.contains(1, 1));
        assertEquals(cornerInside, region.contains(98, 48));
    }

    /**
     * Replays the recorded operations into a new path and then applies the snapshot's matrix,
     * which places the piece where it sits in the whole shape.
     */
    private static Rect replay(ShapePathSnapshot snapshot) {
        Path path = new Path();
        for (ShapePath.Operation operation : snapshot.operations) {
            operation.applyTo(path);
        }
        path.transform(snapshot.matrix);
        return boundsOf(path);
    }

    @Test
    public void buildShapePathOutlinesSquareAndRoundedCorners() {
        Path path = new Path();
        ShapeOutlineRenderer.pathBuilder.buildShapePath(SQUARE, 1f, BOUNDS, null, path);
        // Square corners give a perimeter of 2 × (100 + 50) = 300.
        assertOutline(path, 300f, true);

        ShapeOutlineRenderer.pathBuilder.buildShapePath(ROUNDED, 1f, BOUNDS, null, path);
        // Four corners of radius 10 take 80 off the straight sides, 300 − 80 = 220. They add four
        // quarter circles, one full circumference of 2π × 10 = 20π.
        assertOutline(path, 220f + 20f * (float) Math.PI, false);
    }

    @Test
    public void buildShapePathFillsTheListenerSnapshots() {
        PathListenerState state = new PathListenerState();
        // Sets bits 0 through 7 so the test can see the build clear all of them.
        state.clipFlags.set(0, 8);
        ShapeOutlineRenderer.pathBuilder.buildShapePath(
                ROUNDED, 1f, BOUNDS, new PathListenerHolder(state), new Path());
        assertTrue(state.clipFlags.isEmpty());
        // A later build reuses the builder's paths; the snapshots keep what they copied.
        ShapeOutlineRenderer.pathBuilder.buildShapePath(
                ROUNDED, 1f, new RectF(0, 0, 30, 30), null, new Path());
        // The top-right corner, then the right edge down to the bottom-right corner.
        assertEquals(new Rect(90, 0, 100, 10), replay(state.cornerSnapshots[0]));
        // Edge snapshot 0 is the vertical line at x = 100 between the two right-hand corners, y 10
        // to 40.
        assertEquals(new Rect(100, 10, 100, 40), replay(state.edgeSnapshots[0]));
        // Corner snapshot 2 falls in the bottom-left 10 by 10 square.
        assertEquals(new Rect(0, 40, 10, 50), replay(state.cornerSnapshots[2]));
    }

    @Test
    public void clippingHelperClipsARoundRectByItsOutline() {
        NavigationView view = view();
        ClippingShapeHelper helper = new ClippingShapeHelper(view);
        helper.shapeAppearance = ROUNDED;
        helper.bounds.set(BOUNDS);
        // With four equal rounded corners the outline can be a round rect: rect AREA, radius 10.
        helper.updateOutline(view);

        assertTrue(view.getClipToOutline());
        Outline outline = outlineOf(view);
        Rect rect = new Rect();
        assertTrue(outline.getRect(rect));
        assertEquals(AREA, rect);
        assertEquals(10f, outline.getRadius(), 0f);
    }

    @Test
    public void clippingHelperGrowsTheBoundsOfAShapeRoundedOnOneSide() {
        NavigationView view = view();
        ClippingShapeHelper helper = new ClippingShapeHelper(view);
        // Allowing intersection clipping lets the helper handle a shape rounded on one side only.
        helper.allowsIntersectionClip = true;
        // With top and left at 0 and right and bottom at 16, the helper moves the left edge out by
        // 16 to −16. This puts the round rect's left corners outside the view's area, with radius
        // 16.
        helper.shapeAppearance = model(new RoundedCornerTreatment(), 0, 16, 16, 0);
        helper.bounds.set(BOUNDS);
        helper.updateOutline(view);

        assertTrue(view.getClipToOutline());
        assertEquals(new RectF(-16, 0, 100, 50), helper.bounds);
        assertEquals(16f, outlineOf(view).getRadius(), 0f);
    }

    @Test
    public void clippingHelperClipsByDrawingForOtherShapesOrAShadow() {
        NavigationView view = view();
        ClippingShapeHelper helper = new ClippingShapeHelper(view);
        helper.allowsIntersectionClip = true;
        helper.bounds.set(BOUNDS);
        // Top 4 with right and bottom 16 leaves no single round rect to use, so outline clipping
        // is off and the bounds stay unchanged.
        helper.shapeAppearance = model(new RoundedCornerTreatment(), 4, 16, 16, 0);
        helper.updateOutline(view);
        assertFalse(view.getClipToOutline());
        assertEquals(BOUNDS, helper.bounds);

        // Square corners turn outline clipping off, and so does a shadow on a rounded shape.
        helper.shapeAppearance = SQUARE;
        helper.updateOutline(view);
        assertFalse(view.getClipToOutline());

        helper.shapeAppearance = ROUNDED;
        helper.hasShadow = true;
        helper.updateOutline(view);
        assertFalse(view.getClipToOutline());
    }

    @Test
    public void updateOutlinePathLeavesInvertedBoundsAlone() {
        InvalidatingShapeHelper helper = new InvalidatingShapeHelper();
        helper.shapeAppearance = SQUARE;
        helper.outlinePath.addCircle(5, 5, 5, Path.Direction.CW);
        // Left 100 and right 0 make an inverted box; the update leaves the circle already in the
        // path as it was.
        helper.bounds.set(100, 0, 0, 50);
        helper.updateOutlinePath();
        assertEquals(new Rect(0, 0, 10, 10), boundsOf(helper.outlinePath));
    }

    @Test
    public void eachProviderKindTakesItsOwnersOutline() {
        // Kind 0 without a model leaves the outline as it was.
        NavigationView view = view();
        new ClippingShapeHelper(view);
        assertTrue(outlineOf(view).isEmpty());

        // Kind 1: the helper's path, once built.
        view = view();
        // The outline stays empty until updateOutline builds the helper's path.
        PathOutlineHelper helper = new PathOutlineHelper(view);
        assertTrue(outlineOf(view).isEmpty());
        helper.shapeAppearance = ROUNDED;
        helper.bounds.set(BOUNDS);
        helper.updateOutline(view);
        assertTrue(view.getClipToOutline());
        Outline outline = outlineOf(view);
        // The outline then holds the path itself, and its bounds match AREA.
        assertEquals(Outline.MODE_PATH, outline.mMode);
        assertEquals(AREA, boundsOf(outline.mPath));

        // Kind 2: the chip's drawable, or a transparent outline without one.
        Chip chip = new Chip(RuntimeEnvironment.getApplication());
        // Alpha is set to 1 first, so reading back 0 shows the chip's provider set it.
        outline.setAlpha(1f);
        chip.getOutlineProvider().getOutline(chip, outline);
        assertEquals(0f, outline.getAlpha(), 0f);
        // Once the chip has a drawable, the outline takes that drawable's bounds.
        chip.chipDrawable = new ColorDrawable(0xff000000);
        chip.chipDrawable.setBounds(0, 0, 40, 20);
        Rect rect = new Rect();
        assertTrue(outlineOf(chip).getRect(rect));
        assertEquals(new Rect(0, 0, 40, 20), rect);
    }
}
