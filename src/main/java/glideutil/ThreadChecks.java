package glideutil;

import com.bumptech.glide.util.Util;

public final class ThreadChecks {
    private ThreadChecks() {
    }

    /**
     * Throws IllegalArgumentException off the main thread.
     */
    public static void assertMainThread() {
        Util.assertMainThread();
    }
}
