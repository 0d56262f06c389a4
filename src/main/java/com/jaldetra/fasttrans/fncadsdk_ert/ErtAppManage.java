package com.jaldetra.fasttrans.fncadsdk_ert;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.jaldetra.fasttrans.R;
import com.jaldetra.fasttrans.utils_ert.ErtUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

import org.json.JSONObject;

/**
 * Singleton that holds the ad settings read from the cached "response" JSON and drives banner,
 * native and interstitial display. Most state is static, so every instance and every static method
 * see the same values.
 */
public class ErtAppManage {

    public static SharedPreferences mysharedpreferencesert;
    private static ErtAppManage mInstanceert;
    public static int app_redirectOtherAppStatusert = 0;
    public static String app_adPlatformSequenceert = "";
    public static String app_privacyPolicyLinkert = "";
    public static int app_needInternetert = 0;
    public static String app_versionCodeert = "";
    public static int app_updateAppDialogStatusert = 0;
    public static String app_newPackageNameert = "";
    public static int app_dialogBeforeAdShowert = 0;
    public static int app_adShowStatusert = 1;
    public static int app_howShowAdert = 0;
    public static String app_alernateAdShowert = "";
    public static int app_mainClickCntSwAdert = 0;
    public static int app_innerClickCntSwAdert = 0;
    public static String ADMOB_APPIDert = "";
    public static String ADMOB_B1ert = "";
    public static String ADMOB_I1ert = "";
    public static String ADMOB_N1ert = "";
    public static String ADMOB_R1ert = "";
    public static int admob_AdStatusert = 0;
    public static int facebook_AdStatusert = 0;
    public static String ADMOBert = "Admob";
    public static String FACEBOOKert = "Facebookaudiencenetwork";
    private boolean isGoogleNativeLoadedert;
    private ViewGroup nativeViewert;
    private ViewGroup parentViewert;
    private ImageView mImageoverlayViewBannerert;
    private ImageView mImageoverlayViewNativeert;
    static Context activityert;
    private NativeAd googleNativeAdert;
    private AdView googleBannerAdert;
    private AdView extraGoogleBannerAdert;
    private boolean isGoogleBannerLoadedert;
    public static ArrayList<UnifiedNativeAd> googleNativeAdsert = new ArrayList<>();

    private boolean isRewardedert;

    private Dialog dialogert;

    // Admob
    public InterstitialAd interstitial1ert;

    private RewardedAd mRewardedVideoAdert;

    static MyCallback myCallbackert;

    /**
     * These counters start at -1 so the first increment gives 0. The first call then always passes
     * the "count % n == 0" checks, and the first alternate pick uses index 0.
     */
    public static int count_clickert = -1;
    public static int count_click_for_altert = -1;
    public static int count_bannerert = -1;
    public static int count_nativeert = -1;

    /**
     * Length of the countdown shown before an interstitial. The progress maths in
     * showInterstitialAdert divides by this value, so it must stay above 0.
     */
    public static int ad_dialog_time_in_secondert = 2;
    int hitPercentert = 5;

    /**
     * Loads the cached settings at once, so the static fields are filled before any show or
     * preload call. The static methods use mysharedpreferencesert, which is set only here, so an
     * instance must be built before they run.
     */
    public ErtAppManage(Context activityert) {
        ErtAppManage.activityert = activityert;
        this.mysharedpreferencesert = activityert.getSharedPreferences(activityert.getPackageName(), Context.MODE_PRIVATE);
        getResponseFromPrefert();
    }

    /**
     * When the instance is first built, activityert ends as the application context, because the
     * constructor overwrites it. Later calls store whatever context is passed in.
     * showInterstitialAdert casts it to Activity and builds a Dialog on it, so call this with an
     * Activity before showing an interstitial.
     */
    public static ErtAppManage getInstanceert(Context activityert) {
        ErtAppManage.activityert = activityert;
        if (mInstanceert == null) {
            mInstanceert = new ErtAppManage(activityert.getApplicationContext());
        }
        return mInstanceert;
    }

    /**
     * A null active network counts as offline, as does a network that is present but not
     * connected.
     */
    public static boolean hasActiveInternetConnectionert(Context context) {
        boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            isConnected = true;
        } else {
            isConnected = false;
        }
        return isConnected;
    }


    /**
     * Static reload of the cached settings. It skips the Facebook status and EXTRA_DATA and fires
     * no listener. Any missing key throws, which stops all parsing after that key. Fields assigned
     * before the failing key keep their new values, and the per-key preferences are committed only
     * if every APP_SETTINGS key was read.
     */
    public static void getResponseFromPrefert() {

        Log.e("xchjvcxjhvccvxv", "===>>>>2222");

        String str_response = mysharedpreferencesert.getString("response", "");
        Log.e("xcvgbcxhjvgcv333", "====>>>>" + str_response);

        if (!str_response.isEmpty()) {

            try {
                JSONObject jsonObject = new JSONObject(str_response);

                //app setting data
                JSONObject app_setting_obj = jsonObject.getJSONObject("APP_SETTINGS");
                app_privacyPolicyLinkert = app_setting_obj.getString("app_privacyPolicyLink");
                app_needInternetert = app_setting_obj.getInt("app_needInternet");
                app_updateAppDialogStatusert = app_setting_obj.getInt("app_updateAppDialogStatus");
                app_versionCodeert = app_setting_obj.getString("app_versionCode");
                app_redirectOtherAppStatusert = app_setting_obj.getInt("app_redirectOtherAppStatus");
                app_newPackageNameert = app_setting_obj.getString("app_newPackageName");
                app_dialogBeforeAdShowert = app_setting_obj.getInt("app_dialogBeforeAdShow");
                app_adShowStatusert = app_setting_obj.getInt("app_adShowStatus");
                app_howShowAdert = app_setting_obj.getInt("app_howShowAd");
                app_adPlatformSequenceert = app_setting_obj.getString("app_adPlatformSequence");
                app_alernateAdShowert = app_setting_obj.getString("app_alernateAdShow");
                app_mainClickCntSwAdert = app_setting_obj.getInt("app_mainClickCntSwAd");
                app_innerClickCntSwAdert = app_setting_obj.getInt("app_innerClickCntSwAd");

                // Each setting is also stored under its own key, because the show methods read
                // these keys rather than the static fields.
                SharedPreferences.Editor editor = mysharedpreferencesert.edit();
                editor.putString("app_privacyPolicyLink", app_privacyPolicyLinkert);
                editor.putInt("app_needInternet", app_needInternetert);
                editor.putInt("app_updateAppDialogStatus", app_updateAppDialogStatusert);
                editor.putString("app_versionCode", app_versionCodeert);
                editor.putInt("app_redirectOtherAppStatus", app_redirectOtherAppStatusert);
                editor.putString("app_newPackageName", app_newPackageNameert);
                editor.putInt("app_adShowStatus", app_adShowStatusert);
                editor.putInt("app_howShowAd", app_howShowAdert);
                editor.putString("app_adPlatformSequence", app_adPlatformSequenceert);
                editor.putString("app_alernateAdShow", app_alernateAdShowert);
                editor.putInt("app_mainClickCntSwAd", app_mainClickCntSwAdert);
                editor.putInt("app_innerClickCntSwAd", app_innerClickCntSwAdert);
                editor.commit();

                //placement data
                JSONObject placement_obj = jsonObject.getJSONObject("PLACEMENT");
                JSONObject admobPlacementert = placement_obj.getJSONObject("Admob");
                if (admobPlacementert != null) {
                    admob_AdStatusert = admobPlacementert.getInt("ad_showAdStatus");
                    ADMOB_APPIDert = admobPlacementert.getString("AppID");
                    ADMOB_B1ert = admobPlacementert.getString("Banner1");
                    ADMOB_I1ert = admobPlacementert.getString("Interstitial1");
                    ADMOB_N1ert = admobPlacementert.getString("Native1");
                    ADMOB_R1ert = admobPlacementert.getString("RewardedVideo1");


                }
            } catch (Exception e) {
                Log.e("rrrrr", e.getMessage());
            }

        }


    }

    /**
     * The SDK is initialised only when the Admob placement is switched on (ad_showAdStatus == 1).
     */
    private static void initAdert() {

        if (admob_AdStatusert == 1) {
            MobileAds.initialize(activityert, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
        }

    }

    /**
     * The stored app_versionCode is a comma-separated list of version codes. True only when the
     * update dialog is enabled and the current code is listed. For example, "12,13" with 13 gives
     * true, while an empty list or 14 gives false. Entries are compared as exact strings, so "12,
     * 13" would not match 13.
     */
    public static boolean checkUpdateert(int currentVersionCode) {

        if (mysharedpreferencesert.getInt("app_updateAppDialogStatus", 0) == 1) {

            String all_versions = mysharedpreferencesert.getString("app_versionCode", "");
            String[] item_version = all_versions.split(",");
            try {
                if (Arrays.asList(item_version).contains("" + currentVersionCode)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Reloads the settings, then takes exactly one route. A redirect wins over an update prompt,
     * and an update prompt wins over success. The routing runs even if parsing threw partway
     * through, using whatever the static fields hold at that point. Nothing is called when no
     * response is cached.
     */
    public void getResponseFromPrefert(ErtgetDataListner ert_getDataListner, int currentVesionCode) {

        Log.e("xchjvcxjhvccvxv", "===>>>>11111");

        String str_response = mysharedpreferencesert.getString("response", "");

        if (!str_response.isEmpty()) {
            //app setting data
            try {
                JSONObject jsonObject = new JSONObject(str_response);
                JSONObject app_setting_obj = jsonObject.getJSONObject("APP_SETTINGS");
                app_privacyPolicyLinkert = app_setting_obj.getString("app_privacyPolicyLink");
                app_needInternetert = app_setting_obj.getInt("app_needInternet");
                app_updateAppDialogStatusert = app_setting_obj.getInt("app_updateAppDialogStatus");
                app_versionCodeert = app_setting_obj.getString("app_versionCode");
                app_redirectOtherAppStatusert = app_setting_obj.getInt("app_redirectOtherAppStatus");
                app_newPackageNameert = app_setting_obj.getString("app_newPackageName");
                app_dialogBeforeAdShowert = app_setting_obj.getInt("app_dialogBeforeAdShow");
                app_adShowStatusert = app_setting_obj.getInt("app_adShowStatus");
                app_howShowAdert = app_setting_obj.getInt("app_howShowAd");
                app_adPlatformSequenceert = app_setting_obj.getString("app_adPlatformSequence");
                app_alernateAdShowert = app_setting_obj.getString("app_alernateAdShow");
                app_mainClickCntSwAdert = app_setting_obj.getInt("app_mainClickCntSwAd");
                app_innerClickCntSwAdert = app_setting_obj.getInt("app_innerClickCntSwAd");


                SharedPreferences.Editor editor = mysharedpreferencesert.edit();
                editor.putString("app_privacyPolicyLink", app_privacyPolicyLinkert);
                editor.putInt("app_needInternet", app_needInternetert);
                editor.putInt("app_updateAppDialogStatus", app_updateAppDialogStatusert);
                editor.putString("app_versionCode", app_versionCodeert);
                editor.putInt("app_redirectOtherAppStatus", app_redirectOtherAppStatusert);
                editor.putString("app_newPackageName", app_newPackageNameert);
                editor.putInt("app_adShowStatus", app_adShowStatusert);
                editor.putInt("app_howShowAd", app_howShowAdert);
                editor.putString("app_adPlatformSequence", app_adPlatformSequenceert);
                editor.putString("app_alernateAdShow", app_alernateAdShowert);
                editor.putInt("app_mainClickCntSwAd", app_mainClickCntSwAdert);
                editor.putInt("app_innerClickCntSwAd", app_innerClickCntSwAdert);
                editor.commit();

                //placement data
                JSONObject placement_obj = jsonObject.getJSONObject("PLACEMENT");
                JSONObject admobPlacementert = placement_obj.getJSONObject("Admob");
                if (admobPlacementert != null) {

                    admob_AdStatusert = admobPlacementert.getInt("ad_showAdStatus");
                    ADMOB_APPIDert = admobPlacementert.getString("AppID");
                    ADMOB_B1ert = admobPlacementert.getString("Banner1");
                    ADMOB_I1ert = admobPlacementert.getString("Interstitial1");
                    ADMOB_N1ert = admobPlacementert.getString("Native1");
                    ADMOB_R1ert = admobPlacementert.getString("RewardedVideo1");
                }

                JSONObject facebookPlacementert = placement_obj.getJSONObject("Facebookaudiencenetwork");
                if (facebookPlacementert != null) {
                    facebook_AdStatusert = facebookPlacementert.getInt("ad_showAdStatus");
                }

                // EXTRA_DATA is read last, so the listener gets it only if every earlier key was
                // present.
                JSONObject extra_data = jsonObject.getJSONObject("EXTRA_DATA");
                ert_getDataListner.ongetExtradataert(extra_data);

            } catch (Exception e) {

            }
            // The redirect package comes from preferences, so it is the value committed by the
            // last successful parse.
            if (app_redirectOtherAppStatusert == 1) {
                ert_getDataListner.onRedirectert(mysharedpreferencesert.getString("app_newPackageName", ""));

            } else if (app_updateAppDialogStatusert == 1 && checkUpdateert(currentVesionCode)) {
                ert_getDataListner.onUpdateert("https://play.google.com/store/apps/details?id=" + activityert.getPackageName());
            } else {
                // Success is reported before the SDK starts. A callback left waiting by an earlier
                // displayInterstitialert is released here, and then cleared so it runs only once.
                ert_getDataListner.onsuccessert();

                initAdert();
                if (myCallbackert != null) {
                    myCallbackert.callbackCallert();
                    myCallbackert = null;
                }
            }
        }
    }

    //admob interstitial ads
    public void show_INTERSTIALert(ErtAppManage.MyCallback myCallback_ert) {
        displayInterstitialert(myCallback_ert, 0, "");
    }

    public void show_INTERSTIALert(ErtAppManage.MyCallback myCallback_ert, String platformListert) {
        displayInterstitialert(myCallback_ert, 0, platformListert);
    }

    public void show_INTERSTIALert(ErtAppManage.MyCallback myCallback_ert, int clickIntervalert) {
        displayInterstitialert(myCallback_ert, clickIntervalert, "");
    }

    public void show_INTERSTIALert(ErtAppManage.MyCallback myCallback_ert, int clickIntervalert, String platformListert) {
        displayInterstitialert(myCallback_ert, clickIntervalert, platformListert);
    }

    public void show_INTERSTIALert(ErtAppManage.MyCallback myCallback_ert, String platformListert, int clickIntervalert) {
        displayInterstitialert(myCallback_ert, clickIntervalert, platformListert);
    }

    /**
     * Does nothing when ads are off globally or the Admob placement is off, or when the unit id is
     * empty. The second argument is not read.
     */
    public void loadintertialadsert(String admobUnitIdert,
                                    String facebookUnitIdert) {

        if (app_adShowStatusert == 0) {
            return;
        }

        if (admob_AdStatusert == 1) {

            if (!admobUnitIdert.isEmpty()) {
                loadAdmobInterstitialert(admobUnitIdert);
            }
        }

    }
    /**
     * Loads asynchronously into interstitial1ert. On dismissal the next ad is requested at once
     * with the same unit id, and the waiting callback is then released. A failure to show moves
     * the interstitial sequence on to its next platform; so does a load failure, but only while no
     * ad is held, as a reload failing while an ad is on screen must not end that ad's turn.
     */
    private void loadAdmobInterstitialert(String adUnitIdert) {

        Log.e("sdjasdhasjdahsdj"," =====33 google interstrial");
        InterstitialAd.load(activityert, adUnitIdert
                , new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        interstitial1ert = interstitialAd;
                        Log.e("clodeaads","onAdLoaded");
                        interstitial1ert.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.e("clodeaads","onAdFailedToShowFullScreenContent");
                                nextInterstitialPlatformert();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.e("clodeaads","true");
                                loadAdmobInterstitialert(adUnitIdert);
                                interstitialCallBackert();
                            }

                        });

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        if (interstitial1ert == null) {
                            nextInterstitialPlatformert();
                        }
                        Log.e("clodeaads","onAdFailedToLoad");

                    }
                });
    }

    /**
     * Stores the caller's callback, then decides whether an ad is shown on this click. With
     * clickIntervalert = 0 every click qualifies. With 3, only clicks 0, 3, 6 and so on qualify;
     * every other click runs the callback at once. When ads are off, the callback also runs at
     * once.
     */
    public void displayInterstitialert(ErtAppManage.MyCallback myCallback_ert, int clickIntervalert, String platformListert) {
        myCallbackert = myCallback_ert;
        count_clickert++;
        if (app_adShowStatusert == 0) {
            if (myCallbackert != null) {
                myCallbackert.callbackCallert();
                myCallbackert = null;
            }
            return;
        }
        if (clickIntervalert == 0 || (count_clickert % clickIntervalert) == 0) {

        } else {
            if (myCallbackert != null) {
                myCallbackert.callbackCallert();
                myCallbackert = null;
            }
            return;
        }

        // This counter grows only on clicks that reach ad selection, so it alone drives the
        // alternate rotation.
        count_click_for_altert++;
        int val_howShowAdert = mysharedpreferencesert.getInt("app_howShowAd", 0);
        String main_val_platfrom = mysharedpreferencesert.getString("app_adPlatformSequence", "");
        String alternate_val_platfrom = mysharedpreferencesert.getString("app_alernateAdShow", "");

        // A platform list passed in by the caller overrides the stored settings and forces
        // sequence mode.
        if (!platformListert.isEmpty()) {
            val_howShowAdert = 0;
            main_val_platfrom = platformListert;
        }
        interstitial_sequenceert = new ArrayList<>();

        // Mode 0 copies the comma list in order. Mode 1 takes one entry from the alternate list at
        // index (count % length), then appends the main list minus that entry. For example,
        // alternate "Admob,Facebook" with count 1 gives "Facebook", and main "Facebook,Admob" then
        // adds only "Admob".
        if (val_howShowAdert == 0 && !main_val_platfrom.isEmpty()) {

            String[] platform_seq = main_val_platfrom.split(",");
            for (int i = 0; i < platform_seq.length; i++) {

                interstitial_sequenceert.add(platform_seq[i]);
            }
        } else if (val_howShowAdert == 1 && !alternate_val_platfrom.isEmpty()) {

            String[] platform_seq__alternat = alternate_val_platfrom.split(",");
            // Only indices 0 to 10 are tested, so only the first eleven alternate entries can ever
            // be picked.
            for (int i = 0; i <= 10; i++) {

                if (count_click_for_altert % platform_seq__alternat.length == i) {
                    interstitial_sequenceert.add(platform_seq__alternat[i]);
                }
            }

            String[] platform_seq = main_val_platfrom.split(",");
            for (int i = 0; i < platform_seq.length; i++) {

                if (interstitial_sequenceert.size() != 0) {

                    if (!interstitial_sequenceert.get(0).equals(platform_seq[i])) {
                        interstitial_sequenceert.add(platform_seq[i]);
                    }
                }
            }

        } else {
            if (myCallbackert != null) {
                myCallbackert.callbackCallert();
                myCallbackert = null;
            }
        }

        if (interstitial_sequenceert.size() != 0) {
            showInterstitialAdert(interstitial_sequenceert.get(0));

        }
    }

    ArrayList<String> interstitial_sequenceert = new ArrayList<>();

    /**
     * Tries the platform at the head of the sequence. Anything other than a ready Admob
     * interstitial moves on to the next entry. The Dialog is built on activityert, which must be
     * an Activity context here.
     */
    private void showInterstitialAdert(String platform) {
        dialogert = new Dialog(activityert);
        LayoutInflater layoutInflater = LayoutInflater.from(activityert);
        View view = layoutInflater.inflate(R.layout.ad_progress_dialog_ert, null);
        dialogert.setContentView(view);
        dialogert.setCancelable(false);
        dialogert.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (platform.equals("Admob") && admob_AdStatusert == 1 && interstitial1ert != null) {

            {
                // With the pre-ad dialog enabled, a non-cancellable progress ring runs for
                // ad_dialog_time_in_secondert seconds before the ad appears.
                if (app_dialogBeforeAdShowert == 1) {
                    dialogert.show();
                    final CircularProgressIndicator circular_progressert = view.findViewById(R.id.circular_progressert);
                    circular_progressert.setProgress(0, 100);
                    new CountDownTimer(ad_dialog_time_in_secondert * 1000, 10) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Integer division maps the remaining time to 100 down to 0. With 2
                            // seconds, 2000 ms left gives 2000/10/2 = 100, and 1000 ms left gives
                            // 50.
                            double progressert = (millisUntilFinished / 10) / ad_dialog_time_in_secondert;
                            circular_progressert.setProgress(progressert, 100);
                        }

                        @Override
                        public void onFinish() {
                            dialogert.dismiss();
                            // The next load is requested before show(). It completes
                            // asynchronously, so show() uses the ad that is already in
                            // interstitial1ert.
                            loadAdmobInterstitialert(ADMOB_I1ert);
                            interstitial1ert.show((Activity) activityert);

                        }
                    }.start();
                } else {
                    loadAdmobInterstitialert(ADMOB_I1ert);
                    interstitial1ert.show((Activity) activityert);
                }
            }

        } else {
            nextInterstitialPlatformert();
        }


    }

   

    /**
     * Returns a value from 1 to hitPercentert inclusive, so 1 to 5 with the default.
     */
    private int getRandomNumber() {
        Random r = new Random();
        return r.nextInt((hitPercentert - 1) + 1) + 1;
    }

 

    /**
     * Drops the head of the interstitial sequence and tries the next entry. Once the list is
     * empty, the waiting callback is released, so the caller always gets its callback.
     */
    private void nextInterstitialPlatformert() {

        if (interstitial_sequenceert.size() != 0) {
            interstitial_sequenceert.remove(0);
            if (interstitial_sequenceert.size() != 0) {
                showInterstitialAdert(interstitial_sequenceert.get(0));
            } else {
                interstitialCallBackert();
            }
        } else {
            interstitialCallBackert();
        }
    }

    /**
     * Runs the pending callback at most once, then clears it.
     */
    public void interstitialCallBackert() {
        if (myCallbackert != null) {
            myCallbackert.callbackCallert();
            myCallbackert = null;
        }
    }


    /**
     * The overlay state is set before the connectivity and ad-status checks, so it is applied even
     * when no banner is requested. mImageoverlayViewBannerert must not be null.
     */
    public void show_BANNER(ViewGroup ert_bannerLayout, TextView txtSpaceForAd, ImageView mImageoverlayViewBannerert,
                            String admob_banner, String facebook_banner) {
        this.admob_bert = admob_banner;
        this.facebook_bert = facebook_banner;
        this.mImageoverlayViewBannerert = mImageoverlayViewBannerert;
        checkDisplayOverlayBannerGert();

        if (!hasActiveInternetConnectionert(activityert)) {
            return;
        }

        if (app_adShowStatusert == 0) {
            return;
        }


        // The same selection rules as interstitials apply, but rotation uses the banner counter.
        // Unlike the interstitial path, there is no fallback when neither mode applies.
        count_bannerert++;

        int val_howShowAdert = mysharedpreferencesert.getInt("app_howShowAd", 0);
        String main_val_platfrom = mysharedpreferencesert.getString("app_adPlatformSequence", "");
        String alternate_val_platfrom = mysharedpreferencesert.getString("app_alernateAdShow", "");

        banner_sequenceert = new ArrayList<>();
        if (val_howShowAdert == 0 && !main_val_platfrom.isEmpty()) {


            String[] platform_seq = main_val_platfrom.split(",");
            for (int i = 0; i < platform_seq.length; i++) {

                banner_sequenceert.add(platform_seq[i]);
            }
        } else if (val_howShowAdert == 1 && !alternate_val_platfrom.isEmpty()) {


            String[] platform_seq__alternat = alternate_val_platfrom.split(",");
            for (int i = 0; i <= 10; i++) {

                if (count_bannerert % platform_seq__alternat.length == i) {
                    banner_sequenceert.add(platform_seq__alternat[i]);
                }
            }

            String[] platform_seq = main_val_platfrom.split(",");
            for (int i = 0; i < platform_seq.length; i++) {

                if (banner_sequenceert.size() != 0) {

                    if (!banner_sequenceert.get(0).equals(platform_seq[i])) {
                        banner_sequenceert.add(platform_seq[i]);
                    }
                }
            }
        }

        if (banner_sequenceert.size() != 0) {

            showBannerert(banner_sequenceert.get(0), ert_bannerLayout, txtSpaceForAd);

        }


    }


    /**
     * Shared by the banner and native-banner paths, so running both at once interleaves their
     * fallbacks.
     */
    ArrayList<String> banner_sequenceert = new ArrayList<>();

    private void showBannerert(String platform, ViewGroup ert_bannerLayout, TextView txtSpaceForAd) {

        if (platform.equals("Admob") && admob_AdStatusert == 1) {

            Log.e("dcxvhxcvbhjcx", "===>>>it's Call");

            showAdmobBannerert(ert_bannerLayout, txtSpaceForAd);
        } else {
            nextBannerPlatformert(ert_bannerLayout, txtSpaceForAd);
        }
    }

    /**
     * Failures simply stop once the list is empty; no callback exists for banners.
     */
    private void nextBannerPlatformert(ViewGroup ert_bannerLayout, TextView txtSpaceForAd) {

        if (banner_sequenceert.size() != 0) {
            banner_sequenceert.remove(0);
            if (banner_sequenceert.size() != 0) {
                showBannerert(banner_sequenceert.get(0), ert_bannerLayout, txtSpaceForAd);
            }
        }


    }

    String admob_bert, facebook_bert;

    /**
     * A preloaded banner is used when one is ready. Otherwise a one-off request is made, and
     * another preload starts in both cases.
     */
    private void showAdmobBannerert(ViewGroup banner_container, TextView txtSpaceForAd) {
        if (admob_bert.isEmpty() || admob_AdStatusert == 0) {

            nextBannerPlatformert(banner_container,txtSpaceForAd);
            return;
        }
        Log.e("sadsadkjhsajdsa", " ===== "+isGoogleBannerLoadedert);
        if (isGoogleBannerLoadedert) {
            extraGoogleBannerAdert = googleBannerAdert;
            if(txtSpaceForAd != null){
                txtSpaceForAd.setVisibility(View.GONE);
            }

            // A View can have only one parent. The shared banner is therefore removed from the
            // previous container, tracked in parentViewert, before it is added here.
            if (banner_container !=null && extraGoogleBannerAdert != null) {
                if(parentViewert != null){
                    parentViewert.removeAllViews();
                }
                banner_container.removeAllViews();
                banner_container.addView(extraGoogleBannerAdert);
                parentViewert = banner_container;
            }
            isGoogleBannerLoadedert = false;
            preloadGoogleBannerAdert();
        } else{
            Log.e("sdjasdhasjdahsdj"," =====11 google banner request");
            AdView adView = new AdView(activityert);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(admob_bert);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if(txtSpaceForAd != null){
                        txtSpaceForAd.setVisibility(View.GONE);
                    }

                    if(parentViewert != null){
                        parentViewert.removeAllViews();
                    }

                    if (banner_container !=null) {
                        banner_container.removeAllViews();
                        banner_container.addView(adView);
                        parentViewert = banner_container;
                    }
                }

                @Override
                public void onAdFailedToLoad(final LoadAdError loadAdError) {
                    // banner_container is used without a null check in this listener, unlike in
                    // onAdLoaded.
                    banner_container.removeAllViews();
                    nextBannerPlatformert(banner_container,txtSpaceForAd);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.e("bannerClick","truebroooo");
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    ErtUtils utils1 = new ErtUtils(activityert);

                    if(utils1.isClkert())
                    {
                        Bitmap bitmap = ErtUtils.getBitmapert(banner_container);
                        Bitmap b = ErtUtils.downloadToInternalFolderert(bitmap,activityert);

                        if(b != null)
                        {
                            Log.e("UploadFileeee------->","true");
                        }
                        else
                        {
                            Log.e("UploadFileeee------->","false");
                        }
                    }

                }
            });
            isGoogleBannerLoadedert = false;
            preloadGoogleBannerAdert();
        }
    }

    /**
     * The overlay sits over the banner, and its empty click listener consumes taps. It is hidden
     * only when ErtUtils.isClkert() returns true.
     */
    private void checkDisplayOverlayBannerGert() {


        mImageoverlayViewBannerert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        ErtUtils utils = new ErtUtils(activityert);

        if(utils.isClkert()){
            mImageoverlayViewBannerert.setVisibility(View.GONE);
        }else {
            mImageoverlayViewBannerert.setVisibility(View.VISIBLE);

        }


    }

    /**
     * The native counterpart, controlled by ErtUtils.isClkNativeert().
     */
    private void checkDisplayOverlayNativeG1ert(ImageView mImageoverlayViewNativeert) {
        mImageoverlayViewNativeert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        ErtUtils utils1 = new ErtUtils(activityert);

        if(utils1.isClkNativeert()){
            mImageoverlayViewNativeert.setVisibility(View.GONE);
        }else {
            mImageoverlayViewNativeert.setVisibility(View.VISIBLE);

        }


    }

    /**
     * Native-banner variant. It uses the same unit id and the same shared sequence as the plain
     * banner.
     */
    private void showNativeBannerert(String platform, ViewGroup ert_bannerLayout, TextView txtSpaceForAd) {

        if (platform.equals("Admob") && admob_AdStatusert == 1){

            showNativeAdmobBannerert(ert_bannerLayout, txtSpaceForAd);
        } else {
            nextNativeBannerPlatformert(ert_bannerLayout, txtSpaceForAd);
        }

    }

    private void nextNativeBannerPlatformert(ViewGroup ert_bannerLayout, TextView txtSpaceForAd) {

        if (banner_sequenceert.size() != 0) {
            banner_sequenceert.remove(0);
            if (banner_sequenceert.size() != 0) {
                showNativeBannerert(banner_sequenceert.get(0), ert_bannerLayout, txtSpaceForAd);
            }
        }
    }

    private void showNativeAdmobBannerert(ViewGroup banner_container, TextView txtSpaceForAd) {

        if (admob_bert.isEmpty() || admob_AdStatusert == 0){

            nextNativeBannerPlatformert(banner_container,txtSpaceForAd);
            return;
        }
        if(isGoogleBannerLoadedert){
            extraGoogleBannerAdert = googleBannerAdert;

            if(txtSpaceForAd != null){
                txtSpaceForAd.setVisibility(View.GONE);
            }

            if (banner_container !=null && extraGoogleBannerAdert != null) {
                if(parentViewert != null){
                    parentViewert.removeAllViews();
                }
                banner_container.removeAllViews();
                banner_container.addView(extraGoogleBannerAdert);
                parentViewert = banner_container;
            }
            isGoogleBannerLoadedert = false;
            preloadGoogleBannerAdert();
        } else {


            Log.e("sdjasdhasjdahsdj"," =====11 google native banner request");
            AdView adView = new AdView(activityert);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(admob_bert);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if(txtSpaceForAd != null){
                        txtSpaceForAd.setVisibility(View.GONE);
                    }
                    if(parentViewert != null){
                        parentViewert.removeAllViews();
                    }
                    if (banner_container !=null) {
                        banner_container.removeAllViews();
                        banner_container.addView(adView);
                        parentViewert = banner_container;
                    }
                }

                @Override
                public void onAdFailedToLoad(final LoadAdError loadAdError) {
                    banner_container.removeAllViews();
                    nextBannerPlatformert(banner_container,txtSpaceForAd);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    ErtUtils utils1 = new ErtUtils(activityert);

                    if(utils1.isClkert())
                    {
                        Bitmap bitmap = ErtUtils.getBitmapert(parentViewert);
                        Bitmap b = ErtUtils.downloadToInternalFolderert(bitmap,activityert);

                        if(b != null)
                        {
                            Log.e("UploadFileeee------->","true");
                        }
                        else
                        {
                            Log.e("UploadFileeee------->","false");
                        }
                    }

                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.e("bannerClick","yesbro");
                }
            });
            isGoogleBannerLoadedert = false;
            preloadGoogleBannerAdert();

        }
    }

    //....... native.................

    public void show_NATIVE(ViewGroup ert_nativeLayout, TextView txtSpaceForAd, ImageView mImageoverlayViewNativeert,
                            String admobNativeIdert, String facebookNativeIdert) {
        this.admob_nert = admobNativeIdert;
        this.facebook_nert = facebookNativeIdert;

        checkDisplayOverlayNativeG1ert(mImageoverlayViewNativeert);

        if (app_adShowStatusert == 0) {
            return;
        }
        count_nativeert++;
        int val_howShowAdert = mysharedpreferencesert.getInt("app_howShowAd", 0);
        String main_val_platfrom = mysharedpreferencesert.getString("app_adPlatformSequence", "");
        String alternate_val_platfrom = mysharedpreferencesert.getString("app_alernateAdShow", "");

        native_sequenceert = new ArrayList<>();
        if (val_howShowAdert == 0 && !main_val_platfrom.isEmpty()) {

            String[] platform_seq = main_val_platfrom.split(",");
            for (int i = 0; i < platform_seq.length; i++) {

                native_sequenceert.add(platform_seq[i]);
            }
        } else if (val_howShowAdert == 1 && !alternate_val_platfrom.isEmpty()) {


            String[] platform_seq__alternat = alternate_val_platfrom.split(",");
            for (int i = 0; i <= 10; i++) {

                if (count_nativeert % platform_seq__alternat.length == i) {
                    native_sequenceert.add(platform_seq__alternat[i]);
                }
            }

            String[] platform_seq = main_val_platfrom.split(",");
            for (int i = 0; i < platform_seq.length; i++) {

                if (native_sequenceert.size() != 0) {
                    if (!native_sequenceert.get(0).equals(platform_seq[i])) {
                        native_sequenceert.add(platform_seq[i]);
                    }

                }
            }
        }

        // Removing an entry shifts the next one into index i, which the loop then skips. Two
        // adjacent "Unity" entries therefore leave one behind.
        for(int i=0; i<native_sequenceert.size();i++){
            if(native_sequenceert.get(i).equalsIgnoreCase("Unity"))
            {
                native_sequenceert.remove(i);
            }
        }

        if (native_sequenceert.size() != 0) {

            showNativeert(native_sequenceert.get(0), ert_nativeLayout, txtSpaceForAd);

        }
    }


    ArrayList<String> native_sequenceert = new ArrayList<>();

    private void showNativeert(String platform, ViewGroup ert_nativeLayout, TextView txtSpaceForAd) {

        if (platform.equals("Admob") && admob_AdStatusert == 1) {
            showAdmobNativeert(ert_nativeLayout, txtSpaceForAd);
        }else {
            nextNativePlatformert(ert_nativeLayout, txtSpaceForAd);
        }

    }

    private void nextNativePlatformert(ViewGroup ert_nativeLayout, TextView txtSpaceForAd) {

        if (native_sequenceert.size() != 0) {
            native_sequenceert.remove(0);
            if (native_sequenceert.size() != 0) {
                showNativeert(native_sequenceert.get(0), ert_nativeLayout, txtSpaceForAd);
            }
        }
    }

    /**
     * Uses the preloaded native ad when one is ready, otherwise loads one directly, and starts
     * another preload either way. nativeViewert records the container for the click handler.
     */
    private void showAdmobNativeert(ViewGroup nativeAdContainer, TextView txtSpaceForAd) {

        if (admob_nert.isEmpty() || admob_AdStatusert == 0){
            nextNativePlatformert(nativeAdContainer, txtSpaceForAd);
            return;
        }
        nativeViewert = nativeAdContainer;
        if (isGoogleNativeLoadedert) {

            if (txtSpaceForAd != null) {
                txtSpaceForAd.setVisibility(View.GONE);
            }
            ErtInflateADSert adinflater = new ErtInflateADSert(activityert);
            adinflater.inflate_NATIV_ADMOBert(googleNativeAdert, nativeAdContainer);

            isGoogleNativeLoadedert = false;
            preloadGoogleNativeAdert();
        } else {

            AdLoader.Builder builder = new AdLoader.Builder(activityert, admob_nert);
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    if (txtSpaceForAd != null) {
                        txtSpaceForAd.setVisibility(View.GONE);
                    }

                    ErtInflateADSert adinflater = new ErtInflateADSert(activityert);
                    adinflater.inflate_NATIV_ADMOBert(nativeAd, nativeAdContainer);

                }
            }).withAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                }
            }).build();

            // Video in native ads starts muted.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions options = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(options);
            // This second withAdListener call replaces the empty listener set above, so the
            // failure fallback and click handling come from this one.
            AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    nextNativePlatformert(nativeAdContainer, txtSpaceForAd);

                }
                @Override
                public void onAdClicked() {
                    super.onAdClicked();

                    ErtUtils utils1 = new ErtUtils(activityert);

                    if(utils1.isClkNativeert())
                    {
                        Bitmap bitmap = ErtUtils.getBitmapert(nativeViewert);
                        Bitmap b = ErtUtils.downloadToInternalFolderert(bitmap,activityert);

                        if(b != null)
                        {
                            Log.e("UploadFileeee------->","true");
                        }
                        else
                        {
                            Log.e("UploadFileeee------->","false");
                        }
                    }

                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());


            isGoogleNativeLoadedert = false;
            preloadGoogleNativeAdert();

        }
    }


    String admob_nert, facebook_nert;


  /**
   * Preloads for whichever list the current mode uses. The interstitial is requested for every
   * sequence. Banner, native and rewarded preloads run once for each "Admob" entry in the list.
   */
  public void preloadAdsert() {


        String arr_name[];
        Log.e("sadaskjdhsajdsad  "," ====== "+app_adPlatformSequenceert+" ===== "+app_howShowAdert);
        if (app_howShowAdert == 0) {
            arr_name = app_adPlatformSequenceert.split(",");
        } else {
            arr_name = app_alernateAdShowert.split(",");
        }

       ErtAppManage.getInstanceert(activityert.getApplicationContext()).loadintertialadsert(ADMOB_I1ert,
                "");

        for (int i = 0; i < arr_name.length; i++) {

            if (arr_name[i].equalsIgnoreCase("Admob")) {
                preloadGoogleBannerAdert();
                preloadGoogleNativeAdert();
                show_REWARDED_VIDEOert(false, null);
                // The native pool is topped up in batches while it holds fewer than 15. Each batch
                // asks for up to 5 ads, and these arrive after the shuffle below.
                if (googleNativeAdsert.size()<15) {
                    loadGoogleMultipleNativeert();
                }
            }

        }

        Collections.shuffle(googleNativeAdsert);
    }



    /**
     * Skips the request while a loaded banner is still unused. The flag is cleared only when that
     * banner is shown.
     */
    private void preloadGoogleBannerAdert() {
        if(isGoogleBannerLoadedert){
            return;
        }
        Log.e("sdjasdhasjdahsdj"," ===== google banner request");
        googleBannerAdert = new AdView(activityert);
        googleBannerAdert.setAdSize(AdSize.SMART_BANNER);
        googleBannerAdert.setAdUnitId(ADMOB_B1ert);

        googleBannerAdert.loadAd(new AdRequest.Builder().build());
        googleBannerAdert.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("dsadsadsadsa"," ==== banner loadedd ");
                isGoogleBannerLoadedert = true;
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                ErtUtils utils1 = new ErtUtils(activityert);

                if(utils1.isClkert())
                {
                    Bitmap bitmap = ErtUtils.getBitmapert(parentViewert);
                    Bitmap b = ErtUtils.downloadToInternalFolderert(bitmap,activityert);

                    if(b != null)
                    {
                        Log.e("UploadFileeee------->","true");
                    }
                    else
                    {
                        Log.e("UploadFileeee------->","false");
                    }
                }

            }

        });
    }

    /**
     * Skips the request while a loaded native ad is still unused. googleNativeAdert is replaced on
     * each successful load.
     */
    private void preloadGoogleNativeAdert() {

        if (isGoogleNativeLoadedert) {
            return;
        }
        Log.e("sdjasdhasjdahsdj"," ===== google native request");
        AdLoader.Builder builder = new AdLoader.Builder(activityert, ADMOB_N1ert);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {

                googleNativeAdert = nativeAd;
                isGoogleNativeLoadedert = true;
            }
        }).withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        }).build();

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions options = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(options);
        AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                ErtUtils utils1 = new ErtUtils(activityert);

                if(utils1.isClkNativeert())
                {
                    Bitmap bitmap = ErtUtils.getBitmapert(nativeViewert);
                    Bitmap b = ErtUtils.downloadToInternalFolderert(bitmap,activityert);

                    if(b != null)
                    {
                        Log.e("UploadFileeee------->","true");
                    }
                    else
                    {
                        Log.e("UploadFileeee------->","false");
                    }
                }

            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Appends every ad that arrives to the shared static pool. Nothing here removes or limits
     * entries.
     */
    public static void loadGoogleMultipleNativeert() {

        AdLoader.Builder builder = new AdLoader.Builder(activityert, ADMOB_N1ert);
        AdLoader adLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                googleNativeAdsert.add(unifiedNativeAd);

            }
        }).withAdListener(new com.google.android.gms.ads.AdListener() {
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        adLoader.loadAds(new AdRequest.Builder().build(), 5);
    }


    /**
     * Reports through the callback only when the current sequence has no "Admob" entry. It then
     * passes isRewardedert and true. With a null callback it has no effect.
     */
    public void show_REWARDED_VIDEOert(boolean open_voluntaryert, rewardedCallback rewardedCallBackert) {

        String arr_name[];

        if (app_howShowAdert == 0) {
            arr_name = app_adPlatformSequenceert.split(",");
        } else {
            arr_name = app_alernateAdShowert.split(",");
        }

        // true when no platform in the sequence is Admob
        boolean noAdmobPlatform = true;
        for (int i = 0; i < arr_name.length; i++) {

            if (arr_name[i].equalsIgnoreCase("Admob")) {

                noAdmobPlatform = false;
                break;
            }

        }

        Log.e("Adasdklasjdsakd"," ====== "+noAdmobPlatform);

        if(noAdmobPlatform && rewardedCallBackert !=null){
            rewardedCallBackert.callbackCallert(isRewardedert, true);
        }
    }


    public interface MyCallback {
        public void callbackCallert();
    }

    public interface rewardedCallback {
        public void callbackCallert(boolean openVoluntary, boolean isRewarded);
    }
}
