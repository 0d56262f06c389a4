/*
 * Loads and shows a full-screen app-open ad when the process returns to the foreground. The
 * constructor registers the object for per-activity callbacks, which keep currentActivityert
 * pointing at the latest started or resumed activity, and for process lifecycle events. On a
 * process ON_START, if that activity is one of six listed screens, showAdIfAvailableert shows a
 * cached ad less than four hours old, or otherwise requests a new one through fetchAdert.
 * Dismissing a shown ad clears the cache and fetches again.
 */
package com.jaldetra.fasttrans;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.jaldetra.fasttrans.activity_ert.ErtAllLanguageTrans;
import com.jaldetra.fasttrans.activity_ert.ErtMainActivity;
import com.jaldetra.fasttrans.activity_ert.ErtVoiceCalculatorActivity;
import com.jaldetra.fasttrans.activity_ert.ErtVoiceTypeingActivityNew;
import com.jaldetra.fasttrans.country_ert.ErtCountryMainActivity;
import com.jaldetra.fasttrans.stpnfncmakads_ert.stpnactivity_ert.ErtDashboardActivity;
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtMyPreferenceManager;

import java.util.Date;

public class ErtAppOpenManagerert implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static final String LOG_TAGert = "AppOpenManager";
    /**
     * The cached ad; null until a load succeeds, and null again after each dismissal.
     */
    private AppOpenAd appOpenAdert = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallbackert;
    private Activity currentActivityert;
    private final ErtMyApp myapplicationert;
    /**
     * Time of the last successful load in epoch milliseconds; 0 before any load.
     */
    private long loadTimeert = 0;
    /**
     * Static, so all instances share it; it is set when an ad shows and cleared on dismissal, and
     * it blocks a second show in between.
     */
    private static boolean isShowingAdert = false;

    public ErtAppOpenManagerert(ErtMyApp myapplicationert) {
        this.myapplicationert = myapplicationert;
        this.myapplicationert.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStartert() {
        // Ads are shown only over these six activity types; any other foreground activity, or
        // none, leaves the cache untouched.
        if (currentActivityert instanceof ErtDashboardActivity || currentActivityert instanceof ErtMainActivity ||
                currentActivityert instanceof ErtAllLanguageTrans || currentActivityert instanceof ErtVoiceCalculatorActivity || currentActivityert instanceof ErtVoiceTypeingActivityNew
        || currentActivityert instanceof ErtCountryMainActivity) {
            showAdIfAvailableert();
        }

    }

    public void fetchAdert() {
        // A fresh cached ad makes loading pointless, so the call returns early.
        if (isAdAvailableert()) {
            return;
        }

        loadCallbackert =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd appOpenAd) {

                        appOpenAdert = appOpenAd;
                        loadTimeert = (new Date()).getTime();
                        Log.e("onAdFailedToLoad", "====>>>>load");

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        Log.e("onAdFailedToLoad", "====>>>>" + loadAdError.getMessage());
                    }
                };
        AdRequest request = getAdRequestert();
        // The ad unit id comes from stored preferences read through the current activity; a null
        // id means no request is made.
        ErtMyPreferenceManager myPreferenceManagerert = new ErtMyPreferenceManager(currentActivityert);
        String adIdert = myPreferenceManagerert.openIdert();
        if (adIdert != null) {
            // The request uses the application object and portrait orientation; its result arrives
            // later through loadCallbackert.
            AppOpenAd.load(this.myapplicationert, adIdert, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallbackert);
        }
    }

    @SuppressLint("VisibleForTests")
    private AdRequest getAdRequestert() {
        return new AdRequest.Builder().build();
    }


    private boolean wasLoadTimeLessThanNHoursAgoert(long numHoursert) {
        // Example: with numHoursert of 4 the limit is 14,400,000 ms, so an ad loaded 3 hours ago
        // passes and one loaded 5 hours ago does not.
        long dateDifferenceert = (new Date()).getTime() - this.loadTimeert;
        return (dateDifferenceert < (DateUtils.HOUR_IN_MILLIS * numHoursert));
    }

    public boolean isAdAvailableert() {
        return appOpenAdert != null && wasLoadTimeLessThanNHoursAgoert(4);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even if it is not the one currently
        // recorded.
        this.currentActivityert = null;
    }


    @Override
    public void onActivityStarted(Activity activity) {
        currentActivityert = activity;
    }


    @Override
    public void onActivityResumed(Activity activity) {
        currentActivityert = activity;

    }

    public void showAdIfAvailableert() {
        // Both guards must pass; otherwise a load is started so that an ad may be ready at the
        // next foreground event.
        if (!isShowingAdert && isAdAvailableert()) {
            Log.d(LOG_TAGert, "Will show ad.");
            FullScreenContentCallback fullScreenContentCallbackert =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The cache is cleared before fetching because fetchAdert returns
                            // early while an ad still counts as available.
                            appOpenAdert = null;
                            isShowingAdert = false;
                            fetchAdert();
                        }



                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAdert = true;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                        }
                    };
            appOpenAdert.setFullScreenContentCallback(fullScreenContentCallbackert);
            // The ad is shown over the activity last recorded by the lifecycle callbacks.
            appOpenAdert.show(currentActivityert);
        } else {
            Log.d(LOG_TAGert, "Can not show ad.");
            fetchAdert();
        }
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }


    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

}
