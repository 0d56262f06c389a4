/*
 * Shows a landing screen with a native ad and a start card that leads to the dashboard through an
 * interstitial. onCreate creates one ErtAdsGlobalClassEveryTime, binds the layout and calls
 * observerViewModelert, which loads and shows a native ad into the nadViewert container using the
 * ID the splash screen stored. Tapping cardViewStartert shows an interstitial with the stored
 * interstitial ID, and only its close callback opens ErtDashboardActivity and finishes this
 * screen. onResume calls ErtCommon.setUpadDialogert each time the activity returns to the
 * foreground.
 */
package com.jaldetra.fasttrans.stpnfncmakads_ert.stpnactivity_ert

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.databinding.ContentMainErtBinding
import com.jaldetra.fasttrans.other_ert.ErtAppUtils
import com.jaldetra.fasttrans.stpnfncmakads_ert.interfaces_ert.ErtNativeAdListener
import com.jaldetra.fasttrans.stpnfncmakads_ert.interfaces_ert.ErtadmobCloseEvent
import com.jaldetra.fasttrans.stpnfncmakads_ert.main_ert.ErtAdsGlobalClassEveryTime
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtCommon
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtMyPreferenceManager
import com.jaldetra.fasttrans.stpnfncmakads_ert.baseclass_ert.ErtBaseActivityAll
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ErtBaseActivityAll::class)
class ErtStartActivity : Hilt_ErtStartActivity() {
    /**
     * Set in onCreate before observerViewModelert runs, so the null checks in this file pass on
     * the normal path.
     */
    var admobObjEverySTEDert: ErtAdsGlobalClassEveryTime? = null
    private val mContextert: Context = this
    private lateinit var bindingert: ContentMainErtBinding

    @Inject
    lateinit var myPreferenceManagerert: ErtMyPreferenceManager

    override fun onCreate(savedInstanceStateert: Bundle?) {
        super.onCreate(savedInstanceStateert)
        admobObjEverySTEDert =
            ErtAdsGlobalClassEveryTime()
        // bindViewert's result is cast to ContentMainErtBinding, so passing a different layout ID
        // here would throw ClassCastException.
        bindingert = bindViewert(R.layout.content_main_ert) as ContentMainErtBinding
        setContentView(bindingert.getRoot())
        ErtAppUtils.backGroundColorert(this)
        observerViewModelert()
    }

    override fun onResume() {
        super.onResume()
        ErtCommon.setUpadDialogert(this)
    }

    fun observerViewModelert() {
        if (admobObjEverySTEDert != null) {
            // Both listener callbacks are empty, so whether the native ad loads or fails does not
            // change this screen.
            admobObjEverySTEDert!!.showAndLoadGoogleNativeert(
                this, myPreferenceManagerert.nadIdert(),
                bindingert.nadViewert.containerert, false, 1,
                object : ErtNativeAdListener {
                    override fun setNativeSuccessert() {}
                    override fun setNativeFailedert() {}
                })
        }
        bindingert.cardViewStartert.setOnClickListener(object : View.OnClickListener {
            override fun onClick(viewert: View?) {
                if (admobObjEverySTEDert != null) {
                    // The dashboard opens only from setAdmobCloseEventert, so a tap navigates only
                    // when the ad helper reports a close.
                    admobObjEverySTEDert!!.showIntrestrialAdsert(
                        this@ErtStartActivity,
                        object : ErtadmobCloseEvent {
                            override fun setAdmobCloseEventert() {
                                val intent: Intent =
                                    Intent(mContextert, ErtDashboardActivity::class.java)
                                startActivity(intent)
                                // finish removes this screen, so Back from the dashboard does not
                                // return here.
                                finish()
                            }
                        },
                        ErtMyPreferenceManager(this@ErtStartActivity).fIdert()
                    )
                }
            }
        })
    }
}
