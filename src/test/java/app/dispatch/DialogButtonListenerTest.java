/*
 * Checks that DialogButtonListener dismisses the dialog by its kind, not by the button. Kind 1
 * leaves the dialog showing even on the positive button, and kind 0 dismisses it even on the
 * negative one.
 */
package app.dispatch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogButtonListenerTest {

    @Test
    public void dismissesForKindZeroOnly() {
        Dialog dialog = new Dialog(RuntimeEnvironment.getApplication());
        dialog.show();
        new DialogButtonListener(1).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(dialog.isShowing());
        new DialogButtonListener(0).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
    }
}
