package com.prinevex.christmascountdown;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here, as a user would: the launcher activity, the
 * hand-over to the main screen, the customization and the preview, and the live wallpaper on a
 * phone-sized surface. Writes a PNG of each into target/screens/. Run by the README's start
 * command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = {ShadowGifMovie.class, ShadowWallpaperEngine.class})
public class ScreensRunner {
    private final File screens = new File("target/screens");

    private void save(Bitmap bitmap, String name) throws IOException {
        screens.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(screens, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void capture(Activity activity, String name) throws Exception {
        // Glide loads the pictures on its own threads
        for (int i = 0; i < 25; i++) {
            Thread.sleep(40);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(40));
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        save(bitmap, name);
    }

    @Test
    public void startTheApp() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        capture(splash, "1-splash");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
        Intent next = shadowOf(splash).getNextStartedActivity();

        CountDownMainActivity main = Robolectric.buildActivity(CountDownMainActivity.class, next).setup().get();
        capture(main, "2-customize");
        main.findViewById(R.id.btn_preview).performClick();
        capture(main, "3-preview");

        ShadowWallpaperEngine.surface = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        ShadowWallpaperEngine.visible = true;
        WallpaperService.Engine engine = Robolectric.setupService(GifWallpaperService.class).onCreateEngine();
        engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 1080, 1920);
        engine.onVisibilityChanged(true);
        save(ShadowWallpaperEngine.surface, "4-wallpaper");
    }
}
