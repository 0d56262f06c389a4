package com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * Ad unit ids and the privacy, terms and more-apps links from the settings server, kept in the
 * ErtCommon.PREFNAMEert preferences. A missing id reads as null, and storing null removes it.
 * Written in Java so Kotlin callers can use both getGBannerIDert() and gBannerIDert.
 */
public class ErtMyPreferenceManager {

    private final SharedPreferences sharedPreferencesert;

    @Inject
    public ErtMyPreferenceManager(@ApplicationContext Context contextert) {
        this.sharedPreferencesert = contextert.getSharedPreferences(ErtCommon.PREFNAMEert, Context.MODE_PRIVATE);
    }

    private void putStringert(String keyert, String valueert) {
        sharedPreferencesert.edit().putString(keyert, valueert).apply();
    }

    // interstitial
    public String fIdert() {
        return sharedPreferencesert.getString("fId", null);
    }

    public void setfIdert(String fIdert) {
        putStringert("fId", fIdert);
    }

    // native
    public String nadIdert() {
        return sharedPreferencesert.getString("nadId", null);
    }

    public void setnadIdert(String nadIdert) {
        putStringert("nadId", nadIdert);
    }

    // rewarded
    public void setrIdert(String rIdert) {
        putStringert("rId", rIdert);
    }

    // app open
    public String openIdert() {
        return sharedPreferencesert.getString("openId", null);
    }

    public void setopenIdert(String openIdert) {
        putStringert("openId", openIdert);
    }

    // banner
    public String getGBannerIDert() {
        return sharedPreferencesert.getString("gBannerID", null);
    }

    public void setGBannerIDert(String gBannerIDert) {
        putStringert("gBannerID", gBannerIDert);
    }

    /**
     * The links read as "" until the settings server has sent them, so Uri.parse never gets null.
     */
    public String getPrivacyPolicyert() {
        return sharedPreferencesert.getString("privacyPolicy", "");
    }

    public void setPrivacyPolicyert(String privacyPolicyert) {
        putStringert("privacyPolicy", privacyPolicyert);
    }

    public void setTermsandConditionert(String termsandConditionert) {
        putStringert("termsandCondition", termsandConditionert);
    }

    public String getMoreAppsert() {
        return sharedPreferencesert.getString("moreApps", "");
    }

    public void setMoreAppsert(String moreAppsert) {
        putStringert("moreApps", moreAppsert);
    }

    /**
     * Records when an interstitial was last shown (milliseconds since the epoch).
     */
    public void setLastTimeShowert() {
        sharedPreferencesert.edit().putLong("lastTimeShow", System.currentTimeMillis()).apply();
    }
}
