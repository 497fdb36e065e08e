/*
 * Only kind 0 acts, dismissing the dialog. The pressed button is never read, so a given kind
 * behaves the same for every button.
 */
package app.dispatch;

import android.content.DialogInterface;

/**
 * Dialog button listener that dismisses the dialog for kind 0 and does nothing otherwise.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0 -> handleCancel(dialog, which);
            default -> handleConfirm(dialog, which);
        }
    }

    private void handleCancel(DialogInterface d, int w) {
        d.dismiss();
    }

    private void handleConfirm(DialogInterface d, int w) {
    }
}
