/*
 * Receives native-ad results and routes them by kind: 0 goes to the host's main slot, any other
 * value to its preview slot. A successful load destroys the ad already in that slot through the
 * slot's loader and stores the new one. It then makes the ad view the container's only child. A
 * failure logs the error and adds a StartApp MREC to the container instead.
 */
package app.dispatch;

import android.util.Log;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.prinevex.christmascountdown.CountDownMainActivity;

/**
 * Shows a loaded native ad in its container, or an MREC banner when loading fails.
 */
public final class NativeAdLoadListener extends MaxNativeAdListener {

    /**
     * Kind 0 casts host to CountDownMainActivity, so a plain BaseAdActivity host needs a nonzero
     * kind.
     */
    public final int kind;

    public final BaseAdActivity host;

    public final LinearLayout adContainer;

    public NativeAdLoadListener(BaseAdActivity host, LinearLayout adContainer, int kind) {
        this.kind = kind;
        this.host = host;
        this.adContainer = adContainer;
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        switch (kind) {
            case 0 -> handleMainLoadFail(adUnitId, error);
            default -> handlePreviewLoadFail(adUnitId, error);
        }
    }

    private void handleMainLoadFail(String adUnitId, MaxError error) {
        Log.e("EEEE", error.getMessage() + "==>" + error.getCode());
        ((CountDownMainActivity) host).addMrecAd(adContainer);
    }

    private void handlePreviewLoadFail(String adUnitId, MaxError error) {
        Log.e("EEEE", error.getMessage() + "==>" + error.getCode());
        host.addMrecAd(adContainer);
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd maxAd) {
        switch (kind) {
            case 0 -> handleMainLoadSuccess(nativeAdView, maxAd);
            default -> handlePreviewLoadSuccess(nativeAdView, maxAd);
        }
    }

    private void handleMainLoadSuccess(MaxNativeAdView nativeAdView, MaxAd maxAd) {
        CountDownMainActivity activity = (CountDownMainActivity) host;
        // The old ad is destroyed before its reference is overwritten; after the assignment,
        // nothing here can reach it.
        if (activity.mainAd != null) {
            activity.mainAdLoader.destroy(activity.mainAd);
        }
        activity.mainAd = maxAd;
        // Clearing first also removes an MREC left by an earlier failed load.
        adContainer.removeAllViews();
        adContainer.addView(nativeAdView);
    }

    private void handlePreviewLoadSuccess(MaxNativeAdView nativeAdView, MaxAd maxAd) {
        if (host.previewAd != null) {
            host.previewAdLoader.destroy(host.previewAd);
        }
        host.previewAd = maxAd;
        adContainer.removeAllViews();
        adContainer.addView(nativeAdView);
    }
}
