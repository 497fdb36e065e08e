/*
 * Shows a preview of the saved wallpaper choice and offers to apply it as a live wallpaper.
 * onCreateView reads two saved positions from the "PREF_WALL" preferences and loads the matching
 * GIF and count box image from GifWallpaperService's arrays. It then posts a DispatchRunnable,
 * starts both ad loads and attaches the set-wallpaper click listener. The ad loads depend on
 * Constant.adsModel and on the host being a BaseAdActivity, and applyLiveWallpaper hands
 * GifWallpaperService to the system wallpaper screen.
 */
package com.prinevex.christmascountdown.fragment;

import app.dispatch.BannerAdListener;
import app.dispatch.BaseAdActivity;
import app.dispatch.DispatchRunnable;
import app.dispatch.NativeAdLoadListener;

import customize.SetWallpaperClickListener;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.bumptech.glide.Glide;
import com.prinevex.christmascountdown.Constant;
import com.prinevex.christmascountdown.GifWallpaperService;
import com.prinevex.christmascountdown.R;

import androidx.appcompat.app.AppCompatActivity;

public class PreviewFragment extends Fragment {

    public ImageView previewImage, countBoxImage;
    public LinearLayout bottomBarLayout, timerContainer, adContainer;
    public TextView setWallpaperText;
    /**
     * Set in onCreateView by casting getActivity, so hosting this fragment in anything but an
     * AppCompatActivity throws ClassCastException there.
     */
    public AppCompatActivity hostContext;
    /**
     * Null until loadInterstitialAd runs with active ad settings, and replaced by a new instance
     * on each such call.
     */
    public MaxInterstitialAd mInterstitialAd;
    public SharedPreferences preferences;

    public PreviewFragment() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_preview, container, false);
        this.hostContext = (AppCompatActivity)this.getActivity();
        this.previewImage = rootView.findViewById(R.id.preview_gif);
        this.countBoxImage = rootView.findViewById(R.id.custom_gif_count_background_new);
        this.bottomBarLayout = rootView.findViewById(R.id.bottom_bar_layout);
        this.setWallpaperText =  rootView.findViewById(R.id.set_wallpaper_tv);
        this.timerContainer = rootView.findViewById(R.id.timer_container);
        this.adContainer = rootView.findViewById(R.id.preview_ad_container);
        // Whatever code writes wall_position and count_box_position must use this same file name,
        // or the preview falls back to position 0.
        preferences = requireActivity().getSharedPreferences("PREF_WALL", Context.MODE_PRIVATE);

        // Both saved positions are used directly as array indexes, so each must lie inside
        // gifResIds and countBoxResIds. Both default to 0 when never saved.
        int wallPosition = preferences.getInt("wall_position", 0);
        int countBoxPosition = preferences.getInt("count_box_position", 0);

        // Glide ties the load to the activity's lifecycle, and asGif expects the resource to
        // decode as an animated GIF.
        Glide.with(requireActivity()).asGif().load(GifWallpaperService.gifResIds[wallPosition])
                .into(this.previewImage);
        countBoxImage.setImageResource(GifWallpaperService.countBoxResIds[countBoxPosition]);


        // The no-argument Handler binds to the current thread's Looper, the main thread here; a
        // zero delay still defers the runnable until this callback has returned.
        Handler handler = new Handler();
        handler.postDelayed(new DispatchRunnable(this, 5, handler), 0L);

        loadInterstitialAd();
        loadNativeAd();

        setWallpaperText.setOnClickListener(new SetWallpaperClickListener(this, 0));

        return rootView;
    }

    /**
     * Opens the system live wallpaper screen with GifWallpaperService preselected, then clears the
     * current wallpaper. A failed start skips the clear, so the wallpaper stays. Any exception is
     * only logged.
     */
    public final void applyLiveWallpaper() {
        try {

            WallpaperManager instance = WallpaperManager.getInstance(getActivity());



            Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            ComponentName componentName = new ComponentName(requireActivity(), GifWallpaperService.class);

            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", componentName);
            // startActivity returns as soon as the screen is launched, so the clear below runs
            // without waiting for the user to confirm.
            startActivity(intent);

            instance.clear();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads only when Constant.adsModel exists and reports status true. Otherwise mInterstitialAd
     * stays null, so callers must check it before showing.
     */
    public final void loadInterstitialAd() {
        if (Constant.adsModel != null) {
            if (Constant.adsModel.isStatus()) {

                mInterstitialAd = new MaxInterstitialAd(Constant.interstitialAdUnitId, requireContext());
                mInterstitialAd.loadAd();
                mInterstitialAd.setListener(new BannerAdListener(this,1));

            }
        }
    }

    /**
     * Loads the host's preview native ad into adContainer under the same rule as the
     * interstitial; a failed load leaves an MREC there.
     */
    public final void loadNativeAd() {
        if (Constant.adsModel != null) {
            if (Constant.adsModel.isStatus()) {
                BaseAdActivity host = (BaseAdActivity) requireActivity();
                // The old ad is destroyed through the old loader before that loader is replaced,
                // because afterwards only the new loader is reachable.
                if (host.previewAd != null) {
                    host.previewAdLoader.destroy(host.previewAd);
                    host.previewAd = null;
                }
                host.previewAdLoader = new MaxNativeAdLoader(Constant.nativeAdUnitId, host);
                // The listener gets adContainer, so a load must not start before onCreateView has
                // found that view.
                host.previewAdLoader.setNativeAdListener(new NativeAdLoadListener(host, adContainer, 1));
                host.previewAdLoader.loadAd(host.createNativeAdView());
            }
        }
    }



}
