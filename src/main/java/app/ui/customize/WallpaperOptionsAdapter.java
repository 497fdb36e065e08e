/*
 * RecyclerView adapter for one of four customization lists, chosen by type: five countdown
 * layouts, count-box images, fonts named in the fragment's fontNames, and wallpaper GIFs.
 * onCreateViewHolder inflates a layout for the list and wires the holder's views. onBindViewHolder
 * fills those views and marks the row whose index equals the position stored in PREF_WALL under
 * that list's key. It then attaches an OptionClickListener with the matching action code. A click
 * stores the new position and calls notifyDataSetChanged, so every bind re-reads the preference.
 */
package app.ui.customize;

import app.dispatch.RemainingTime;
import app.util.StringUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinevex.christmascountdown.GifWallpaperService;
import com.prinevex.christmascountdown.MyApplication;
import com.prinevex.christmascountdown.R;
import com.prinevex.christmascountdown.fragment.CustomizationFragment;

public final class WallpaperOptionsAdapter extends RecyclerView.Adapter {

  /**
   * Selects the list: 0 is countdown layouts, 1 is count boxes, 2 is fonts, and any other value is
   * wallpapers. This value is passed on as the click action, except that wallpapers use 3.
   */
  public final int type;
  /**
   * Supplies the activity, context and font names for binding and for clicks. Its requireActivity
   * and requireContext calls throw if it is detached.
   */
  public final CustomizationFragment fragment;

  public WallpaperOptionsAdapter(CustomizationFragment fragment, int type) {
    super();
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public final int getItemCount() {
    switch (this.type) {
      case 0:
        // Fixed at five, one row per countdown layout that onCreateViewHolder can inflate (view
        // types 0 to 3 plus the fallback).
        return 5;
      case 1:
        return GifWallpaperService.countBoxResIds.length;
      case 2:
        return fragment.fontNames.size();
      default:
        return GifWallpaperService.gifResIds.length;
    }
  }

  @Override
  public int getItemViewType(int i) {
    switch (this.type) {
      case 0:
        // For countdown layouts the position is also the view type, so each of the five rows gets
        // its own layout. The other lists use the default single type 0.
        return i;
      default:
        return super.getItemViewType(i);
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    OptionClickListener listener;
    switch (this.type) {
      case 0:
        CountdownViewHolder infoHolder = (CountdownViewHolder) holder;
        // A new RemainingTime is built on every bind, so the row shows the values from the moment
        // it was bound.
        RemainingTime rt = new RemainingTime();
        // Rows 0 and 1 fill the headline and the hours, minutes and seconds views. The days views
        // are left untouched.
        if (i == 0 || i == 1) {
          infoHolder.headTitle.setTypeface(MyApplication.typeface);
          infoHolder.hoursText.setTypeface(MyApplication.typeface);
          infoHolder.minutesText.setTypeface(MyApplication.typeface);
          infoHolder.secondsText.setTypeface(MyApplication.typeface);
          infoHolder.dayTitle.setTextColor(Color.BLACK);
          infoHolder.hoursTitle.setTextColor(Color.BLACK);
          infoHolder.minutesTitle.setTextColor(Color.BLACK);
          infoHolder.secondsTitle.setTextColor(Color.BLACK);
          String msg = StringUtils.appendToString(new StringBuilder(), rt.headline, "");
          infoHolder.headTitle.setText(msg);
          StringBuilder msgBuilder = new StringBuilder();
          // Each appendToView call returns the builder the next step uses. After rt.seconds is
          // added, its final contents become the seconds text.
          msgBuilder = StringUtils.appendToView(msgBuilder, rt.hours, "", infoHolder.hoursText);
          msgBuilder = StringUtils.appendToView(msgBuilder, rt.minutes, "", infoHolder.minutesText);
          msgBuilder.append(rt.seconds);
          msgBuilder.append("");
          infoHolder.secondsText.setText(msgBuilder.toString());
        } else if (i == 2) {
          infoHolder.headTitle.setTypeface(MyApplication.typeface);
          infoHolder.hoursText.setTypeface(MyApplication.typeface);
          infoHolder.minutesText.setTypeface(MyApplication.typeface);
          infoHolder.secondsText.setTypeface(MyApplication.typeface);
          infoHolder.daysText.setTypeface(MyApplication.typeface);
          infoHolder.dayTitle.setTextColor(Color.BLACK);
          infoHolder.hoursTitle.setTextColor(Color.BLACK);
          infoHolder.minutesTitle.setTextColor(Color.BLACK);
          infoHolder.secondsTitle.setTextColor(Color.BLACK);
          infoHolder.daysTitle.setTextColor(Color.BLACK);
          // The builder returned by the inner appendToView is handed to appendToString, and its
          // String result becomes the head title.
          String days = StringUtils.appendToString(StringUtils.appendToView(new StringBuilder(), rt.days, "", infoHolder.daysText), rt.daysHeadline, "");
          infoHolder.headTitle.setText(days);
          StringBuilder timeBuilder = new StringBuilder();
          timeBuilder = StringUtils.appendToView(timeBuilder, rt.hours, "", infoHolder.hoursText);
          timeBuilder = StringUtils.appendToView(timeBuilder, rt.minutes, "", infoHolder.minutesText);
          timeBuilder.append(rt.seconds);
          timeBuilder.append("");
          infoHolder.secondsText.setText(timeBuilder.toString());
        } else if (i == 3) {
          infoHolder.hoodTitle.setTextColor(Color.BLACK);
          infoHolder.dayText.setTypeface(MyApplication.typeface);
          infoHolder.dayText.setText(rt.campaignValue + "");
        } else {
          infoHolder.secondsTitle.setTextColor(Color.BLACK);
          infoHolder.secondsText.setTypeface(MyApplication.typeface);
          infoHolder.secondsText.setText(rt.dayValue + "");
        }
        // With nothing stored, the default 0 highlights the first layout.
        if (fragment.requireActivity().getSharedPreferences("PREF_WALL", Context.MODE_PRIVATE).getInt("count_timer_position", 0) == i) {
          infoHolder.itemView.setBackgroundColor(fragment.requireContext().getColor(R.color.colorPrimaryAlpha));
        } else {
          infoHolder.itemView.setBackgroundColor(Color.WHITE);
        }
        // Action 0 makes a click store count_timer_position, the same key read just above.
        listener = new OptionClickListener(this, i, 0);
        infoHolder.itemView.setOnClickListener(listener);
        break;
      case 1:
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        // Glide loads the drawable resource at this position into the image view.
        Glide.with(fragment.requireActivity()).asDrawable().load(GifWallpaperService.countBoxResIds[i]).into(imageHolder.imageView);
        // Only the row matching the stored count_box_position shows the check mark; with nothing
        // stored, row 0 shows it.
        boolean selected = fragment.requireActivity().getSharedPreferences("PREF_WALL", Context.MODE_PRIVATE).getInt("count_box_position", 0) == i;
        if (selected) {
          imageHolder.checkMark.setVisibility(View.VISIBLE);
        } else {
          // Setting GONE on unselected rows also clears a mark left on a recycled holder that was
          // bound as selected.
          imageHolder.checkMark.setVisibility(View.GONE);
        }
        listener = new OptionClickListener(this, i, 1);
        // Here only the image is clickable, whereas countdown and font rows take clicks on the
        // whole item view.
        imageHolder.imageView.setOnClickListener(listener);
        break;
      case 2:
        TextViewHolder textHolder = (TextViewHolder) holder;
        if (fragment.requireActivity().getSharedPreferences("PREF_WALL", Context.MODE_PRIVATE).getInt("font_position", 0) == i) {
          textHolder.itemView.setBackgroundColor(fragment.requireContext().getColor(R.color.colorPrimaryAlpha));
        } else {
          // Unselected font rows use centerColor rather than the white used by unselected
          // countdown rows.
          textHolder.itemView.setBackgroundColor(fragment.requireContext().getColor(R.color.centerColor));
        }
        // Each bind creates a Typeface from "fonts/" plus the name at i, so every row previews its
        // own font.
        textHolder.textView.setTypeface(Typeface.createFromAsset(fragment.requireActivity().getAssets(), "fonts/" + fragment.fontNames.get(i)));
        listener = new OptionClickListener(this, i, 2);
        textHolder.itemView.setOnClickListener(listener);
        break;
      default:
        ThumbnailViewHolder thumbHolder = (ThumbnailViewHolder) holder;
        Glide.with(fragment.requireContext()).asGif().load(GifWallpaperService.gifResIds[i]).into(thumbHolder.imageView);
        // Wallpapers fall back to position 5 when nothing is stored, while the other lists fall
        // back to 0.
        boolean isChecked = fragment.requireActivity().getSharedPreferences("PREF_WALL", Context.MODE_PRIVATE).getInt("wall_position", 5) == i;
        if (isChecked) {
          thumbHolder.checkMark.setVisibility(View.VISIBLE);
        } else {
          thumbHolder.checkMark.setVisibility(View.GONE);
        }
        // Action 3 reaches OptionClickListener's default branch, which writes wall_position.
        listener = new OptionClickListener(this, i, 3);
        thumbHolder.imageView.setOnClickListener(listener);
        break;
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    RecyclerView.ViewHolder holder;
    View view;
    switch (this.type) {
      case 0:
        // View types 0 to 3 select named layouts, and 4 or any other value inflates lay_day.
        // attachToRoot is false so RecyclerView adds the view itself while still using the
        // parent's layout params.
        if (type == 0) {
          view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lay_countdown, parent, false);
        } else if (type == 1) {
          view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lay_granma, parent, false);
        } else if (type == 2) {
          view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lay_days, parent, false);
        } else if (type == 3) {
          view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lay_campaign, parent, false);
        } else {
          view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lay_day, parent, false);
        }
        holder = new CountdownViewHolder(view);
        // One CountdownViewHolder class serves all five layouts. findViewById returns null for any
        // id a layout lacks, so each position's bind branch must touch only the views its layout
        // defines.
        CountdownViewHolder original = (CountdownViewHolder) holder;
        original.headTitle = (TextView) view.findViewById(R.id.txtHeadTitleTime);
        original.hoursText = (TextView) view.findViewById(R.id.txtHoursWall);
        original.minutesText = (TextView) view.findViewById(R.id.txtMinuteWall);
        original.secondsText = (TextView) view.findViewById(R.id.txtSecondWall);
        original.daysText = (TextView) view.findViewById(R.id.txtDays);
        original.dayText = (TextView) view.findViewById(R.id.txtDay);
        original.dayTitle = (TextView) view.findViewById(R.id.txtDayTitle);
        original.hoursTitle = (TextView) view.findViewById(R.id.txtHoursTitle);
        original.minutesTitle = (TextView) view.findViewById(R.id.txtMinuteTitle);
        original.secondsTitle = (TextView) view.findViewById(R.id.txtSecondTitle);
        original.daysTitle = (TextView) view.findViewById(R.id.txtDaysTitle);
        original.hoodTitle = (TextView) view.findViewById(R.id.txtHoodTitle);
        return holder;
      case 1:
        // Count-box rows take their image and check mark from the imgDwnlod and imgTick ids.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.allwallpapeeritem, parent, false);
        holder = new ImageViewHolder(view);
        ImageViewHolder imageH = (ImageViewHolder) holder;
        imageH.imageView = (ImageView) view.findViewById(R.id.imgDwnlod);
        imageH.checkMark = (ImageView) view.findViewById(R.id.imgTick);
        return holder;
      case 2:
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lay_singlefont, parent, false);
        holder = new TextViewHolder(view);
        TextViewHolder textH = (TextViewHolder) holder;
        textH.textView = (TextView) view.findViewById(R.id.txtFontName);
        return holder;
      default:
        // Wallpaper thumbnails use livevideoitem and share the imgTick check-mark id with the
        // count-box rows.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.livevideoitem, parent, false);
        holder = new ThumbnailViewHolder(view);
        ThumbnailViewHolder thumbH = (ThumbnailViewHolder) holder;
        thumbH.imageView = (ImageView) view.findViewById(2131362122);
        thumbH.checkMark = (ImageView) view.findViewById(R.id.imgTick);
        return holder;
    }
  }
}
