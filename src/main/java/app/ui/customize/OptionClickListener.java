/*
 * Click handler for one WallpaperOptionsAdapter row. It stores the clicked position under a
 * per-list key in the PREF_WALL preferences, then calls notifyDataSetChanged so every row rebinds
 * and the highlight moves. The action code matches the adapter's list: 0 is countdown layouts, 1
 * is count boxes, 2 is fonts, and any other value is wallpapers. The font action also rebuilds the
 * shared MyApplication.typeface, which later binds apply to the countdown texts.
 */
package app.ui.customize;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevex.christmascountdown.MyApplication;

public final class OptionClickListener implements View.OnClickListener {

  public final int action;
  public final RecyclerView.Adapter adapter;
  public final int position;

  public OptionClickListener(RecyclerView.Adapter adapter, int position, int action) {
    this.action = action;
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    switch (action) {
      case 0:
        WallpaperOptionsAdapter adapter = (WallpaperOptionsAdapter) this.adapter;
        prefs = adapter.fragment.requireActivity().getSharedPreferences("PREF_WALL", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putInt("count_timer_position", this.position);
        // commit writes synchronously, so the new position is stored before the rebind below reads
        // it back through getInt.
        editor.commit();
        adapter.notifyDataSetChanged();
        break;
      case 1:
        WallpaperOptionsAdapter adapter2 = (WallpaperOptionsAdapter) this.adapter;
        prefs = adapter2.fragment.requireActivity().getSharedPreferences("PREF_WALL", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putInt("count_box_position", this.position);
        editor.commit();
        adapter2.notifyDataSetChanged();
        break;
      case 2:
        WallpaperOptionsAdapter adapter3 = (WallpaperOptionsAdapter) this.adapter;
        prefs = adapter3.fragment.requireActivity().getSharedPreferences("PREF_WALL", Context.MODE_PRIVATE);
        editor = prefs.edit();
        int pos = this.position;
        editor.putInt("font_position", pos);
        editor.commit();
        adapter3.notifyDataSetChanged();
        // pos indexes the same fontNames list the font rows preview from, so the typeface matches
        // the tapped row. For example, position 2 loads "fonts/" plus the third name.
        MyApplication.typeface = Typeface.createFromAsset(adapter3.fragment.requireActivity().getAssets(), "fonts/" + ((String) adapter3.fragment.fontNames.get(pos)));
        break;
      // Action 3 and any other unmatched code land here and write wall_position, the key the
      // wallpaper thumbnails check.
      default:
        WallpaperOptionsAdapter adapter4 = (WallpaperOptionsAdapter) this.adapter;
        prefs = adapter4.fragment.requireActivity().getSharedPreferences("PREF_WALL", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putInt("wall_position", this.position);
        editor.commit();
        adapter4.notifyDataSetChanged();
        break;
    }
  }
}
