/*
 * Launches the main activity under Robolectric with ad settings loaded, then checks its screens,
 * back handling and privacy page. launch and pressBack idle the main looper after each step, so
 * posted work finishes before the assertions run. The tests cover the move from the customization
 * to the preview fragment and the single fallback banner. They also cover the exit dialog's two
 * buttons, when that dialog shows an ad, and the privacy WebView and its client.
 */
package com.prinevex.christmascountdown;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dispatch.UrlOpeningWebViewClient;

import com.prinevex.christmascountdown.fragment.CustomizationFragment;
import com.prinevex.christmascountdown.fragment.PreviewFragment;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.Mrec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CountDownMainActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Loads the ad settings before any activity starts; the tests below read and change
        // Constant.adsModel.
        Constant.loadAdsSettings(app);
    }

    private CountDownMainActivity launch() {
        CountDownMainActivity activity = Robolectric.buildActivity(CountDownMainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the latest dialog after the back press; callers use this return value after each
     * press instead of keeping an earlier dialog.
     */
    private Dialog pressBack(CountDownMainActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void opensTheScreensAndFallsBackToTheStartAppBanner() {
        CountDownMainActivity activity = launch();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CustomizationFragment);
        // Clicking preview replaces the fragment in fragment_container, and the idle lets that
        // transaction commit.
        activity.findViewById(R.id.btn_preview).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PreviewFragment);

        // the MAX banner has no fill, so the container holds only the StartApp banner
        assertEquals(1, activity.bannerContainer.getChildCount());
        assertTrue(activity.bannerContainer.getChildAt(0) instanceof Banner);
    }

    @Test
    public void backOpensTheExitDialog() {
        CountDownMainActivity activity = launch();
        Dialog dialog = pressBack(activity);
        assertTrue(dialog.isShowing());
        assertEquals("Exit", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());

        // Cancel closes the dialog and leaves the activity running; the second press's okay button
        // closes it and finishes the activity.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog = pressBack(activity);
        dialog.findViewById(R.id.btn_okey).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogShowsAnAdOnlyWithNetworkAndAdsOn() {
        CountDownMainActivity activity = launch();
        // no native fill: the MREC takes the container
        LinearLayout ads = pressBack(activity).findViewById(R.id.native_ad_container);
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertTrue(ads.getChildAt(ads.getChildCount() - 1) instanceof Mrec);

        // With ads off, the ad container is hidden even though a network is available.
        Constant.adsModel.setStatus(false);
        assertEquals(View.GONE, pressBack(activity).findViewById(R.id.native_ad_container).getVisibility());

        Constant.adsModel.setStatus(true);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With ads back on but no active network, the container is hidden as well.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(View.GONE, pressBack(activity).findViewById(R.id.native_ad_container).getVisibility());
    }

    @Test
    public void privacyPageLoadsTheSettingsLink() {
        CountDownMainActivity activity = launch();
        activity.findViewById(R.id.btn_privacy).performClick();
        // The privacy page is a dialog, and the first child of its content view is the WebView.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        WebView web = (WebView) content.getChildAt(0);
        // The URL loaded is the privacy link from the loaded ad settings.
        assertEquals(Constant.adsModel.getDataModel().getPrivacy_policy_link(), shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient() instanceof UrlOpeningWebViewClient);

        // a tapped link is loaded by the client alone: the WebView is told not to load it again
        String link = Constant.adsModel.getDataModel().getPrivacy_policy_link() + "#more";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
    }
}
