/*
 * Receives the MAX ad-view callbacks and sends each one to one of two handler sets chosen by kind:
 * 0 for the main screen's banner, any other value for the preview screen. Only two handlers act. A
 * kind 0 load failure replaces the main banner with a StartApp banner in the same container. A
 * hide for any other kind applies the live wallpaper and may then load an interstitial. Those two
 * handlers cast host to CountDownMainActivity and PreviewFragment, so host must match the kind it
 * is paired with.
 */
package app.dispatch;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.prinevex.christmascountdown.Constant;
import com.prinevex.christmascountdown.CountDownMainActivity;
import com.prinevex.christmascountdown.fragment.PreviewFragment;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerBase;

/**
 * Ad view listener: kind 0 falls back to a StartApp banner when the main
 * banner fails to load, other kinds continue the preview flow once the ad is hidden.
 */
public final class BannerAdListener implements MaxAdViewAdListener {

    /**
     * Compared only against 0, so every other value, negative ones included, goes to the preview
     * handlers through the default branches.
     */
    public final int kind;

    /**
     * Typed as Object so one listener type can serve both an activity and a fragment; a host of
     * the wrong type fails with ClassCastException only when a casting handler runs.
     */
    public final Object host;

    public BannerAdListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        switch (kind) {
            case 0 -> handleAdLoaded(maxAd);
            default -> handlePreviewAdLoaded(maxAd);
        }
    }

    private void handleAdLoaded(MaxAd maxAd) {
    }

    private void handlePreviewAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        switch (kind) {
            case 0 -> handleAdLoadFailed(adUnitId, error);
            default -> handlePreviewAdLoadFailed(adUnitId, error);
        }
    }

    private void handlePreviewAdLoadFailed(String adUnitId, MaxError error) {
    }

    private void handleAdLoadFailed(String adUnitId, MaxError error) {
        // Logs the error message and its numeric code, joined by ==>, before falling back.
        Log.e("EEEE", error.getMessage() + "==>" + error.getCode());
        CountDownMainActivity activity = (CountDownMainActivity) host;
        // Stops the MAX banner's periodic reloads, since its container is cleared and handed to
        // the fallback banner right after.
        activity.bannerAdView.stopAutoRefresh();
        ViewGroup adContainerView = activity.bannerContainer;
        // Removing every child leaves the fallback banner as the container's only view.
        adContainerView.removeAllViews();
        BannerBase banner = new Banner(activity);
        RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Set position of the banner
        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The load request starts before the banner is attached; the wrap-content, bottom-centred
        // params go in with addView.
        banner.loadAd();
        adContainerView.addView(banner, bannerParameters);
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
        switch (kind) {
            case 0 -> handleAdDisplayError(maxAd, error);
            default -> handlePreviewAdDisplayFailed(maxAd);
        }
    }

    private void handlePreviewAdDisplayFailed(MaxAd maxAd) {
    }

    private void handleAdDisplayError(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        switch (kind) {
            case 0 -> handleAdClicked(ad);
            default -> handlePreviewAdClicked(ad);
        }
    }

    private void handlePreviewAdClicked(MaxAd ad) {
    }

    private void handleAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
        switch (kind) {
            case 0 -> handleAdExpanded(ad);
            default -> handlePreviewAdExpanded(ad);
        }
    }

    private void handlePreviewAdExpanded(MaxAd ad) {
    }

    private void handleAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        switch (kind) {
            case 0 -> handleAdCollapsed(ad);
            default -> handlePreviewAdCollapsed(ad);
        }
    }

    private void handlePreviewAdCollapsed(MaxAd ad) {
    }

    private void handleAdCollapsed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        switch (kind) {
            case 0 -> handleAdHidden(ad);
            default -> handlePreviewAdHidden(ad);
        }
    }

    private void handlePreviewAdHidden(MaxAd ad) {
        PreviewFragment fragment = (PreviewFragment) host;
        fragment.applyLiveWallpaper();
        // requireContext throws if the fragment is no longer attached. The interstitial is
        // requested only when a network is available, while the wallpaper is applied either way.
        if(Constant.isNetworkAvailable(fragment.requireContext())) {
            fragment.loadInterstitialAd();
        }
    }

    private void handleAdHidden(MaxAd ad) {
    }
}
