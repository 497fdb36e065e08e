/*
 * Builds a main-looper Handler with a kind-0 MessageDispatcher when the class first loads.
 */
package app.messaging;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadHandler {
  public static final int MODE_NONE = 0;

  static {
    new Handler(Looper.getMainLooper(), new MessageDispatcher(0));
  }
}
