// Stand-in for Google Mobile Ads: a native ad's media; the blank test ad's is empty; not the real SDK.
package com.google.android.gms.ads;

public class MediaContent {
}
