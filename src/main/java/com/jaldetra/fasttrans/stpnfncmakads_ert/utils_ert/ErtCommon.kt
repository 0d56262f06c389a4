package com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert

import android.app.Activity

import com.jaldetra.fasttrans.stpnfncmakads_ert.main_ert.ErtAdsGlobalClassEveryTime

object ErtCommon {
    /**
     * Name of the preferences file that holds the ad ids and links (ErtMyPreferenceManager,
     * ErtAppModule).
     */
    const val PREFNAMEert = "fasttrans_ads_pref_ert"

    /**
     * Builds the "showing ad" dialog on this Activity. Screens call it in onResume, so the dialog
     * always belongs to the screen in front before showIntrestrialAdsert shows it.
     */
    fun setUpadDialogert(activityert: Activity) {
        ErtAdsGlobalClassEveryTime.setAdShowDialogert(activityert)
    }
}
