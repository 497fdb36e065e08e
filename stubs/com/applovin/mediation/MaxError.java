// Stand-in for AppLovin MAX's load or display error (ad service, not rebuilt).
package com.applovin.mediation;

public final class MaxError {
    /** The only answer the stand-in gives: no ad to show. */
    public static final int NO_FILL = 204;

    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
