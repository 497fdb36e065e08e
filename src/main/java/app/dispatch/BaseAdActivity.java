/*
 * Base activity that owns two native-ad slots, a main and a preview pair of loader and ad.
 * NativeAdLoadListener fills these slots, and this class releases them in onDestroy. The exit
 * dialog drives the main slot: it creates a fresh loader and loads into a new view from
 * createNativeAdView. The listener then either shows the loaded ad in the dialog's container or
 * falls back to addMrecAd. Because of the casts in showExitDialog, only a CountDownMainActivity
 * can call it.
 */
package app.dispatch;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.prinevex.christmascountdown.Constant;
import com.prinevex.christmascountdown.CountDownMainActivity;
import com.prinevex.christmascountdown.R;
import com.prinevex.christmascountdown.models.AdsModel;
import com.startapp.sdk.ads.banner.Mrec;

public abstract class BaseAdActivity extends BaseActivity {
    /**
     * Each ad is destroyed through the loader that produced it; the main loader is replaced each
     * time the exit dialog loads an ad.
     */
    public MaxNativeAdLoader previewAdLoader, mainAdLoader;
    public MaxAd previewAd, mainAd;

    @Override
    public void onDestroy() {
        // Destroy runs only for a slot that holds an ad, and before the superclass tears the
        // activity down.
        if (previewAd != null) previewAdLoader.destroy(previewAd);
        if (mainAd != null) mainAdLoader.destroy(mainAd);
        super.onDestroy();
    }

    /**
     * Returns a new view on every call, so each load request gets its own view. The binder maps
     * the ad's title, body, advertiser, icon, media, options and call-to-action to view ids in
     * max_native_ad.
     */
    public final MaxNativeAdView createNativeAdView() {
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.max_native_ad)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();
        return new MaxNativeAdView(binder, this);
    }

    public void showExitDialog() {
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_dialog);
        // Not cancelable, so back presses and outside touches leave it open; only its two buttons
        // close it.
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView txt_title = dialog.findViewById(R.id.txt_title);
        TextView txt_msg = dialog.findViewById(R.id.txt_msg);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Button btn_okey = dialog.findViewById(R.id.btn_okey);
        LinearLayout adContainer = dialog.findViewById(R.id.native_ad_container);
        // The ad container is shown only when a network is available, an ads model is loaded and
        // its status is true. Each failing check sets GONE, so the empty container takes no space.
        if (Constant.isNetworkAvailable(this)) {
            AdsModel adsModel = Constant.adsModel;
            if (adsModel != null) {
                if (adsModel.isStatus()) {
                    adContainer.setVisibility(View.VISIBLE);
                    // Every call creates a new loader in mainAdLoader, so the ad of the one before
                    // is destroyed first by that loader. This activity must be a
                    // CountDownMainActivity for the casts here and below.
                    if (mainAd != null) {
                        mainAdLoader.destroy(mainAd);
                        mainAd = null;
                    }
                    mainAdLoader = new MaxNativeAdLoader(Constant.nativeAdUnitId, this);
                    mainAdLoader.setNativeAdListener(
                            new NativeAdLoadListener((CountDownMainActivity) this, adContainer, 0));
                    mainAdLoader.loadAd(createNativeAdView());
                } else {
                    adContainer.setVisibility(View.GONE);
                }
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }
        txt_title.setText("Exit");
        txt_msg.setText("Are you sure want to exit from app?");
        btn_okey.setText("Yes");
        btn_cancel.setText("No");
        btn_okey.setOnClickListener(new ExitClickListener((CountDownMainActivity) this, dialog));
        // Yes dismisses the dialog and finishes the activity; No only dismisses, since
        // DialogDismissClickListener dismisses for every kind.
        btn_cancel.setOnClickListener(new DialogDismissClickListener(dialog, 2));
    }

    public final void addMrecAd(final LinearLayout adContainer) {
        Mrec banner = new Mrec(this);
        RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Set position of the banner
        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Requests a 300 by 250 MREC and adds it to the given container after any views it already
        // holds.
        banner.loadAd(300, 250);
        adContainer.addView(banner, bannerParameters);
    }
}
