// Stand-in for Google Mobile Ads: start-up status handed to OnInitializationCompleteListener; not the real SDK.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
