/*
 * Builds the splash screen under Robolectric, runs its main looper and checks what it shows and
 * what it starts. The timer style saved in the PREF_WALL preferences picks the view that fills
 * timerContainer, and that view is checked against a fresh RemainingTime. After SPLASH_DELAY the
 * splash starts the main activity and finishes. A lowered installed version code makes it show an
 * update dialog instead, and both of its buttons are checked.
 */
package com.prinevex.christmascountdown;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.dispatch.RemainingTime;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears the static ads settings, so the later assertion shows that this run of the splash
        // loaded them.
        Constant.adsModel = null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSavedStyleReadsTheSettingsAndHandsOver() {
        // Style 2 shows the weeks, the days after the weeks, and the hours.
        app.getSharedPreferences("PREF_WALL", 0).edit().putInt("count_timer_position", 2).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the posted work so the timer view and the settings are in place before they are
        // read.
        shadowOf(getMainLooper()).idle();

        View timer = splash.timerContainer.getChildAt(0);
        RemainingTime left = new RemainingTime();
        assertEquals(String.valueOf(left.weeks), text(timer, R.id.timer_weeks));
        assertEquals(String.valueOf(left.daysAfterWeeks), text(timer, R.id.timer_days));
        assertEquals(String.valueOf(left.hours), text(timer, R.id.timer_hours));
        assertTrue(Constant.adsModel.isStatus());
        assertEquals("preview-interstitial", Constant.interstitialAdUnitId);
        assertEquals("exit-native", Constant.nativeAdUnitId);

        // Advances the looper's clock by the splash delay so the delayed hand-over runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(CountDownMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Empties the container and lets two more seconds pass; a count of zero shows that the
        // finished splash adds no further timer views.
        splash.timerContainer.removeAllViews();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, splash.timerContainer.getChildCount());
    }

    @Test
    public void totalSecondsStyleShowsTheSecondsLeft() {
        app.getSharedPreferences("PREF_WALL", 0).edit().putInt("count_timer_position", 4).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        long shown = Long.parseLong(text(splash.timerContainer.getChildAt(0), R.id.timer_seconds));
        // Allows one second of drift, because the clock may tick between drawing the splash and
        // creating this RemainingTime.
        assertTrue(Math.abs(new RemainingTime().totalSeconds - shown) <= 1);
    }

    @Test
    public void newerVersionAsksToUpdateOrExit() throws Exception {
        // This must be set before the activity is built. A version code of 0 makes the splash find
        // a newer version and show its dialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // getNextStartedActivity takes the intent off Robolectric's queue, so the later null check
        // sees only what starts after this point.
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.prinevex.christmascountdown", store.getDataString());
        assertFalse(splash.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Exiting finishes the splash, and idling past the splash delay shows that the hand-over
        // to the main activity never starts.
        assertTrue(splash.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
