// Stand-in for Google Mobile Ads: banner sizes; not the real SDK.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();
}
