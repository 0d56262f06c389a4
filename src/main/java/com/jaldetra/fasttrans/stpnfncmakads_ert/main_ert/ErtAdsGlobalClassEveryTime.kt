/*
 * Shows AdMob interstitial, native and banner ads from an Activity and keeps one loaded ad of each
 * kind cached in companion-object fields shared by every instance. Each show method uses the
 * cached ad if there is one and then starts loading a replacement, so a show call normally uses up
 * the cache and refills it for the next call. Interstitials go through a waiting dialog that
 * setAdShowDialogert must have created first. When the interstitial is skipped or closed, that
 * dialog is cancelled and the ErtadmobCloseEvent callback fires so the caller can continue. Native
 * ads report through ErtNativeAdListener, and banners report through
 * ErtadmobCloseEvent.setSuccessert.
 */
package com.jaldetra.fasttrans.stpnfncmakads_ert.main_ert

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.orhanobut.logger.Logger
import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.stpnfncmakads_ert.dialogs_ert.ErtAdShowingDialog
import com.jaldetra.fasttrans.stpnfncmakads_ert.interfaces_ert.ErtNativeAdListener
import com.jaldetra.fasttrans.stpnfncmakads_ert.interfaces_ert.ErtNativeAdLoadListener
import com.jaldetra.fasttrans.stpnfncmakads_ert.interfaces_ert.ErtadmobCloseEvent
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtMyPreferenceManager
import com.jaldetra.fasttrans.other_ert.beVisibleert

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds no state of its own beyond the companion fields, so any number of instances can be
 * created; they all read and replace the same cached ads and the same counter.
 */
class ErtAdsGlobalClassEveryTime {
    /**
     * Counts the request, shows the waiting dialog, and then either shows the cached interstitial
     * or skips it. A skip always cancels the dialog and fires setAdmobCloseEventert; a skip
     * because no ad is ready also starts a new load. Example: starting from countert 0 with an ad
     * loaded, the first three calls only dismiss and fire the close event. The fourth call makes
     * countert 4 and shows the ad, and closing the ad resets countert to 0, so three more calls
     * pass before the next one.
     */
    fun showIntrestrialAdsert(
        contextert: Activity, closeEventSTEDert: ErtadmobCloseEvent, adIdert: String?
    ) {
        // Incremented before the network and cache checks, so calls made offline or with nothing
        // cached still count toward the threshold.
        countert+=1

        try {
            Logger.e("showI->")
            // Requires setAdShowDialogert to have run first, since the dialog field is lateinit
            // and reading it uninitialized throws.
            showAdDailogert(contextert)
            if (!isNetworkAvailableert(contextert)) {
                Logger.e("return")
                // Offline: the dialog is cancelled and the caller continues, and no reload is
                // attempted here.
                dismmisEverythingert(contextert, closeEventSTEDert)
                return
            }
            if (mInterstitialAdert == null) {
                Logger.e("return null")
                // Nothing cached: the caller continues at once and a load starts so that a later
                // call can show an ad.
                dismmisEverythingWithLoadert(contextert, closeEventSTEDert, adIdert)
                return
            }
            // the interstitial is only shown once more than three requests have been made
            if(countert>3){
                if (!contextert.isFinishing()) {
                    Logger.e("isFinishing->")
                    // An ad object exists from the moment nowLoadFullert starts loading, so it is
                    // shown only once isLoaded reports true; otherwise a fresh load replaces it.
                    if (mInterstitialAdert != null && mInterstitialAdert!!.isLoaded()) {
                        Logger.e("show->")
                        // The 500 ms pause keeps the waiting dialog on screen briefly; the
                        // coroutine runs off the main thread, so the dialog and ad calls are
                        // posted back with runOnUiThread.
                        GlobalScope.launch {
                            delay(500)
                            contextert.runOnUiThread {
                                val preferenceManager = ErtMyPreferenceManager(contextert)
                                preferenceManager.setLastTimeShowert()
                                dismisAdDialogert(contextert)
                                // Checked again because the field is shared and can be cleared or
                                // replaced during the 500 ms delay, for instance by a failed load
                                // setting it to null.
                                if (mInterstitialAdert != null) {
                                    mInterstitialAdert!!.show()
                                    // This replaces the listener that nowLoadFullert attached, so
                                    // from here on closing the ad is what triggers the reload.
                                    mInterstitialAdert!!.setAdListener(object : AdListener() {
                                        override fun onAdLoaded() {
                                            super.onAdLoaded()
                                        }

                                        override fun onAdClosed() {
                                            super.onAdClosed()
                                            // Reset here, so the threshold restarts only after an
                                            // ad has actually been shown and closed.
                                            countert=0
                                            Logger.e("onAdClosed->")
                                            dismmisEverythingWithLoadert(
                                                contextert,
                                                closeEventSTEDert,
                                                adIdert
                                            )
                                        }

                                        // Only cancels the dialog and fires the close event;
                                        // unlike onAdClosed, it neither resets countert nor
                                        // reloads.
                                        override fun onAdFailedToLoad(errorCode: Int) {
                                            super.onAdFailedToLoad(errorCode)
                                            Logger.e("onAdFailedToLoad->")
                                            dismmisEverythingert(contextert, closeEventSTEDert)
                                        }

                                        override fun onAdLeftApplication() {
                                            Logger.e("onAdLeftApplication->")
                                        }

                                        override fun onAdClicked() {
                                            super.onAdClicked()
                                            Logger.e("onAdClicked")
                                        }
                                    })
                                } else {
                                    Logger.e("loadednot->->>>")
                                    dismmisEverythingWithLoadert(contextert, closeEventSTEDert, adIdert)
                                }
                            }

                        }
                    } else {
                        Logger.e("loadednot->")
                        dismmisEverythingWithLoadert(contextert, closeEventSTEDert, adIdert)
                    }
                } else {
                    Logger.e("finisf->")
                    dismmisEverythingert(contextert, closeEventSTEDert)
                }
            }else{
                // With countert at 3 or less, the loaded ad stays cached for a later call; only
                // the dialog is cancelled and the caller continues.
                Logger.e("finisf->")
                dismmisEverythingert(contextert, closeEventSTEDert)
            }
        } catch (e: Exception) {
            // Any exception thrown while deciding falls back to cancelling, continuing and
            // reloading. The delayed UI block runs after this try has exited, so its exceptions
            // are not caught here.
            Logger.e("Exception->")
            dismmisEverythingWithLoadert(contextert, closeEventSTEDert, adIdert)
        }
    }


    /**
     * Ends an interstitial attempt without loading: cancels the waiting dialog, then tells the
     * caller to carry on.
     */
    fun dismmisEverythingert(
        contextert: Activity,
        closeEventSTEDert: ErtadmobCloseEvent
    ) {
        dismisAdDialogert(contextert)
        closeEventSTEDert.setAdmobCloseEventert()
    }

    /**
     * Same as dismmisEverythingert, then starts a new interstitial load that replaces whatever
     * object mInterstitialAdert held.
     */
    fun dismmisEverythingWithLoadert(
        contextert: Activity, closeEventSTEDert: ErtadmobCloseEvent, adIdert: String?
    ) {
        dismisAdDialogert(contextert)
        closeEventSTEDert.setAdmobCloseEventert()
        loadInterstitialAdsert(contextert, adIdert)
    }

    fun showAdDailogert(contextert: Activity) {
        // The dialog is shown only while the Activity is not finishing, since a dialog needs a
        // live window.
        if (!contextert.isFinishing()) {
            if (adShowDiloagSTEDert != null) {
                Logger.e("showDialog")
                adShowDiloagSTEDert.show()
            }
        }
    }

    /**
     * Nothing is cancelled once the Activity is destroyed, as its windows are gone by then; a
     * finishing Activity still has its dialog cancelled.
     */
    fun dismisAdDialogert(contextert: Activity) {
        if (!contextert.isDestroyed()) {
            // cancel is called only while the dialog is showing, so repeated dismiss calls from
            // the several exit paths do nothing extra.
            if (adShowDiloagSTEDert != null && adShowDiloagSTEDert.isShowing()) {
                adShowDiloagSTEDert.cancel()
            }
        }
    }

    /**
     * If a native ad is cached, it is shown and a replacement is loaded for next time. Otherwise
     * one is loaded and shown on success. When wantToShowert is false and an ad is cached, only the
     * cache is refreshed and no callback fires; with none cached, the start and exit screens still
     * get the loaded ad shown.
     */
    fun showAndLoadGoogleNativeert(
        activityert: Activity?,
        nadIdert: String?,
        nativeAdContainerGert: FrameLayout?,
        wantToShowert: Boolean =true,
        whichert: Int,
        nativeEventSTEDert: ErtNativeAdListener
    ) {
        // Remembers the last container passed in, whichever branch follows.
        nativeAdContainer=nativeAdContainerGert
        if (gnativeAdert != null) {
            if (nativeAdContainerGert != null) {
                if (wantToShowert) {
                    try {
                        if (activityert != null) {
                            showNativeGoogleert(
                                activityert,
                                nativeAdContainerGert,
                                whichert,
                                nativeEventSTEDert
                            )
                            // A null listener makes this a silent prefetch whose result only lands
                            // in gnativeAdert for the next call.
                            loadGoogleNativeert(activityert, nadIdert, null)
                        }else{
                            nativeEventSTEDert.setNativeFailedert()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        nativeEventSTEDert.setNativeFailedert()
                    }
                } else {
                    // The empty listener ignores the outcome; a loaded ad just overwrites
                    // gnativeAdert.
                    loadGoogleNativeert(activityert, nadIdert, object : ErtNativeAdLoadListener {
                        override fun setNativeSuccessert() {
                        }

                        override fun setNativeFailedert() {
                        }
                    })
                }
            } else {
                // A cached ad with no container to show it in is reported as a failure, and the
                // cache is left as it is.
                nativeEventSTEDert.setNativeFailedert()
            }
        } else {
            // Nothing cached: load first, then show in the success callback, which displays
            // whatever gnativeAdert holds at that point.
            loadGoogleNativeert(activityert, nadIdert, object : ErtNativeAdLoadListener {
                override fun setNativeSuccessert() {
                    if (activityert != null && nativeAdContainerGert != null) {
                        showNativeGoogleert(
                            activityert,
                            nativeAdContainerGert,
                            whichert,
                            nativeEventSTEDert
                        )
                        // After showing, a replacement is prefetched without a listener, so the
                        // next call finds an ad cached.
                        loadGoogleNativeert(activityert, nadIdert, null)
                    } else {
                        nativeEventSTEDert.setNativeFailedert()
                    }
                }

                override fun setNativeFailedert() {
                    nativeEventSTEDert.setNativeFailedert()
                }
            })
        }
    }

    /**
     * Inflates the layout picked by whichert, fills it from gnativeAdert and swaps it into the
     * container in place of any previous child. Only values 1 to 4 are handled; any other value
     * changes nothing and calls no listener method, so the caller hears neither success nor
     * failure.
     */
    fun showNativeGoogleert(
        activityert: Activity,
        nativeAdContainerGert: FrameLayout,
        whichert: Int,
        nativeEventSTEDert: ErtNativeAdListener
    ) {
        when (whichert) {
            1 -> {
                nativeAdContainerGert.beVisibleert()
                Logger.e("native Show-> 1")
                val adViewert: UnifiedNativeAdView =
                    activityert.getLayoutInflater()
                        .inflate(R.layout.native_single_start_ert, null) as UnifiedNativeAdView
                ErtNativeGoogle().populateUnifiedNativeAdViewStartert(gnativeAdert, adViewert)
                // The container is emptied first so it holds just this one ad view, even when it
                // is filled repeatedly.
                nativeAdContainerGert.removeAllViews()
                nativeAdContainerGert.addView(adViewert)
                nativeEventSTEDert.setNativeSuccessert()
            }
            2 -> {
                nativeAdContainerGert.beVisibleert()
                Logger.e("native Show-> 2")
                val adViewert: UnifiedNativeAdView =
                    activityert.getLayoutInflater()
                        .inflate(R.layout.native_g_dialog_ert, null) as UnifiedNativeAdView
                ErtNativeGoogle().populateUnifiedNativeAdViewDert(gnativeAdert, adViewert)
                nativeAdContainerGert.removeAllViews()
                nativeAdContainerGert.addView(adViewert)
                nativeEventSTEDert.setNativeSuccessert()
            }
            3 -> {
                nativeAdContainerGert.beVisibleert()
                Logger.e("native Show-> 3")
                val adViewert: UnifiedNativeAdView =
                    activityert.getLayoutInflater()
                        .inflate(R.layout.native_single_gad_unified_ert, null) as UnifiedNativeAdView
                ErtNativeGoogle().populateUnifiedNativeAdViewUnifiert(gnativeAdert, adViewert)
                nativeAdContainerGert.removeAllViews()
                nativeAdContainerGert.addView(adViewert)
                nativeEventSTEDert.setNativeSuccessert()
            }
            4 -> {
                nativeAdContainerGert.beVisibleert()
                Logger.e("native Show-> 4")
                val adViewert: UnifiedNativeAdView =
                    activityert.getLayoutInflater()
                        .inflate(R.layout.native_single_gad_vd_ert, null) as UnifiedNativeAdView
                // Case 4 differs from case 3 only in the layout it inflates; both are filled by
                // the same method.
                ErtNativeGoogle().populateUnifiedNativeAdViewUnifiert(gnativeAdert, adViewert)
                nativeAdContainerGert.removeAllViews()
                nativeAdContainerGert.addView(adViewert)
                nativeEventSTEDert.setNativeSuccessert()
            }
        }
    }

    /**
     * Places the cached banner, if any, into adContainerert and then, on every path, builds a new
     * AdView for the next call through onLoadagainBannerert, which also fires
     * setAdmobCloseEventert. Example: on the first call nothing is cached, so only a load starts.
     * On the second call the AdView created by the first call is shown, unless its load failed and
     * cleared the field, and another AdView starts loading.
     */
    fun showBannerAdert(
        activityert: Activity,
        closeEventSTEDert: ErtadmobCloseEvent,
        BannerIDert: String?,
        adContainerert: LinearLayout
    ) {

        try {
            if (mAdViewert != null) {
                adContainerert.visibility = View.VISIBLE
                Logger.e("adContainer ---")

                if (adContainerert.childCount > 0) {
                    // A view can have only one parent, so the container is emptied first; addView
                    // still throws if the cached AdView is attached elsewhere, and the catch then
                    // just reloads.
                    adContainerert.removeAllViews()
                }
                adContainerert.addView(mAdViewert)
                // This replaces the load listener from loadbannerert, so a later failure of the
                // banner on screen triggers another reload instead of clearing the field.
                mAdViewert!!.setAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(iert: LoadAdError) {
                        super.onAdFailedToLoad(iert)
                        Logger.e("onAdFailedToLoad onAdFailedToLoad-" + iert.cause)
                        onLoadagainBannerert(activityert, closeEventSTEDert, BannerIDert)
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        Logger.e("onAdClosed ---")
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        closeEventSTEDert.setSuccessert()
                        Logger.e("onAdLoaded --- Baner")
                    }

                    override fun onAdLeftApplication() {
                        super.onAdLeftApplication()
                    }
                })

                // Runs right after attaching: mAdViewert is reassigned to a fresh AdView, so the
                // banner now on screen is no longer the one held by the cache.
                onLoadagainBannerert(activityert, closeEventSTEDert, BannerIDert)
            } else {
                Logger.e("no adContainer ---")
                onLoadagainBannerert(activityert, closeEventSTEDert, BannerIDert)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onLoadagainBannerert(
                activityert, closeEventSTEDert, BannerIDert
            )
        }
    }

    /**
     * Fires the close event first, so the caller is told to continue before any banner has loaded;
     * setSuccessert comes later from the load listener.
     */
    fun onLoadagainBannerert(
        activityert: Activity,
        closeEventSTEDert: ErtadmobCloseEvent,
        BannerIDert: String?
    ) {
        closeEventSTEDert.setAdmobCloseEventert()
        loadbannerert(activityert, BannerIDert, closeEventSTEDert)
    }

    companion object {
        /**
         * Interstitial requests since the last closed interstitial; showIntrestrialAdsert compares
         * it against 3.
         */
        var countert = 0
        /**
         * Null when no load has started or the last load failed; when not null, the ad may still
         * be loading.
         */
        public var mInterstitialAdert: InterstitialAd? = null
        /**
         * Must be assigned by setAdShowDialogert before any show or dismiss call reads it.
         */
        lateinit var adShowDiloagSTEDert: ErtAdShowingDialog
        /**
         * Most recent native ad delivered to loadGoogleNativeert; each successful load overwrites
         * it.
         */
        var gnativeAdert: UnifiedNativeAd? = null
        /**
         * Banner created by the last loadbannerert call; null after a failed load, a finishing
         * Activity or a null id.
         */
        var mAdViewert: AdView? = null
        var nativeAdContainer:ViewGroup? = null

        @JvmStatic
        fun loadInterstitialAdsert(activityert: Activity, adIdert: String?) {
            // A null id or no network clears the cached interstitial, so later show calls take the
            // nothing-cached path.
            if (adIdert == null) {
                Logger.e("why not?")
                mInterstitialAdert = null
                return
            }
            if (isNetworkAvailableert(activityert)) {
                Logger.e("why ?")
                nowLoadFullert(activityert, adIdert)
            } else {
                Logger.e("why not?")
                mInterstitialAdert = null
            }
        }

        /**
         * Builds a new InterstitialAd on every call and drops any previous one, even if it was
         * loaded. Exceptions are printed and not rethrown.
         */
        fun nowLoadFullert(activityert: Activity, adIdert: String?) {
            try {
                Logger.e("fId->")
                mInterstitialAdert = InterstitialAd(activityert)
                mInterstitialAdert!!.adUnitId = adIdert
                val adRequest =
                    AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build()
                mInterstitialAdert!!.loadAd(adRequest)
                // Clearing the field on failure makes the show path fall back to reloading.
                mInterstitialAdert!!.setAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(iert: LoadAdError) {
                        super.onAdFailedToLoad(iert)
                        Logger.e("Fload->" + iert.message)
                        mInterstitialAdert = null
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Logger.e("load->")
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun setAdShowDialogert(
            contextert: Activity
        ) {
            // Built with the Activity as its context, so the dialog shows over that Activity.
            adShowDiloagSTEDert = ErtAdShowingDialog(contextert, contextert.getString(R.string.showingad))
            adShowDiloagSTEDert.requestWindowFeature(Window.FEATURE_NO_TITLE)
            adShowDiloagSTEDert.setCanceledOnTouchOutside(false)
            // The transparent window background leaves only the dialog's own layout visible.
            adShowDiloagSTEDert.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        fun loadGoogleNativeert(
            activityert: Activity?,
            nadIdert: String?,
            nativeAdLoadListenerSTEDert: ErtNativeAdLoadListener?
        ) {


            // A missing Activity or id fails at once through the listener, if one is given; a null
            // listener hears nothing on any outcome.
            if (activityert == null || nadIdert == null) {
                if (nativeAdLoadListenerSTEDert != null) {
                    nativeAdLoadListenerSTEDert.setNativeFailedert()
                }
            } else {
                val builder =
                    AdLoader.Builder(activityert, nadIdert)
                // Each loaded ad replaces the shared cache, whichever call started the load.
                builder.forUnifiedNativeAd { unifiedNativeAd ->
                    gnativeAdert = unifiedNativeAd

                }
                // Video ads start muted.
                val videoOptions =
                    VideoOptions.Builder().setStartMuted(true).build()
                val adOptions = NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions).build()
                builder.withNativeAdOptions(adOptions)
                // These callbacks only forward to the optional listener; the forUnifiedNativeAd
                // block above stores the ad itself.
                builder.withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(errorCodeert: Int) {
                        Logger.e("native roror->$errorCodeert")
                        if (nativeAdLoadListenerSTEDert != null) {
                            nativeAdLoadListenerSTEDert.setNativeFailedert()
                        }
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Logger.e("native success")
                        if (nativeAdLoadListenerSTEDert != null) {
                            nativeAdLoadListenerSTEDert.setNativeSuccessert()
                        }
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        Logger.e("native clickeds")
                    }
                }).build().loadAd(AdRequest.Builder().build())
            }
        }

        fun loadbannerert(
            activityert: Activity,
            BannerIDert: String?,
            closeEventSTEDert: ErtadmobCloseEvent?
        ) {
            // A finishing Activity or a missing id clears the cached banner instead of loading
            // one.
            if (activityert.isFinishing() || BannerIDert == null) {
                mAdViewert = null
                return
            }
            mAdViewert = AdView(activityert)
            mAdViewert!!.adSize = AdSize.BANNER
            mAdViewert!!.adUnitId = BannerIDert
            val adRequest =
                AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("9F1F7A0FEDFB9B3B9BC25CB4259E5B01").build()
            mAdViewert!!.loadAd(adRequest)
            // On failure the field is cleared, so the next showBannerAdert takes the
            // no-cached-banner branch; on success the optional callback receives setSuccessert.
            mAdViewert!!.setAdListener(object : AdListener() {
                override fun onAdFailedToLoad(iert: LoadAdError) {
                    super.onAdFailedToLoad(iert)
                    Logger.e("onAdFailedToLoad onAdFailedToLoad-" + iert.message)
                    mAdViewert = null
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    Logger.e("onAdClosed ---")
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    if (closeEventSTEDert != null) {
                        closeEventSTEDert!!.setSuccessert()
                    }
                    Logger.e("onAdLoaded ---")
                }
            })
        }

        fun isNetworkAvailableert(contextert: Context): Boolean {
            val connectivityManager =
                contextert.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // True only when an active network exists and reports itself connected; no active
            // network, or one that is not connected, gives false.
            return if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.activeNetworkInfo!!
                    .isConnected
            ) true else false
        }
    }

}
