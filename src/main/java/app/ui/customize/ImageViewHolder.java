/*
 * Row holder for an image with a check-mark overlay. Both fields stay null until
 * WallpaperOptionsAdapter assigns them.
 */
package app.ui.customize;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
  public ImageView imageView;
  public ImageView checkMark;

  public ImageViewHolder(View view) {
    super(view);
  }
}
