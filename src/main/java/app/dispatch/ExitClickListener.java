/*
 * BaseAdActivity.showExitDialog wires this to the exit dialog's Yes button. The dialog is
 * dismissed before finish is called on the activity.
 */
package app.dispatch;

import android.app.Dialog;
import android.view.View;

import com.prinevex.christmascountdown.CountDownMainActivity;

/**
 * Dismisses the exit dialog and finishes the activity.
 */
public final class ExitClickListener implements View.OnClickListener {

    public final CountDownMainActivity activity;

    public final Dialog dialog;

    public ExitClickListener(CountDownMainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
