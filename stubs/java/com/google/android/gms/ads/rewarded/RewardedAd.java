// Stand-in for Google Mobile Ads: rewarded ad; the app only names the type, so it has no members; not the real SDK.
package com.google.android.gms.ads.rewarded;

public class RewardedAd {
    private RewardedAd() {
    }
}
