package app.ui.customize;

import androidx.appcompat.app.AlertDialog;

import com.prinevex.christmascountdown.R;
import com.prinevex.christmascountdown.fragment.PreviewFragment;

/**
 * Asks before the interstitial that comes ahead of setting the wallpaper: OK shows the ad, Cancel
 * closes the prompt.
 */
public final class PreviewAdPrompt {

  public final PreviewFragment fragment;

  public PreviewAdPrompt(PreviewFragment fragment) {
    this.fragment = fragment;
  }

  public void show() {
    new AlertDialog.Builder(fragment.requireActivity())
        .setTitle(R.string.ad_prompt_title)
        .setMessage(R.string.ad_prompt_message)
        .setPositiveButton(android.R.string.ok, new DialogConfirmListener(this, 0))
        .setNegativeButton(android.R.string.cancel, new DialogCancelListener())
        .show();
  }
}
