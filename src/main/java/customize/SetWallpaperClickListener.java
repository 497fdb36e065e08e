package customize;

import android.view.View;

import app.ui.customize.PreviewAdPrompt;

import com.prinevex.christmascountdown.fragment.PreviewFragment;

/**
 * "Set wallpaper": with an interstitial ready the user is asked first and the wallpaper is set
 * once the ad is hidden; with none it is set straight away.
 */
public final class SetWallpaperClickListener implements View.OnClickListener {

  public final int kind;
  public final PreviewFragment fragment;

  public SetWallpaperClickListener(PreviewFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    if (fragment.mInterstitialAd != null && fragment.mInterstitialAd.isReady()) {
      new PreviewAdPrompt(fragment).show();
    } else {
      fragment.applyLiveWallpaper();
    }
  }
}
