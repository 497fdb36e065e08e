/*
 * Row holder for a single text view, which WallpaperOptionsAdapter assigns after construction.
 */
package app.ui.customize;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
  public TextView textView;

  public TextViewHolder(View view) {
    super(view);
  }
}
