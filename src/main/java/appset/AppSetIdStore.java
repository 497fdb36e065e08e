package appset;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Keeps this app's app set id, with its creation and last-use times, in the app_set_id_storage
 * preferences (DispatchRunnable kind 20).
 */
public final class AppSetIdStore {
    public final Context context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    /**
     * Records now as the id's last use, which moves its expiry on.
     */
    public static void touchLastUsedTime(Context context) throws AppSetIdException {
        if (!preferences(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            Log.e("AppSet", "Failed to store app set ID last used time for App " + context.getPackageName());
            throw new AppSetIdException("Failed to store the app set ID last used time.");
        }
    }
}
