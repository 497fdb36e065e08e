/*
 * Opens the preview fragment from the main activity's preview button and checks three things: what
 * it draws, which ads it loads, and how its set-wallpaper button reaches the live wallpaper
 * chooser. setUp loads the ads settings before the activity is built, so ads start switched on.
 * Native graphics give the bitmaps real pixels, so the saved GIF and count box are checked by
 * their first pixel. The timer view is checked for its value and for being rebuilt each second.
 */
package com.prinevex.christmascountdown.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.dispatch.RemainingTime;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.prinevex.christmascountdown.Constant;
import com.prinevex.christmascountdown.CountDownMainActivity;
import com.prinevex.christmascountdown.GifWallpaperService;
import com.prinevex.christmascountdown.R;
import com.startapp.sdk.ads.banner.Mrec;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewFragmentTest {
    private CountDownMainActivity activity;

    @Before
    public void setUp() throws Exception {
        Constant.loadAdsSettings(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(CountDownMainActivity.class).setup().get();
    }

    private PreviewFragment openPreview() {
        activity.findViewById(R.id.btn_preview).performClick();
        shadowOf(getMainLooper()).idle();
        // Idles first, so the fragment transaction started by the click has replaced the
        // container's fragment.
        return (PreviewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private Intent clickSetWallpaper(PreviewFragment preview) {
        preview.setWallpaperText.performClick();
        shadowOf(getMainLooper()).idle();
        // Returns null when the click starts no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertOpensTheChooser(Intent intent) {
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
        // The chooser must name GifWallpaperService as the live wallpaper to preselect.
        assertEquals(new ComponentName(activity, GifWallpaperService.class),
                intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
    }

    @Test
    public void showsTheSavedGifAndBoxAndTicksTheSavedStyle() throws Exception {
        activity.getSharedPreferences("PREF_WALL", 0).edit().putInt("wall_position", 2)
                .putInt("count_box_position", 1).putInt("count_timer_position", 3).commit();
        PreviewFragment preview = openPreview();

        // Glide decodes on its own threads
        for (int i = 0; i < 250 && !(preview.previewImage.getDrawable() instanceof GifDrawable); i++) {
            // Waits at most 250 rounds of 20 ms, which is five seconds. If the GIF has not arrived
            // by then, the cast below throws ClassCastException.
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(0xFF0D47A1, ((GifDrawable) preview.previewImage.getDrawable()).getFirstFrame().getPixel(0, 0));
        // Masks off the alpha byte so only the colour is compared.
        assertEquals(0x263238, ((BitmapDrawable) preview.countBoxImage.getDrawable()).getBitmap().getPixel(0, 0) & 0xFFFFFF);

        View shown = preview.timerContainer.getChildAt(0);
        long minutes = Long.parseLong(((TextView) shown.findViewById(R.id.timer_total)).getText().toString());
        // Style 3 shows the total minutes here, and one minute of tolerance covers a tick between
        // the two reads.
        assertEquals(new RemainingTime().totalMinutes, minutes, 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A different child view after one second shows that the preview rebuilds the timer view
        // on each tick.
        assertNotSame(shown, preview.timerContainer.getChildAt(0));
    }

    @Test
    public void nativeAdLoadsOnlyWhileAdsAreOn() {
        // no native fill: the MREC takes the preview's container
        LinearLayout ads = openPreview().adContainer;
        assertTrue(ads.getChildAt(ads.getChildCount() - 1) instanceof Mrec);

        // Switching ads off in the shared settings leaves the ad container of a newly opened
        // preview empty.
        Constant.adsModel.setStatus(false);
        assertEquals(0, openPreview().adContainer.getChildCount());
    }

    @Test
    public void setWallpaperWithNoAdReadyOpensTheChooser() {
        assertOpensTheChooser(clickSetWallpaper(openPreview()));
    }

    @Test
    public void aReadyInterstitialAsksFirstAndSetsTheWallpaperOnceHidden() {
        PreviewFragment preview = openPreview();
        MaxInterstitialAd shownAd = preview.mInterstitialAd;
        // Marks the interstitial ready, so the click asks first instead of opening the chooser
        // straight away.
        shownAd.setReady(true);

        assertNull(clickSetWallpaper(preview));
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Declining closes the prompt and starts no activity.
        assertTrue(!prompt.isShowing() && shadowOf(activity).getNextStartedActivity() == null);

        clickSetWallpaper(preview);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertOpensTheChooser(shadowOf(activity).getNextStartedActivity());
        // Once the ad has been shown and reported hidden, the chooser opens and the fragment holds
        // a new interstitial in place of the shown one.
        assertNotSame(shownAd, preview.mInterstitialAd);
    }
}
