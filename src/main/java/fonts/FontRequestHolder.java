package fonts;

import fontcallback.FontCallback;

/**
 * A font request's listener; callback is null when no one waits for the typeface.
 */
public final class FontRequestHolder {
    public final FontCallback callback;

    public FontRequestHolder(FontCallback callback) {
        this.callback = callback;
    }
}
