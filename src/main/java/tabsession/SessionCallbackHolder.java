package tabsession;

import android.os.Bundle;

/**
 * A custom tab session's callback.
 */
public final class SessionCallbackHolder {
    public final Callback callback;

    public SessionCallbackHolder(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        /**
         * The session's message channel is open; extras come from the browser.
         */
        void onMessageChannelReady(Bundle extras);
    }
}
