package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewSupport {
    // the property animators started on each view
    public static final WeakHashMap<View, Object> animatorMap = new WeakHashMap<>();

    private ViewSupport() {
    }
}
