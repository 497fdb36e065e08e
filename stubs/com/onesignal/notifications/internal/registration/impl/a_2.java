// Stand-in for the push SDK's (OneSignal) notification permission prompt: it takes the button
// that the user clicked in its dialog. No push service is used here.
package com.onesignal.notifications.internal.registration.impl;

import android.content.DialogInterface;

public class a_2 {

    /// The button clicked last (DialogInterface.BUTTON_*), 0 before any click.
    public int answer;

    void onClick(DialogInterface dialog, int which) {
        answer = which;
        dialog.dismiss();
    }
}
