/*
 * Handler callback whose branch is fixed by kind at construction. Kind 0 inspects messages with
 * what 0 and 1. Any other kind calls refresh on the Refreshable carried by what-1 messages.
 */
package app.messaging;

import app.tasks.Refreshable;

import android.os.Handler;
import android.os.Message;

public final class MessageDispatcher implements Handler.Callback {

  public final int kind;

  public MessageDispatcher(int kind) {
    this.kind = kind;
  }

  @Override
  public final boolean handleMessage(Message msg) {
    switch (kind) {
      case 0:
        // The payloads of both message types fail the cast here.
        if (msg.what == 0) {
          msg.obj.getClass();
          throw new ClassCastException();
        }
        if (msg.what == 1) {
          msg.obj.getClass();
          throw new ClassCastException();
        }
        // Returning false lets the Handler run its own handleMessage for messages this callback
        // does not take.
        return false;
      default:
        boolean handled = false;
        if (msg.what == 1) {
          handled = true;
          ((Refreshable) msg.obj).refresh();
        }
        return handled;
    }
  }
}
