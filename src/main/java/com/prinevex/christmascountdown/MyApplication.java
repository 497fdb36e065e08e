package com.prinevex.christmascountdown;

import android.app.Application;
import android.graphics.Typeface;

import app.dispatch.SdkInitLogger;

import com.applovin.sdk.AppLovinSdk;

import java.io.IOException;
import java.util.Arrays;

/**
 * Loads the fonts that the countdowns are drawn in and starts the ad SDK.
 */
public class MyApplication extends Application {

    /** The fixed font of the splash's and the preview's countdown. */
    public static Typeface countdownFont;

    /** The font the user chose (font_position in PREF_WALL, an index into the sorted assets/fonts). */
    public static Typeface typeface;

    @Override
    public void onCreate() {
        super.onCreate();
        countdownFont = Typeface.createFromAsset(getAssets(), "countdown.ttf");
        try {
            String[] fonts = getAssets().list("fonts");
            Arrays.sort(fonts);
            int position = getSharedPreferences("PREF_WALL", MODE_PRIVATE).getInt("font_position", 0);
            typeface = Typeface.createFromAsset(getAssets(), "fonts/" + fonts[position]);
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppLovinSdk.initializeSdk(this, new SdkInitLogger());
    }
}
