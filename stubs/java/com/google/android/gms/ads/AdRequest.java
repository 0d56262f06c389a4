// Stand-in for Google Mobile Ads: an ad request; not the real SDK.
package com.google.android.gms.ads;

public class AdRequest {
    /** Code of the stand-in's only load failure: no ad unit id was given. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        /** The stand-in serves only blank test ads, so the device id is not kept. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
