/*
 * Lets tests decode and draw animated GIFs through android.graphics.Movie under Robolectric.
 * decodeStream parses the whole stream with Glide's StandardGifDecoder and returns a Movie whose
 * shadow keeps that decoder and the summed frame delays. The app sets a time and calls draw, which
 * maps the time onto the loop, decodes frames up to the one due, paints it and keeps it in
 * lastFrame for tests to read.
 */
package com.prinevex.christmascountdown;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's GIF movie decoder: Robolectric decodes no android.graphics.Movie, so this shadow
 * decodes the stream with Glide's gifdecoder and draws the frame at the movie's time.
 */
@Implements(Movie.class)
public class ShadowGifMovie {
    private StandardGifDecoder decoder;
    private int duration;
    private int time;
    /** The frame drawn last. */
    public Bitmap lastFrame;

    @Implementation
    protected static Movie decodeStream(InputStream is) {
        // Each request gets a freshly allocated bitmap or array, and the release calls do nothing,
        // so the garbage collector reclaims the buffers.
        StandardGifDecoder decoder = new StandardGifDecoder(new GifDecoder.BitmapProvider() {
            @Override
            public Bitmap obtain(int width, int height, Bitmap.Config config) {
                return Bitmap.createBitmap(width, height, config);
            }

            @Override
            public void release(Bitmap bitmap) {
            }

            @Override
            public byte[] obtainByteArray(int size) {
                return new byte[size];
            }

            @Override
            public void release(byte[] bytes) {
            }

            @Override
            public int[] obtainIntArray(int size) {
                return new int[size];
            }

            @Override
            public void release(int[] array) {
            }
        });
        try {
            decoder.read(is.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The Movie is built through its long-taking constructor, so the shadow fields set below
        // belong to a real Movie instance.
        Movie movie = ReflectionHelpers.callConstructor(Movie.class, ReflectionHelpers.ClassParameter.from(long.class, 1L));
        ShadowGifMovie shadow = Shadow.extract(movie);
        shadow.decoder = decoder;
        // The loop length is the sum of all frame delays in milliseconds; for example, three
        // frames of 100 give 300.
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            shadow.duration += decoder.getDelay(i);
        }
        return movie;
    }

    @Implementation
    protected int width() {
        return decoder.getWidth();
    }

    @Implementation
    protected int height() {
        return decoder.getHeight();
    }

    @Implementation
    protected int duration() {
        return duration;
    }

    @Implementation
    protected boolean setTime(int time) {
        this.time = time;
        return true;
    }

    @Implementation
    protected void draw(Canvas canvas, float x, float y) {
        decoder.resetFrameIndex();
        // Finds the frame that is due by walking the delays. With delays 100, 100, 100 and time
        // 350, left starts at 50 and frame 0 is due. At time 250 the walk steps past two frames to
        // frame 2. The last frame absorbs any remainder.
        int left = time % duration;
        int frame = 0;
        while (frame < decoder.getFrameCount() - 1 && left >= decoder.getDelay(frame)) {
            left -= decoder.getDelay(frame++);
        }
        // After the reset, every frame from the first up to the due one is decoded, because each
        // GIF frame is drawn over the one before it.
        for (int i = 0; i <= frame; i++) {
            decoder.advance();
            lastFrame = decoder.getNextFrame();
        }
        canvas.drawBitmap(lastFrame, x, y, null);
    }

    @Implementation
    protected static void nativeDestructor(long nativeMovie) {
    }
}
