package com.prinevex.christmascountdown;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import app.dispatch.GifCountdownEngine;
import app.dispatch.WallpaperPreferenceListener;

import java.io.IOException;

/**
 * The live wallpaper: plays the chosen GIF with the chosen count box and countdown over it.
 */
public class GifWallpaperService extends WallpaperService {

    /** Runs the engines' frame tickers on the main thread. */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** The wallpaper GIFs; wall_position in PREF_WALL indexes them. */
    public static final int[] gifResIds = {
            R.raw.wallpaper_gif_1, R.raw.wallpaper_gif_2, R.raw.wallpaper_gif_3,
            R.raw.wallpaper_gif_4, R.raw.wallpaper_gif_5, R.raw.wallpaper_gif_6};

    /** The count boxes; count_box_position in PREF_WALL indexes them. */
    public static final int[] countBoxResIds = {R.drawable.count_box_1, R.drawable.count_box_2, R.drawable.count_box_3};

    public SharedPreferences prefs;

    // SharedPreferences holds its listeners weakly, so the service keeps this one.
    private WallpaperPreferenceListener preferenceListener;

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences("PREF_WALL", MODE_PRIVATE);
        preferenceListener = new WallpaperPreferenceListener(this);
        prefs.registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    @Override
    public Engine onCreateEngine() {
        try {
            return new GifCountdownEngine(this);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot open the wallpaper GIF", e);
        }
    }

    @Override
    public void onDestroy() {
        prefs.unregisterOnSharedPreferenceChangeListener(preferenceListener);
        super.onDestroy();
    }
}
