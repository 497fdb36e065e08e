package bitmaps;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether images may be decoded to hardware bitmaps: blocked until the first frame is drawn.
 */
public final class BitmapConfigState {
    private static final BitmapConfigState INSTANCE = new BitmapConfigState();

    public final AtomicBoolean hardwareAllowed = new AtomicBoolean();

    public static BitmapConfigState getInstance() {
        return INSTANCE;
    }
}
