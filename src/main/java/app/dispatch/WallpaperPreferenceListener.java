/*
 * Calls the wallpaper service's onCreateEngine whenever any preference in the watched
 * SharedPreferences changes. The key is ignored, and the returned engine is discarded.
 */
package app.dispatch;

import android.content.SharedPreferences;

import com.prinevex.christmascountdown.GifWallpaperService;

/**
 * Recreates the wallpaper engine whenever a preference changes.
 */
public final class WallpaperPreferenceListener
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final GifWallpaperService service;

    public WallpaperPreferenceListener(GifWallpaperService service) {
        this.service = service;
    }

    @Override
    public void onSharedPreferenceChanged(
            SharedPreferences sharedPreferences,
            String key) {
        service.onCreateEngine();
    }
}
