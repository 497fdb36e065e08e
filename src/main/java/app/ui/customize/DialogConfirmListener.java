/*
 * Dialog button listener whose mode picks the action. Mode 0 reads owner as a PreviewAdPrompt and
 * shows its fragment's interstitial ad. Any other mode passes owner, dialog and button to a_2$b.a.
 */
package app.ui.customize;

import android.content.DialogInterface;

import com.prinevex.christmascountdown.fragment.PreviewFragment;
import com.onesignal.notifications.internal.registration.impl.a_2$b;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {

  public final int mode;
  public final Object owner;

  public DialogConfirmListener(Object owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (mode) {
      case 0:
        PreviewFragment pf = ((PreviewAdPrompt) this.owner).fragment;
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the button is clicked.
        pf.mInterstitialAd.showAd(pf.requireActivity());
        return;
      default:
        a_2$b.a((com.onesignal.notifications.internal.registration.impl.a_2) this.owner, dialog, which);
        return;
    }
  }
}
