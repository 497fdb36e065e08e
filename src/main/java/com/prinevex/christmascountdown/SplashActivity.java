/*
 * Shows the splash while a ticker runs on the handler, reads the ads settings into Constant, and
 * then either asks about an update or schedules the hand-over to the main screen after
 * SPLASH_DELAY. The handler carries both runnables, so removing them from it stops the ticker and
 * cancels a pending hand-over.
 */
package com.prinevex.christmascountdown;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.dispatch.DispatchRunnable;
import app.dispatch.StoreDialogClickListener;

import java.io.IOException;

/**
 * Shows the countdown in the saved style while the ads settings are read, asks for an update when
 * the settings name a newer version, and then hands over to the main screen.
 */
public class SplashActivity extends AppCompatActivity {

    public static final long SPLASH_DELAY = 3000L;

    public SharedPreferences preferences;
    public LinearLayout timerContainer;

    /**
     * Created while the activity is constructed on the main thread, so it posts to the main
     * looper.
     */
    private final Handler handler = new Handler();
    private final DispatchRunnable ticker = new DispatchRunnable(this, 0, handler);
    private final Runnable handOver = this::openMainScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        preferences = getSharedPreferences("PREF_WALL", MODE_PRIVATE);
        timerContainer = findViewById(R.id.timer_container);
        handler.post(ticker);
        try {
            // Must run before isUpdateAvailable, which reads the settings; a failure is only
            // logged, leaving adsModel as it was.
            Constant.loadAdsSettings(this);
        } catch (IOException e) {
            Log.e("SplashActivity", "Cannot read the ads settings", e);
        }
        if (isUpdateAvailable()) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.update_title)
                    .setMessage(R.string.update_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.update_now, new StoreDialogClickListener(this, 0))
                    .setNegativeButton(R.string.update_exit, new StoreDialogClickListener(this, 1))
                    .show();
        } else {
            // The hand-over is scheduled only here; in the update branch the splash waits for a
            // dialog button instead.
            handler.postDelayed(handOver, SPLASH_DELAY);
        }
    }

    /** True when the settings' app_version is above the installed versionCode. */
    private boolean isUpdateAvailable() {
        // Missing settings or a failed package lookup count as no update, so the splash still
        // moves on. Example: app_version 5 against versionCode 4 gives true; 4 against 4 gives
        // false.
        if (Constant.adsModel == null || Constant.adsModel.getDataModel() == null) {
            return false;
        }
        try {
            int installed = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            return Constant.adsModel.getDataModel().getApp_version() > installed;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void openMainScreen() {
        handler.removeCallbacks(ticker);
        startActivity(new Intent(this, CountDownMainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Both are removed so neither runs after the activity is gone.
        handler.removeCallbacks(ticker);
        handler.removeCallbacks(handOver);
        super.onDestroy();
    }
}
