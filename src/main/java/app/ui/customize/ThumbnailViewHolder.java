/*
 * Holder for an animated thumbnail and its check mark. Both fields stay null until
 * WallpaperOptionsAdapter assigns them.
 */
package app.ui.customize;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
  public ImageView imageView;
  public ImageView checkMark;

  public ThumbnailViewHolder(View view) {
    super(view);
  }
}
