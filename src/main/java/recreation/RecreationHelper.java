package recreation;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * ActivityThread's performStopActivity, found by reflection, with which a recreated activity is
 * stopped (DispatchRunnable kind 9). Null where the platform lacks that form.
 */
public final class RecreationHelper {
    public static final Method performStopThreeParams = findPerformStop(IBinder.class, boolean.class, String.class);
    public static final Method performStopTwoParams = findPerformStop(IBinder.class, boolean.class);

    private RecreationHelper() {
    }

    private static Method findPerformStop(Class<?>... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable th) {
            return null;
        }
    }
}
