package app.util;

import android.widget.TextView;

/**
 * Builds the countdown texts: a value followed by its suffix.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Appends value and suffix to builder and returns the builder's whole text. */
    public static String appendToString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Writes builder's text with value and suffix appended into view; returns a fresh builder. */
    public static StringBuilder appendToView(StringBuilder builder, long value, String suffix, TextView view) {
        view.setText(appendToString(builder, value, suffix));
        return new StringBuilder();
    }
}
