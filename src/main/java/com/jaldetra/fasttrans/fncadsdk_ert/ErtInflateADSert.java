package com.jaldetra.fasttrans.fncadsdk_ert;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Builds the views of ErtAppManage's native ads.
 */
public class ErtInflateADSert {

    private final Context contextert;

    public ErtInflateADSert(Context contextert) {
        this.contextert = contextert;
    }

    /**
     * Shows the ad's headline in a NativeAdView that replaces whatever the container held.
     */
    public void inflate_NATIV_ADMOBert(NativeAd nativeAdert, ViewGroup containerert) {
        NativeAdView adViewert = new NativeAdView(contextert);
        TextView headlineert = new TextView(contextert);
        headlineert.setText(nativeAdert.getHeadline());
        adViewert.addView(headlineert);
        adViewert.setHeadlineView(headlineert);
        // Attached last, once the asset view is registered.
        adViewert.setNativeAd(nativeAdert);
        containerert.removeAllViews();
        containerert.addView(adViewert);
        containerert.setVisibility(View.VISIBLE);
    }
}
