// Stand-in for Google Mobile Ads: an ad error (code and message); not the real SDK.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** The stand-in's errors have no underlying cause. */
    public AdError getCause() {
        return null;
    }
}
