package app.messaging;

import app.animation.Interpolators;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

public abstract class MainThreadHandler {
  /**
   * Reading MODE_NONE never runs the static block, since it is a compile-time constant.
   */
  public static final int MODE_NONE = 0;

  static {
    LinearInterpolator interpolator = Interpolators.LINEAR;
    new Handler(Looper.getMainLooper(), new MessageDispatcher(0));
  }
}
