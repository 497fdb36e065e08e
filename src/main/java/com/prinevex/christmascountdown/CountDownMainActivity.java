/*
 * Builds the main screen: three buttons swap the fragment in fragment_container, back presses go
 * to a ListenerRegistry, and a banner is added below only when the ads settings were read and are
 * enabled. The settings come from the static Constant fields, which the splash fills before this
 * screen starts.
 */
package com.prinevex.christmascountdown;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.dispatch.BannerAdListener;
import app.dispatch.BaseAdActivity;
import app.dispatch.ListenerRegistry;
import app.dispatch.UrlOpeningWebViewClient;

import com.applovin.mediation.ads.MaxAdView;
import com.prinevex.christmascountdown.fragment.CustomizationFragment;
import com.prinevex.christmascountdown.fragment.PreviewFragment;

/**
 * The main screen: the customization and the preview, a privacy page, a banner at the bottom, and
 * the exit dialog on back.
 */
public class CountDownMainActivity extends BaseAdActivity {

    public MaxAdView bannerAdView;
    public RelativeLayout bannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bannerContainer = findViewById(R.id.banner_container);
        findViewById(R.id.btn_customize).setOnClickListener(v -> showFragment(new CustomizationFragment()));
        findViewById(R.id.btn_preview).setOnClickListener(v -> showFragment(new PreviewFragment()));
        findViewById(R.id.btn_privacy).setOnClickListener(v -> showPrivacyPolicy());
        getOnBackPressedDispatcher().addCallback(this, new ListenerRegistry(this));
        // Only on first creation; after recreation the fragment manager restores the fragment that
        // was shown, and adding another here would replace it.
        if (savedInstanceState == null) {
            showFragment(new CustomizationFragment());
        }
        // adsModel stays null when the settings could not be read, so this check guards every use
        // of the banner ad unit id below.
        if (Constant.adsModel != null && Constant.adsModel.isStatus()) {
            bannerAdView = new MaxAdView(Constant.bannerAdUnitId, this);
            bannerAdView.setListener(new BannerAdListener(this, 0));
            // The banner fills the container's width at the fixed banner_height dimension.
            bannerContainer.addView(bannerAdView, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.banner_height)));
            bannerAdView.loadAd();
        }
    }

    public void showFragment(Fragment fragment) {
        // replace removes whatever fragment the container holds, so one fragment shows at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    /** Opens the settings' privacy_policy_link in a WebView that keeps every link inside it. */
    public void showPrivacyPolicy() {
        WebView webView = new WebView(this);
        webView.setWebViewClient(new UrlOpeningWebViewClient());
        webView.loadUrl(Constant.adsModel.getDataModel().getPrivacy_policy_link());
        Dialog dialog = new Dialog(this);
        dialog.setContentView(webView);
        dialog.show();
    }
}
