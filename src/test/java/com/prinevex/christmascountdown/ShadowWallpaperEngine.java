package com.prinevex.christmascountdown;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's side of a live wallpaper: Robolectric gives a WallpaperService.Engine no surface, so
 * this shadow hands the engine one that draws into a bitmap, and the caller says whether the
 * wallpaper is visible.
 */
@Implements(WallpaperService.Engine.class)
public class ShadowWallpaperEngine {
    public static Bitmap surface;
    public static Canvas lastCanvas;
    public static boolean visible;
    public static int framesPosted;

    private static final SurfaceHolder HOLDER = new ShadowSurfaceView.FakeSurfaceHolder() {
        @Override
        public Canvas lockCanvas() {
            lastCanvas = new Canvas(surface);
            return lastCanvas;
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            framesPosted++;
        }
    };

    @Implementation
    protected SurfaceHolder getSurfaceHolder() {
        return HOLDER;
    }

    @Implementation
    protected boolean isVisible() {
        return visible;
    }
}
