/*
 * View click listener that dismisses the dialog it holds. All three kind branches call dismiss, so
 * the kind value changes nothing. The exit dialog's No button uses it with kind 2.
 */
package app.dispatch;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses its dialog on click.
 */
public final class DialogDismissClickListener
        implements View.OnClickListener {

    public final int kind;

    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0 -> dialog.dismiss();
            case 1 -> dialog.dismiss();
            default -> dialog.dismiss();
        }
    }
}
