/*
 * Checks that a DialogConfirmListener built with mode 1 passes a positive-button click to the a_2
 * instance it was given. That instance then holds the button code in its answer field.
 */
package app.ui.customize;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;

import com.onesignal.notifications.internal.registration.impl.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogConfirmListenerTest {

    @Test
    public void otherModeHandsTheClickToThePushPrompt() {
        a_2 prompt = new a_2();
        Dialog dialog = new Dialog(RuntimeEnvironment.getApplication());
        new DialogConfirmListener(prompt, 1).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(DialogInterface.BUTTON_POSITIVE, prompt.answer);
    }
}
