package com.prinevex.christmascountdown;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.prinevex.christmascountdown.models.AdsDataModel;
import com.prinevex.christmascountdown.models.AdsModel;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The ads settings that ship with the app (assets/ads_settings.json) and the ad unit ids taken
 * from them.
 */
public class Constant {

    public static final String ADS_SETTINGS = "ads_settings.json";

    /** Null until the settings are read. */
    public static AdsModel adsModel;

    public static String bannerAdUnitId;
    public static String interstitialAdUnitId;
    public static String nativeAdUnitId;

    /** Reads the settings with Gson and keeps them, with their ad unit ids. */
    public static void loadAdsSettings(Context context) throws IOException {
        try (Reader reader = new InputStreamReader(context.getAssets().open(ADS_SETTINGS), StandardCharsets.UTF_8)) {
            adsModel = new Gson().fromJson(reader, AdsModel.class);
        }
        AdsDataModel data = adsModel.getDataModel();
        bannerAdUnitId = data.getAdmob_add_banner();
        interstitialAdUnitId = data.getAdmob_full_screen();
        nativeAdUnitId = data.getAdmob_native();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
