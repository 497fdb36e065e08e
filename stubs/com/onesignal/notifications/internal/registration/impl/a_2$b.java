// Stand-in for the push SDK's (OneSignal) dialog click handler of its prompt a_2: hands the click
// to the prompt.
package com.onesignal.notifications.internal.registration.impl;

import android.content.DialogInterface;

public final class a_2$b {

    public static void a(a_2 prompt, DialogInterface dialog, int which) {
        prompt.onClick(dialog, which);
    }
}
