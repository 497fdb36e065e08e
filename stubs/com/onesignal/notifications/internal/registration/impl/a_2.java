// Stand-in for a prompt of the push SDK (OneSignal) that shows a dialog: it takes the button the
// user clicked. No push service is used here.
package com.onesignal.notifications.internal.registration.impl;

import android.content.DialogInterface;

public class a_2 {

    /// The button clicked last (DialogInterface.BUTTON_*), 0 before any click.
    public int answer;

    void onClick(DialogInterface dialog, int which) {
        answer = which;
    }
}
