/*
 * Runs the GIF wallpaper service with shadows for the movie and the wallpaper engine. The engine
 * shadow's static fields hold the surface, the visibility, the last canvas and a count of posted
 * frames. Each test sets preferences, creates an engine, sizes its surface and makes it visible,
 * then reads what was drawn. The checks cover the chosen GIF frame and count box, the frame rate
 * while visible and hidden, and the texts each countdown style draws.
 */
package com.prinevex.christmascountdown;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;

import app.dispatch.GifCountdownEngine;
import app.dispatch.RemainingTime;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGifMovie.class, ShadowWallpaperEngine.class})
public class GifWallpaperServiceTest {
    private GifWallpaperService service;

    @Before
    public void setUp() {
        // Static fields outlive a single test, so surface, visibility and frame count are reset
        // before the service is created.
        ShadowWallpaperEngine.surface = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        ShadowWallpaperEngine.visible = true;
        ShadowWallpaperEngine.framesPosted = 0;
        service = Robolectric.setupService(GifWallpaperService.class);
    }

    /** What the engine draws for a style, as the system shows it: created, sized, made visible. */
    private List<String> drawnTexts(int style) {
        // commit writes synchronously, so the engine created next reads the new style.
        service.prefs.edit().putInt("count_timer_position", style).commit();
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 1080, 1920);
        engine.onVisibilityChanged(true);
        // Collects the texts drawn on the last canvas, in draw order.
        ShadowCanvas canvas = Shadow.extract(ShadowWallpaperEngine.lastCanvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            texts.add(canvas.getDrawnTextEvent(i).text);
        }
        engine.onDestroy();
        return texts;
    }

    @Test
    public void drawsTheChosenGifBoxAndCountdown() {
        service.prefs.edit().putInt("wall_position", 3).putInt("count_box_position", 2).commit();
        GifCountdownEngine engine = (GifCountdownEngine) service.onCreateEngine();
        engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 1080, 1920);
        engine.onVisibilityChanged(true);

        ShadowGifMovie movie = Shadow.extract(engine.movie);
        // The first pixel of the movie's last frame shows which GIF wall_position 3 selected.
        assertEquals(0xFF4A148C, movie.lastFrame.getPixel(0, 0));
        String drawn = ((ShadowCanvas) Shadow.extract(ShadowWallpaperEngine.lastCanvas)).getDescription();
        assertTrue(drawn, drawn.contains("drawable/count_box_3"));
        // After the surface change and the visibility change, two frames have been posted.
        assertEquals(2, ShadowWallpaperEngine.framesPosted);

        // 25 frames a second while visible, none while hidden
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        // At 25 frames a second one frame takes 40 ms, so 400 ms adds 10 frames: 2 + 10 = 12.
        assertEquals(12, ShadowWallpaperEngine.framesPosted);
        ShadowWallpaperEngine.visible = false;
        engine.onVisibilityChanged(false);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // While hidden, a full second posts no frames and the count stays at 12.
        assertEquals(12, ShadowWallpaperEngine.framesPosted);
        ShadowWallpaperEngine.visible = true;
        engine.onVisibilityChanged(true);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(40));
        // Becoming visible again, plus one 40 ms frame interval, brings the count to 14.
        assertEquals(14, ShadowWallpaperEngine.framesPosted);
    }

    @Test
    public void eachStyleDrawsItsNumbersAndLabels() {
        // Expected numbers come from a RemainingTime made at the start; only the total-seconds
        // check allows a gap, of up to 2.
        RemainingTime left = new RemainingTime();
        List<String> units = drawnTexts(0);
        // Style 0 draws the four numbers first and their four labels after them.
        assertEquals(List.of("days", "hours", "minutes", "seconds"), units.subList(4, 8));
        assertEquals(String.valueOf(left.days), units.get(0));
        List<String> days = drawnTexts(1);
        assertEquals(List.of(String.valueOf(left.days), "days"), days.subList(0, 2));
        // Style 1 draws the day count and its label, then the hours, minutes and seconds labels at
        // every other text, with "hours," keeping its comma.
        assertEquals(List.of("hours,", "minutes", "seconds"), List.of(days.get(3), days.get(5), days.get(7)));
        List<String> weeks = drawnTexts(2);
        // Style 2 splits the time into weeks and the days left over.
        assertEquals(List.of(String.valueOf(left.weeks), "weeks", String.valueOf(left.weekDays), "days,"), weeks.subList(0, 4));
        // Style 3 draws only the sleeps count and its label.
        assertEquals(List.of(String.valueOf(left.sleeps), "sleeps"), drawnTexts(3));
        // 4 and any other value fall through to the seconds
        for (int style : new int[] {4, 9}) {
            List<String> seconds = drawnTexts(style);
            assertEquals("seconds", seconds.get(1));
            // The drawn seconds may differ from the expected total by up to 2, since time passes
            // between the two readings.
            assertEquals(left.totalSeconds, Long.parseLong(seconds.get(0)), 2);
        }
    }
}
