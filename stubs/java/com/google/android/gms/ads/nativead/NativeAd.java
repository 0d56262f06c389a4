// Stand-in for Google Mobile Ads (new native API): a blank test native ad with a headline only; not the real SDK.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public String getHeadline() {
        return "Test Ad";
    }
}
