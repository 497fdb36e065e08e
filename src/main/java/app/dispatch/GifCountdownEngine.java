/*
 * Runs a live wallpaper engine that loops an animated GIF across the whole surface and paints a
 * countdown overlay on top of every frame. The constructor picks the GIF from a stored preference
 * index. onSurfaceChanged records the surface size and the movie scale factors. redrawFrame works
 * out the frame time from the uptime clock, locks the canvas and calls drawContent, then reposts a
 * FrameTicker on the service's shared handler every 40 ms while the wallpaper is visible.
 * drawContent draws the movie, then the count box bitmap, then one of five text layouts chosen by
 * a second preference; hiding or destroying the engine removes the pending tick.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.prinevex.christmascountdown.GifWallpaperService;
import com.prinevex.christmascountdown.MyApplication;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Live wallpaper engine that plays an animated GIF and draws a Christmas
 * countdown over it.
 */
public final class GifCountdownEngine extends WallpaperService.Engine {

    /**
     * The movie that we are going to display.
     */
    public final Movie movie;

    /**
     * The duration in milliseconds of the movie.
     */
    public final int movieDuration;

    /**
     * the time index of the next movie frame to be drawn (in milliseconds).
     */
    public int frameTime;

    /**
     * The X scaling factor to use when displaying the movie.
     */
    public float scaleX;

    /**
     * The Y scaling factor to use when displaying the movie.
     */
    public float scaleY;

    /**
     * The start time of the movie (in "uptime" milliseconds).
     */
    public long startTime;

    /**
     * Redraws the next frame when posted.
     */
    public final FrameTicker frameTicker;

    /**
     * Create an engine for a movie-based wallpaper, constructing a {@link Movie}
     * instance from a raw resource.
     * @param owner The service that creates this engine.
     */
    public GifCountdownEngine(GifWallpaperService owner) throws IOException {
        // Engine is an inner class of WallpaperService, so it needs an enclosing service instance;
        // this qualified super call binds the engine to owner.
        owner.super();
        this.owner = owner;
        // Defaults to index 5 when no preference is stored; the value indexes gifResIds, so it
        // must lie within that array's bounds or the next line throws
        // ArrayIndexOutOfBoundsException.
        int idx = owner.prefs.getInt("wall_position", 5);
        final InputStream is = owner.getResources().openRawResource(GifWallpaperService.gifResIds[idx]);
        if (is == null) {
            throw new IOException("Unable to open whoa.gif");
        }
        // The stream is closed in finally whether or not decoding throws, and the final fields
        // movie and movieDuration are assigned exactly once here.
        try {
            movie = Movie.decodeStream(is);
            movieDuration = movie.duration();
        } finally {
            is.close();
        }
        // -1 marks that no frame has been drawn yet.
        frameTime = -1;
        frameTicker = new FrameTicker();

    }

    /**
     * Immediately draws a single frame to the surface.
     */
    public final void redrawFrame() {
        // The first call after construction starts the clock at frame 0; later calls take elapsed
        // uptime modulo the duration so the GIF loops, e.g. a 2000 ms movie 4500 ms after
        // startTime gives frameTime 500.
        if (frameTime == -1) {
            frameTime = 0;
            startTime = SystemClock.uptimeMillis();
        } else {
            long nowTime = SystemClock.uptimeMillis();
            frameTime = (int) ((nowTime - startTime) % movieDuration);
        }

        // lockCanvas can return null when the surface is not ready; drawing is then skipped, and
        // only a canvas that was actually locked is unlocked and posted.
        final SurfaceHolder holder = getSurfaceHolder();
        Canvas canvas = null;
        try {
            canvas = holder.lockCanvas();
            if (canvas != null) {
                drawContent(canvas);
            }
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }

        // Removing any pending tick before posting keeps at most one tick queued, so the extra
        // redrawFrame calls from offset or surface changes do not stack parallel loops; when not
        // visible nothing is reposted and the loop stops.
        GifWallpaperService.handler.removeCallbacks(frameTicker);
        if (isVisible()) {
            // 1000 ms / 25 FPS = 40 milliseconds per frame
            GifWallpaperService.handler.postDelayed(frameTicker, 40);
        }
    }

    /**
     * Decodes the count box bitmap chosen by the "count_box_position" preference (default 0) on
     * every call, scales it to the surface and draws it at the left edge, with its top taken from
     * a dimension resource.
     */
    public final void drawLogo(Canvas canvas) {
        final int logoidx = owner.prefs.getInt("count_box_position", 0);
        Paint paint = new Paint();
        Bitmap bitmap = BitmapFactory.decodeResource(owner.getResources(), GifWallpaperService.countBoxResIds[logoidx]);
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        Bitmap resized;
        // Fit the longer side of the logo to the surface, keeping its aspect ratio.
        if (width > height) {
            // Wide bitmaps are fitted to the surface width, e.g. 1000x500 on a 1080-wide surface
            // gives ratio about 0.926 and a scaled height of about 540.
            float ratio = width / (float) surfaceWidth;
            resized = Bitmap.createScaledBitmap(bitmap, surfaceWidth, (int) (height / ratio), true);
        } else if (height > width) {
            float ratio = height / (float) surfaceHeight;
            resized = Bitmap.createScaledBitmap(bitmap, (int) (width / ratio), surfaceHeight, true);
        } else {
            // A square bitmap is stretched to the full surface size, so its proportions follow the
            // surface rather than the bitmap.
            resized = Bitmap.createScaledBitmap(bitmap, surfaceWidth, surfaceHeight, true);
        }


        paint.setColor(Color.RED);

        int logoTop = owner.getResources().getDimensionPixelSize(2131165762);
        canvas.drawBitmap(resized, 0, logoTop, paint);
    }

    /**
     * Draws RemainingTime's totalSeconds centred on the surface's middle column, with the white
     * "seconds" label below it by a dimension offset; centre alignment makes x the middle of each
     * string.
     */
    public final void drawSecondsLayout(Canvas canvas) {
        int mainFontSize = owner.getResources().getDimensionPixelSize(2131165416);
        int titleFontSize = owner.getResources().getDimensionPixelSize(2131165249);
        RemainingTime timeDiff = new RemainingTime();
        Paint paint = new Paint();

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(owner.getResources().getColor(2131099738));
        paint.setTextSize(mainFontSize);

        paint.setTypeface(MyApplication.typeface);
        canvas.drawText(timeDiff.totalSeconds + "", surfaceWidth / 2, owner.getResources().getDimensionPixelSize(2131165317), paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(titleFontSize);
        canvas.drawText("seconds", surfaceWidth / 2, owner.getResources().getDimensionPixelSize(2131165317) + owner.getResources().getDimensionPixelSize(2131165305), paint);
    }

    /**
     * Draws the sleeps count centred at mid-width and the white "sleeps" label on the same
     * baseline, moved right by a dimension offset.
     */
    public final void drawSleepsLayout(Canvas canvas) {
        int mainFontSize = owner.getResources().getDimensionPixelSize(2131165416);
        int titleFontSize = owner.getResources().getDimensionPixelSize(2131165249);
        RemainingTime timeDiff = new RemainingTime();
        Paint paint = new Paint();
        paint.setColor(owner.getResources().getColor(2131099738));
        paint.setTextSize(mainFontSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(MyApplication.typeface);
        canvas.drawText(timeDiff.sleeps + "", surfaceWidth / 2, owner.getResources().getDimensionPixelSize(2131165322), paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(titleFontSize);
        canvas.drawText("sleeps", surfaceWidth / 2 + owner.getResources().getDimensionPixelSize(2131165638), owner.getResources().getDimensionPixelSize(2131165322), paint);

    }

    /**
     * Lays out three rows: weeks on the first, weekDays and hours on the second, minutes and
     * seconds on the third. No text alignment is set, so the Paint default of left alignment
     * applies and each x is the left edge of its string, unlike the centred layouts.
     */
    public final void drawWeeksLayout(Canvas canvas) {
        int mainFontSize = owner.getResources().getDimensionPixelSize(2131165305);
        int titleFontSize = owner.getResources().getDimensionPixelSize(2131165194);
        RemainingTime timeDiff = new RemainingTime();
        Paint paint = new Paint();

        paint.setColor(owner.getResources().getColor(2131099738));
        paint.setTextSize(mainFontSize);
        paint.setTypeface(MyApplication.typeface);

        // day_x is the horizontal middle; label_offset comes from the same dimension resource as
        // the title font size and places the label column to its right.
        int day_x = surfaceWidth / 2;
        int day_y = owner.getResources().getDimensionPixelSize(2131165295);
        int label_offset = owner.getResources().getDimensionPixelSize(2131165194);

        canvas.drawText(timeDiff.weeks + "", day_x - owner.getResources().getDimensionPixelSize(2131165360), day_y, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(titleFontSize);

        // label_x is shared by the "weeks" label and the hours and seconds values, so those line
        // up in one column.
        int label_x = label_offset + day_x;
        canvas.drawText("weeks", label_x, day_y, paint);

        paint.setTextSize(mainFontSize);
        paint.setColor(owner.getResources().getColor(2131099733));
        canvas.drawText(timeDiff.weekDays + "", day_x - owner.getResources().getDimensionPixelSize(2131165740), day_y + owner.getResources().getDimensionPixelSize(2131165360), paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(titleFontSize);
        canvas.drawText("days,", day_x - owner.getResources().getDimensionPixelSize(2131165416), day_y + owner.getResources().getDimensionPixelSize(2131165360), paint);

        paint.setTextSize(mainFontSize);
        paint.setColor(owner.getResources().getColor(2131099734));
        canvas.drawText(timeDiff.hours + "", label_x, day_y + owner.getResources().getDimensionPixelSize(2131165360), paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(titleFontSize);

        canvas.drawText("hours", day_x + owner.getResources().getDimensionPixelSize(2131165527), day_y + owner.getResources().getDimensionPixelSize(2131165360), paint);

        paint.setTextSize(mainFontSize);
        paint.setColor(owner.getResources().getColor(2131099735));

        canvas.drawText(timeDiff.minutes + "", day_x - owner.getResources().getDimensionPixelSize(2131165745), day_y + owner.getResources().getDimensionPixelSize(2131165638), paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(titleFontSize);

        canvas.drawText("minutes,", day_x - owner.getResources().getDimensionPixelSize(2131165471), day_y + owner.getResources().getDimensionPixelSize(2131165638), paint);

        paint.setTextSize(mainFontSize);

        paint.setColor(owner.getResources().getColor(2131099736));

        canvas.drawText(timeDiff.seconds + "", label_x, day_y + owner.getResources().getDimensionPixelSize(2131165638), paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(titleFontSize);

        canvas.drawText("seconds", day_x + owner.getResources().getDimensionPixelSize(2131165527), day_y + owner.getResources().getDimensionPixelSize(2131165638), paint);
    }

    /**
     * Centre-aligned layout of three rows: days, then hours and minutes, then seconds, each value
     * in its own colour with a white label beside it.
     */
    public final void drawDaysLayout(Canvas canvas) {
        int mainFontSize = owner.getResources().getDimensionPixelSize(2131165305);
        int titleFontSize = owner.getResources().getDimensionPixelSize(2131165194);
        RemainingTime timeDiff = new RemainingTime();
        Paint paint = new Paint();
        paint.setColor(owner.getResources().getColor(2131099733));
        paint.setTextSize(mainFontSize);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(MyApplication.typeface);
        int day_x = surfaceWidth / 2;
        int day_y = owner.getResources().getDimensionPixelSize(2131165295);
        int label_offset = owner.getResources().getDimensionPixelSize(2131165194);
        canvas.drawText(timeDiff.days + "", day_x - owner.getResources().getDimensionPixelSize(2131165360), day_y, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(titleFontSize);

        int label_x = label_offset + day_x;
        canvas.drawText("days", label_x, day_y, paint);
        paint.setTextSize(mainFontSize);
        paint.setColor(owner.getResources().getColor(2131099734));
        canvas.drawText(timeDiff.hours + "", day_x - owner.getResources().getDimensionPixelSize(2131165740), day_y + owner.getResources().getDimensionPixelSize(2131165360), paint);

        paint.setColor(Color.WHITE);
        paint.setTextSize(titleFontSize);
        canvas.drawText("hours,", day_x - owner.getResources().getDimensionPixelSize(2131165416), day_y + owner.getResources().getDimensionPixelSize(2131165360), paint);

        paint.setTextSize(mainFontSize);
        paint.setColor(owner.getResources().getColor(2131099735));
        canvas.drawText(timeDiff.minutes + "", day_x, day_y + owner.getResources().getDimensionPixelSize(2131165360), paint);

        paint.setColor(Color.WHITE);
        paint.setTextSize(titleFontSize);
        canvas.drawText("minutes", day_x + owner.getResources().getDimensionPixelSize(2131165527), day_y + owner.getResources().getDimensionPixelSize(2131165360), paint);

        paint.setTextSize(mainFontSize);
        paint.setColor(owner.getResources().getColor(2131099736));
        canvas.drawText(timeDiff.seconds + "", day_x - owner.getResources().getDimensionPixelSize(2131165360), day_y + owner.getResources().getDimensionPixelSize(2131165638), paint);

        paint.setColor(Color.WHITE);
        paint.setTextSize(titleFontSize);
        canvas.drawText("seconds", label_x, day_y + owner.getResources().getDimensionPixelSize(2131165638), paint);
    }

    /**
     * Draws days, hours, minutes and seconds as one row of coloured values with white labels
     * child_y below them, all left aligned.
     */
    public final void drawAllUnitsLayout(Canvas canvas) {
        int mainFontSize = owner.getResources().getDimensionPixelSize(2131165360);
        int titleFontSize = owner.getResources().getDimensionPixelSize(2131165194);
        RemainingTime timeDiff = new RemainingTime();

        Paint paint = new Paint();
        paint.setColor(owner.getResources().getColor(2131099733));
        paint.setTextSize(mainFontSize);
        paint.setTypeface(MyApplication.typeface);

        int devider;

        // Columns sit at 1.5, 2.5, 3.5 and 4.5 times day_x; for a 1080-pixel surface devider is
        // 180, day_x 170, and the columns start at 255, 425, 595 and 765.
        devider = surfaceWidth / 6;
        int day_x = devider - 10;

        int day_y = owner.getResources().getDimensionPixelSize(2131165322);
        int child_y = owner.getResources().getDimensionPixelSize(2131165305);

        canvas.drawText(timeDiff.days + "", (int) (1.5 * day_x), day_y, paint);
        paint.setColor(owner.getResources().getColor(2131099734));
        canvas.drawText(timeDiff.hours + "", (int) (2.5 * day_x), day_y, paint);
        paint.setColor(owner.getResources().getColor(2131099735));
        canvas.drawText(timeDiff.minutes + "", (int) (3.5 * day_x), day_y, paint);
        paint.setColor(owner.getResources().getColor(2131099736));
        canvas.drawText(timeDiff.seconds + "", (int) (4.5 * day_x), day_y, paint);

        paint.setColor(Color.WHITE);
        paint.setTextSize(titleFontSize);


        canvas.drawText("days", (int) (1.5 * day_x), day_y + child_y, paint);
        canvas.drawText("hours", (int) (2.5 * day_x), day_y + child_y, paint);
        canvas.drawText("minutes", (int) (3.5 * day_x), day_y + child_y, paint);
        canvas.drawText("seconds", (int) (4.5 * day_x), day_y + child_y, paint);
    }

    /**
     * The movie is drawn inside save, scale and restore so the scale applies only to the GIF; the
     * logo and countdown text drawn afterwards use unscaled surface pixels.
     */
    public final void drawContent(final Canvas canvas) {
        // Save the current matrix and clip.
        canvas.save();
        // Scale the movie from it's native resolution to the canvas resolution.
        canvas.scale(scaleX, scaleY);
        // Draw the current movie frame.
        movie.setTime(frameTime);
        movie.draw(canvas, 0, 0);
        // Restore the matrix and clip.
        canvas.restore();
        Paint newpaint = new Paint();
        newpaint.setStyle(Paint.Style.FILL);
        newpaint.setColor(owner.getResources().getColor(2131100470));
        int height = surfaceHeight;
        int width = surfaceWidth;
        SimpleDateFormat sdf;
        System.out.println("Canvas X : " + canvas.getWidth());
        System.out.println("Canvas Y : " + canvas.getHeight());
        RectF mOverlayRect = new RectF(50, width / 4, width - 50, height / 2);
        sdf = new SimpleDateFormat("dd/M/yyyy HH:mm:ss", Locale.getDefault());
        String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
        // If either date string fails to parse, the exception is printed and the logo and
        // countdown are skipped for this frame, leaving only the movie frame.
        try {
            String xmasDate;
            // Christmas midnight of the current year, built in the same pattern as the formatter
            // so it parses back; when that moment has passed, the following year's date is used.
            xmasDate = "25/12/" + Calendar.getInstance().get(Calendar.YEAR) + " 00:00:00";
            Date currDate = sdf.parse(currentDateandTime);
            System.out.println("Today date " + currDate.toString());
            Date endDate = sdf.parse(xmasDate);
            long millis = endDate.getTime() - currDate.getTime();
            if (millis < 0) {
                String xmasDate1 = "25/12/" + (Calendar.getInstance().get(Calendar.YEAR) + 1) + " 00:00:00";
                endDate = sdf.parse(xmasDate1);
            }
            // The logo is drawn before the layout, so the countdown text is painted over it.
            drawLogo(canvas);
            // Values 0 to 3 select the all-units, days, weeks and sleeps layouts; any other value,
            // including negatives, falls through to the seconds layout.
            int idx = owner.prefs.getInt("count_timer_position", 0);
            if (idx == 0) {
                drawAllUnitsLayout(canvas);
            } else if (idx == 1) {
                drawDaysLayout(canvas);
            } else if (idx == 2) {
                drawWeeksLayout(canvas);
            } else if (idx == 3) {
                drawSleepsLayout(canvas);
            } else {
                drawSecondsLayout(canvas);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * The service that created this engine; every draw reads its prefs and resources.
     */
    public final GifWallpaperService owner;

    /**
     * Runs the animation in a loop.
     */
    private class FrameTicker implements Runnable {
        /**
         * Runs on the service's handler; each run redraws and, through redrawFrame, reposts itself
         * while the wallpaper is visible.
         */
        public void run() {
            redrawFrame();
        }
    }

    /**
     * startTime is kept, so showing the wallpaper again resumes at the frame the elapsed uptime
     * points to rather than restarting the GIF.
     */
    @Override
    public final void onVisibilityChanged(final boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            redrawFrame();
        } else {
            GifWallpaperService.handler.removeCallbacks(frameTicker);
        }
    }

    /**
     * Removing the tick stops the handler from calling redrawFrame on an engine that has been
     * destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        GifWallpaperService.handler.removeCallbacks(frameTicker);
    }

    /**
     * Scrolling between home screens triggers an immediate redraw; the drawing code does not use
     * the offsets, so the image does not move.
     */
    @Override
    public final void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
        super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
        redrawFrame();
    }

    /**
     * Surface size in pixels, zero until onSurfaceChanged runs; the logo scaling and every layout
     * position depend on these values.
     */
    public int surfaceWidth;
    public int surfaceHeight;
    
    /**
     * Size and scale are stored before redrawFrame because drawing reads them. The axes scale
     * independently, e.g. a 360x640 GIF on a 1080x1920 surface gives 3.0 and 3.0, while a
     * different aspect ratio stretches the GIF.
     */
    @Override
    public final void onSurfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        super.onSurfaceChanged(holder, format, width, height);
        // Scale the movie to fill the surface.
        scaleX = width / (1.0f * movie.width());
        scaleY = height / (1.0f * movie.height());
        redrawFrame();
    }

}
