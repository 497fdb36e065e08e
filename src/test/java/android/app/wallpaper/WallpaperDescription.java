package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class in its methods; SDK 35
 * has no such class, so the shadow cannot load without this empty stand-in.
 */
public final class WallpaperDescription {
}
