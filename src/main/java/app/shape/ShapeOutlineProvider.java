package app.shape;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

/// A [ViewOutlineProvider] that takes its outline from its owner, chosen by
/// kind: a [ClippingShapeHelper], a [PathOutlineHelper] or a [Chip].
public final class ShapeOutlineProvider extends ViewOutlineProvider {

    /**
     * Kind 0 expects a ClippingShapeHelper owner, kind 1 a PathOutlineHelper, and any other kind a
     * Chip. Any other owner type fails the cast.
     */
    public final Object owner;
    public final int kind;

    public ShapeOutlineProvider(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Dispatch based on the owner kind
        switch (kind) {
            case 0 -> {
                // Delegate to ClippingShapeHelper logic
                ClippingShapeHelper helper = (ClippingShapeHelper) owner;
                // Returning here leaves the outline exactly as it was passed in.
                if (helper.shapeAppearance == null || helper.bounds.isEmpty())
                    return;

                // The bounds are truncated to int, so a left of 10.7 becomes 10.
                outline.setRoundRect(
                        (int) helper.bounds.left,
                        (int) helper.bounds.top,
                        (int) helper.bounds.right,
                        (int) helper.bounds.bottom,
                        helper.cornerRadius);
            }
            case 1 -> {
                // Delegate to PathOutlineHelper logic
                PathOutlineHelper helper = (PathOutlineHelper) owner;
                // An empty path leaves the outline untouched.
                if (!helper.outlinePath.isEmpty()) {
                    outline.setPath(helper.outlinePath);
                }
            }
            default -> {
                Chip chip = (Chip) owner;
                if (chip.chipDrawable != null) {
                    chip.chipDrawable.getOutline(outline);
                } else {
                    // When chipDrawable is null, the outline is given alpha 0.
                    outline.setAlpha(0f);
                }
            }
        }
    }
}
