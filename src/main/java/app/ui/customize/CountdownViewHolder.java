package app.ui.customize;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One countdown style. onCreateViewHolder looks up all twelve views; those that the style's
 * layout lacks stay null.
 */
public final class CountdownViewHolder extends RecyclerView.ViewHolder {
  public TextView headTitle;
  public TextView hoursText;
  public TextView minutesText;
  public TextView secondsText;
  public TextView daysText;
  public TextView dayText;
  public TextView dayTitle;
  public TextView hoursTitle;
  public TextView minutesTitle;
  public TextView secondsTitle;
  public TextView daysTitle;
  public TextView hoodTitle;

  public CountdownViewHolder(View view) {
    super(view);
  }
}
