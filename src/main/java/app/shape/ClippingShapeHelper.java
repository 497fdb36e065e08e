package app.shape;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

/// A [ShapeOutlineHelper] that clips the view through a round-rect outline
/// where the shape allows it, and otherwise leaves clipping to drawing.
public final class ClippingShapeHelper extends ShapeOutlineHelper {

  public float cornerRadius = 0f;
  public boolean clipApplied = false;

  /**
   * The provider is registered at construction, so the view reads its outline from this helper.
   */
  public ClippingShapeHelper(NavigationView view) {
    setupOutlineProvider(view);
  }

  private void setupOutlineProvider(View view) {
    view.setOutlineProvider(new ShapeOutlineProvider(this, 0));
  }

  @Override
  public boolean shouldClipToOutline() {
    // Drawing has to clip when no fitting outline was found or hasShadow is set.
    return !clipApplied || hasShadow;
  }

  @Override
  public void updateOutline(NavigationView view) {
    // The radius defaults to the right edge size, or 0 when there is no model.
    float baseRadius = 0f;
    if (shapeAppearance != null && bounds != null) {
      baseRadius = shapeAppearance.rightEdge.getEdgeSize(bounds);
    }
    this.cornerRadius = baseRadius;

    boolean isRoundRect = !bounds.isEmpty() && shapeAppearance != null && shapeAppearance.isRoundRect(bounds);

    if (isRoundRect) {
        this.clipApplied = true;
    } else if (!bounds.isEmpty() && shapeAppearance != null && allowsIntersectionClip && !shapeAppearance.isRoundRect(bounds) && shapeAppearance.topLeftCorner instanceof RoundedCornerTreatment && shapeAppearance.topRightCorner instanceof RoundedCornerTreatment && shapeAppearance.bottomLeftCorner instanceof RoundedCornerTreatment && shapeAppearance.bottomRightCorner instanceof RoundedCornerTreatment) {
        // Shapes rounded on one side only: grow the bounds by the radius so
        // that a round rect outline matches
        float topR = shapeAppearance.topEdge.getEdgeSize(bounds);
        float rightR = shapeAppearance.rightEdge.getEdgeSize(bounds);
        float leftR = shapeAppearance.leftEdge.getEdgeSize(bounds);
        float bottomR = shapeAppearance.bottomEdge.getEdgeSize(bounds);
        // Each branch grows bounds in place towards a square side. Example: right and bottom both
        // 16 with top and left 0 move left out by 16 with radius 16. A later call starts from the
        // grown rectangle.
        if (topR == 0f && leftR == 0f && rightR == bottomR) {
            bounds.set((bounds.left - rightR), bounds.top, bounds.right, bounds.bottom);
            this.cornerRadius = rightR;
            this.clipApplied = true;
        } else if (topR == 0f && rightR == 0f && leftR == bottomR) {
            bounds.set(bounds.left, (bounds.top - leftR), bounds.right, bounds.bottom);
            this.cornerRadius = leftR;
            this.clipApplied = true;
        } else if (rightR == 0f && bottomR == 0f && topR == leftR) {
            bounds.set(bounds.left, bounds.top, bounds.right + topR, bounds.bottom);
            this.cornerRadius = topR;
            this.clipApplied = true;
        } else if (leftR == 0f && bottomR == 0f && topR == rightR) {
            bounds.set(bounds.left, bounds.top, bounds.right, bounds.bottom + topR);
            this.cornerRadius = topR;
            this.clipApplied = true;
        } else {
            // Other mixes of sizes have no round-rect equivalent, so drawing has to clip.
            this.clipApplied = false;
        }
    } else {
        this.clipApplied = false;
    }

    // Apply to View
    view.setClipToOutline(!shouldClipToOutline());

    // Trigger hardware outline update or software invalidate
    if (shouldClipToOutline()) {
      view.invalidate();
    } else {
      view.invalidateOutline();
    }
  }
}
