// Stand-in for AppLovin MAX's interstitial (ad service, not rebuilt: no ad network here).
// A load reports "no fill"; the ad is ready only when a test's own call says so, and showing a
// ready ad displays nothing and reports it hidden at once.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxAdView.postNoFill(adUnitId, () -> listener);
    }

    public boolean isReady() {
        return ready;
    }

    /** Only tests call this: no ad network fills an ad here. */
    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void showAd(Activity activity) {
        MaxAd ad = new MaxAd() {
        };
        if (!ready) {
            listener.onAdDisplayFailed(ad, new MaxError(MaxError.NO_FILL, "Ad not ready"));
            return;
        }
        ready = false;
        listener.onAdDisplayed(ad);
        listener.onAdHidden(ad);
    }
}
