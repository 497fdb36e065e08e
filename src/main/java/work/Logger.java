package work;

import android.util.Log;

/**
 * WorkManager's log: writes to android.util.Log what is at or above loggingLevel.
 */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    // the lowest android.util.Log priority that is written
    public volatile int loggingLevel = Log.INFO;

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        if (this.loggingLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public void error(String tag, String message) {
        if (this.loggingLevel <= Log.ERROR) {
            Log.e(tag, message);
        }
    }

    public void errorWithCause(String tag, String message, Throwable cause) {
        if (this.loggingLevel <= Log.ERROR) {
            Log.e(tag, message, cause);
        }
    }
}
