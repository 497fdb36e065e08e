/*
 * Checks the customization fragment that the main activity shows first, through its four lists:
 * wallpaper GIFs, count boxes, countdown styles and fonts. bind creates and binds one holder
 * through a list's adapter without laying the list out, so each call reflects the adapter's
 * current selection. The first test reads the default choices and the values each style shows. The
 * second clicks one item per list and checks both the saved PREF_WALL value and the moved
 * highlight.
 */
package com.prinevex.christmascountdown.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.RemainingTime;
import app.ui.customize.CountdownViewHolder;
import app.ui.customize.ImageViewHolder;
import app.ui.customize.TextViewHolder;
import app.ui.customize.ThumbnailViewHolder;

import com.prinevex.christmascountdown.CountDownMainActivity;
import com.prinevex.christmascountdown.MyApplication;
import com.prinevex.christmascountdown.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomizationFragmentTest {
    private CountDownMainActivity activity;
    private CustomizationFragment fragment;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(CountDownMainActivity.class).setup().get();
        // Lets the pending fragment transaction commit, so the container holds the fragment before
        // it is looked up.
        shadowOf(getMainLooper()).idle();
        fragment = (CustomizationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Passes the view type for the position, so an adapter with several item layouts returns
        // the holder type the call site casts to.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static int background(RecyclerView.ViewHolder holder) {
        // Works only for items whose background is a plain ColorDrawable; any other background
        // throws ClassCastException here.
        return ((ColorDrawable) holder.itemView.getBackground()).getColor();
    }

    @Test
    public void listsBindTheirItemsFromTheArraysAndAssets() throws Exception {
        assertEquals(6, fragment.wallpaperRecycler.getAdapter().getItemCount());
        assertEquals(3, fragment.countBoxRecycler.getAdapter().getItemCount());
        assertEquals(5, fragment.countdownRecycler.getAdapter().getItemCount());
        // The font list has one item for each file in the fonts asset folder.
        assertEquals(activity.getAssets().list("fonts").length, fragment.fontRecycler.getAdapter().getItemCount());

        // nothing saved: the sixth GIF, the first box, the first style and the first font are chosen
        assertEquals(View.VISIBLE, ((ThumbnailViewHolder) bind(fragment.wallpaperRecycler, 5)).checkMark.getVisibility());
        assertEquals(View.GONE, ((ThumbnailViewHolder) bind(fragment.wallpaperRecycler, 0)).checkMark.getVisibility());
        assertEquals(View.VISIBLE, ((ImageViewHolder) bind(fragment.countBoxRecycler, 0)).checkMark.getVisibility());
        // Chosen style items and chosen font items share this highlight colour.
        int chosen = activity.getColor(R.color.colorPrimaryAlpha);
        assertEquals(chosen, background(bind(fragment.countdownRecycler, 0)));
        assertEquals(chosen, background(bind(fragment.fontRecycler, 0)));
        assertNotNull(((TextViewHolder) bind(fragment.fontRecycler, 1)).textView.getTypeface());

        RemainingTime left = new RemainingTime();
        // Style 0 puts the days in the head title with the hours beside them. Style 2 heads with
        // the weeks, style 3 shows the sleeps, and style 4 shows the total seconds.
        CountdownViewHolder units = (CountdownViewHolder) bind(fragment.countdownRecycler, 0);
        assertEquals(String.valueOf(left.days), text(units.headTitle));
        assertEquals(String.valueOf(left.hours), text(units.hoursText));
        CountdownViewHolder weeks = (CountdownViewHolder) bind(fragment.countdownRecycler, 2);
        assertEquals(String.valueOf(left.weeks), text(weeks.headTitle));
        assertEquals(String.valueOf(left.days), text(weeks.daysText));
        CountdownViewHolder sleeps = (CountdownViewHolder) bind(fragment.countdownRecycler, 3);
        assertEquals(String.valueOf(left.sleeps), text(sleeps.dayText));
        CountdownViewHolder seconds = (CountdownViewHolder) bind(fragment.countdownRecycler, 4);
        long shown = Long.parseLong(text(seconds.secondsText));
        // One second of tolerance covers a clock tick between binding the holder and creating the
        // RemainingTime.
        assertEquals(left.totalSeconds, shown, 1);
    }

    @Test
    public void aClickSavesTheChoiceAndMovesTheHighlight() {
        SharedPreferences prefs = activity.getSharedPreferences("PREF_WALL", 0);

        ((ThumbnailViewHolder) bind(fragment.wallpaperRecycler, 2)).imageView.performClick();
        // The default of 5 differs from the clicked 2, so reading 2 proves the click saved it.
        // count_box_position below works the same way, with a default of 0 against a click on 1.
        assertEquals(2, prefs.getInt("wall_position", 5));
        // Binding again after the click shows that the tick moved from the default sixth GIF to
        // the third.
        assertEquals(View.VISIBLE, ((ThumbnailViewHolder) bind(fragment.wallpaperRecycler, 2)).checkMark.getVisibility());
        assertEquals(View.GONE, ((ThumbnailViewHolder) bind(fragment.wallpaperRecycler, 5)).checkMark.getVisibility());

        ((ImageViewHolder) bind(fragment.countBoxRecycler, 1)).imageView.performClick();
        assertEquals(1, prefs.getInt("count_box_position", 0));
        assertEquals(View.VISIBLE, ((ImageViewHolder) bind(fragment.countBoxRecycler, 1)).checkMark.getVisibility());

        bind(fragment.countdownRecycler, 3).itemView.performClick();
        assertEquals(3, prefs.getInt("count_timer_position", 0));
        assertEquals(activity.getColor(R.color.colorPrimaryAlpha), background(bind(fragment.countdownRecycler, 3)));
        // Unchosen styles fall back to opaque white, while an unchosen font, checked below, takes
        // centerColor instead.
        assertEquals(0xFFFFFFFF, background(bind(fragment.countdownRecycler, 0)));

        Typeface before = MyApplication.typeface;
        bind(fragment.fontRecycler, 2).itemView.performClick();
        assertEquals(2, prefs.getInt("font_position", 0));
        // Choosing a font replaces the app-wide typeface held in MyApplication.
        assertNotSame(before, MyApplication.typeface);
        assertEquals(activity.getColor(R.color.centerColor), background(bind(fragment.fontRecycler, 0)));
    }
}
