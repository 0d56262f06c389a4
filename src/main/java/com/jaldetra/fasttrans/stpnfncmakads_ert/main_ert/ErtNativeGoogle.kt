/*
 * Shows a loaded Google Mobile Ads UnifiedNativeAd inside a UnifiedNativeAdView from a layout, in
 * three variants that differ in which asset slots they wire and how they hide missing assets. Each
 * method first registers child views by id with the ad view, then sets headline and media, and
 * then, for every optional asset, either fills and shows its view or hides it. GONE hides a view
 * and frees its space, while INVISIBLE hides it but keeps the space. Each method ends with
 * setNativeAd, after all views are registered and filled. A null ad leaves the view untouched, and
 * the class keeps no state between calls.
 */
package com.jaldetra.fasttrans.stpnfncmakads_ert.main_ert

import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.jaldetra.fasttrans.R

/**
 * Stateless, so one instance can serve any number of ad views, and the three methods never depend
 * on each other.
 */
class ErtNativeGoogle {
    /**
     * Wires media, headline, body, icon, stars and advertiser, but no call to action, price or
     * store. A missing body, rating or advertiser turns INVISIBLE so the card keeps its size, and
     * only a missing icon turns GONE.
     */
    fun populateUnifiedNativeAdViewDert(nativeAdert: UnifiedNativeAd?, adViewert: UnifiedNativeAdView) {
        if (nativeAdert != null) {
            // Every id must exist in the inflated layout: findViewById returns null for an absent
            // id, and the casts and property calls below would then throw.
            adViewert.mediaView = adViewert.findViewById<MediaView>(R.id.ad_mediaert)
            adViewert.headlineView = adViewert.findViewById(R.id.ad_headlineert)
            adViewert.bodyView = adViewert.findViewById(R.id.ad_bodyert)
            adViewert.iconView = adViewert.findViewById(R.id.ad_app_iconert)
            adViewert.starRatingView = adViewert.findViewById(R.id.ad_starsert)
            adViewert.advertiserView = adViewert.findViewById(R.id.ad_advertiserert)
            (adViewert.headlineView as TextView).text = nativeAdert.headline
            // Headline and media are applied without a null check, unlike the optional assets
            // below.
            adViewert.mediaView.setMediaContent(nativeAdert.mediaContent);
            if (nativeAdert.body == null) {
                adViewert.bodyView.visibility = INVISIBLE
            } else {
                adViewert.bodyView.visibility = VISIBLE
                (adViewert.bodyView as TextView).text = nativeAdert.body
            }
            // Hiding the icon with GONE lets neighbouring views take its space.
            if (nativeAdert.icon == null) {
                adViewert.iconView.visibility = GONE
            } else {
                (adViewert.iconView as ImageView).setImageDrawable(
                        nativeAdert.icon.drawable)
                adViewert.iconView.visibility = VISIBLE
            }
            // The rating is a nullable Double and the RatingBar takes a Float, so a rating of 4.5
            // is shown as 4.5f.
            if (nativeAdert.starRating == null) {
                adViewert.starRatingView.visibility = INVISIBLE
            } else {
                (adViewert.starRatingView as RatingBar).rating = nativeAdert.starRating!!.toFloat()
                adViewert.starRatingView.visibility = VISIBLE
            }

            if (nativeAdert.advertiser == null) {
                adViewert.advertiserView.visibility = INVISIBLE
            } else {
                (adViewert.advertiserView as TextView).text = nativeAdert.advertiser
                adViewert.advertiserView.visibility = VISIBLE
            }

            // Called last, so the ad view already holds every registered and populated asset view.
            adViewert.setNativeAd(nativeAdert);
        }
    }
    /**
     * Wires call to action, price and store in place of the body. Every missing asset turns GONE
     * except the star rating, which turns INVISIBLE and keeps its space.
     */
    fun populateUnifiedNativeAdViewStartert(nativeAdert: UnifiedNativeAd?, adViewert: UnifiedNativeAdView) {
        if (nativeAdert != null) {
            adViewert.mediaView = adViewert.findViewById<MediaView>(R.id.ad_mediaert)
            adViewert.headlineView = adViewert.findViewById(R.id.ad_headlineert)
            // The layout view for this id must be a Button or a subclass of it, because the cast
            // further down targets Button.
            adViewert.callToActionView = adViewert.findViewById(R.id.ad_call_to_actionert)
            adViewert.iconView = adViewert.findViewById(R.id.ad_app_iconert)
            adViewert.priceView = adViewert.findViewById(R.id.ad_priceert)
            adViewert.starRatingView = adViewert.findViewById(R.id.ad_starsert)
            adViewert.storeView = adViewert.findViewById(R.id.ad_storeert)
            adViewert.advertiserView = adViewert.findViewById(R.id.ad_advertiserert)
            (adViewert.headlineView as TextView).text = nativeAdert.headline
            adViewert.mediaView.setMediaContent(nativeAdert.mediaContent);
            // With no call to action the button is fully removed from the layout, unlike in the
            // third variant.
            if (nativeAdert.callToAction == null) {
                adViewert.callToActionView.visibility = GONE
            } else {
                adViewert.callToActionView.visibility = VISIBLE
                (adViewert.callToActionView as Button).text = nativeAdert.callToAction
            }
            if (nativeAdert.icon == null) {
                adViewert.iconView.visibility = GONE
            } else {
                (adViewert.iconView as ImageView).setImageDrawable(
                        nativeAdert.icon.getDrawable())
                adViewert.iconView.setVisibility(VISIBLE)
            }
            if (nativeAdert.price == null) {
                adViewert.priceView.visibility = GONE
            } else {
                adViewert.priceView.visibility = VISIBLE
                (adViewert.priceView as TextView).text = nativeAdert.price
            }
            // Store and price each hide on their own, so an ad with a price but no store still
            // shows the price.
            if (nativeAdert.store == null) {
                adViewert.storeView.visibility = GONE
            } else {
                adViewert.storeView.visibility = VISIBLE
                (adViewert.storeView as TextView).text = nativeAdert.store
            }
            if (nativeAdert.starRating == null) {
                adViewert.starRatingView.visibility = INVISIBLE
            } else {
                (adViewert.starRatingView as RatingBar).rating = nativeAdert.starRating!!.toFloat()
                adViewert.starRatingView.visibility = VISIBLE
            }

            if (nativeAdert.advertiser == null) {
                adViewert.advertiserView.visibility = GONE
            } else {
                (adViewert.advertiserView as TextView).text = nativeAdert.advertiser
                adViewert.advertiserView.visibility = VISIBLE
            }

            // Same closing step as in the first variant, after all eight asset views are in place.
            adViewert.setNativeAd(nativeAdert);
        }
    }
    /**
     * Wires all nine asset slots from the other two variants. Only a missing body or icon turns
     * GONE; call to action, price, store, rating and advertiser turn INVISIBLE, so the layout
     * keeps a fixed shape.
     */
    fun populateUnifiedNativeAdViewUnifiert(nativeAdert: UnifiedNativeAd?, adViewert: UnifiedNativeAdView) {
        if (nativeAdert != null) {
            adViewert.mediaView = adViewert.findViewById<MediaView>(R.id.ad_mediaert)
            adViewert.headlineView = adViewert.findViewById(R.id.ad_headlineert)
            adViewert.bodyView = adViewert.findViewById(R.id.ad_bodyert)
            adViewert.callToActionView = adViewert.findViewById(R.id.ad_call_to_actionert)
            adViewert.iconView = adViewert.findViewById(R.id.ad_app_iconert)
            adViewert.priceView = adViewert.findViewById(R.id.ad_priceert)
            adViewert.starRatingView = adViewert.findViewById(R.id.ad_starsert)
            adViewert.storeView = adViewert.findViewById(R.id.ad_storeert)
            adViewert.advertiserView = adViewert.findViewById(R.id.ad_advertiserert)
            (adViewert.headlineView as TextView).text = nativeAdert.headline
            adViewert.mediaView.setMediaContent(nativeAdert.mediaContent);
            if (nativeAdert.body == null) {
                adViewert.bodyView.visibility = GONE
            } else {
                adViewert.bodyView.visibility = VISIBLE
                (adViewert.bodyView as TextView).text = nativeAdert.body
            }
            if (nativeAdert.callToAction == null) {
                // INVISIBLE here, where the second variant uses GONE, keeps the button's space
                // reserved when the ad has no call to action.
                adViewert.callToActionView.visibility = INVISIBLE
            } else {
                adViewert.callToActionView.visibility = VISIBLE
                (adViewert.callToActionView as Button).text = nativeAdert.callToAction
            }
            if (nativeAdert.icon == null) {
                adViewert.iconView.visibility = GONE
            } else {
                (adViewert.iconView as ImageView).setImageDrawable(
                        nativeAdert.icon.drawable)
                adViewert.iconView.visibility = VISIBLE
            }
            // A missing price leaves an empty gap of the same size, so the views placed around it
            // do not shift.
            if (nativeAdert.price == null) {
                adViewert.priceView.visibility = INVISIBLE
            } else {
                adViewert.priceView.visibility = VISIBLE
                (adViewert.priceView as TextView).text = nativeAdert.price
            }
            if (nativeAdert.store == null) {
                adViewert.storeView.visibility = INVISIBLE
            } else {
                adViewert.storeView.visibility = VISIBLE
                (adViewert.storeView as TextView).text = nativeAdert.store
            }
            if (nativeAdert.starRating == null) {
                adViewert.starRatingView.visibility = INVISIBLE
            } else {
                (adViewert.starRatingView as RatingBar).rating = nativeAdert.starRating!!.toFloat()
                adViewert.starRatingView.visibility = VISIBLE
            }

            if (nativeAdert.advertiser == null) {
                adViewert.advertiserView.visibility = INVISIBLE
            } else {
                (adViewert.advertiserView as TextView).text = nativeAdert.advertiser
                adViewert.advertiserView.visibility = VISIBLE
            }

            // Registers the ad only after every asset view has been set or hidden.
            adViewert.setNativeAd(nativeAdert);
        }
    }
}
