// Stand-in for AppLovin MAX's banner view (ad service, not rebuilt: no ad network here).
// Every load reports "no fill" to the listener on the main thread; nothing is ever shown.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.util.function.Supplier;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        postNoFill(adUnitId, () -> listener);
    }

    /** Tells the listener that is set by then, on the main thread, that no ad filled the load. */
    static void postNoFill(String adUnitId, Supplier<MaxAdViewAdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener.get() != null) {
                listener.get().onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No fill"));
            }
        });
    }

    /** Nothing refreshes here: no ad is ever shown. */
    public void stopAutoRefresh() {
    }
}
