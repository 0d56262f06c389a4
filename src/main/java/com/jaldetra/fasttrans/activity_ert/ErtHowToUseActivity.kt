/*
 * Shows a static how-to screen whose only exits lead to ErtVoiceCalculatorActivity. Both the
 * on-screen back icon and the system back action start that activity and finish this one, so they
 * behave the same. onCreate opens the private "appinfo" preferences. onResume loads a banner into
 * adViewert with the injected banner id and calls ErtCommon.setUpadDialogert.
 */
package com.jaldetra.fasttrans.activity_ert

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.other_ert.ErtAppUtils
import com.jaldetra.fasttrans.stpnfncmakads_ert.interfaces_ert.ErtadmobCloseEvent
import com.jaldetra.fasttrans.stpnfncmakads_ert.main_ert.ErtAdsGlobalClassEveryTime
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtCommon
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtMyPreferenceManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class ErtHowToUseActivity : Hilt_ErtHowToUseActivity() {
    @Inject
    lateinit var myPreferenceManagerert: ErtMyPreferenceManager
    /**
     * Stays null until onCreate opens the "appinfo" file in private mode.
     */
    var sharedpreferencesert: SharedPreferences? = null
    override fun onCreate(savedInstanceStateert: Bundle?) {
        super.onCreate(savedInstanceStateert)
        setContentView(R.layout.activity_how_to_use_ert)
        ErtAppUtils.backGroundColorert(this)
        sharedpreferencesert =
            getSharedPreferences("appinfo", Context.MODE_PRIVATE)

        findViewById<ImageView>(R.id.ivBackert).setOnClickListener {
            startActivity(Intent(this, ErtVoiceCalculatorActivity::class.java))
            finish()
        }
    }

    /**
     * super is not called, so the default finish is replaced by starting
     * ErtVoiceCalculatorActivity and then finishing.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, ErtVoiceCalculatorActivity::class.java))
        finish()
    }

    /**
     * Runs on every resume, so the banner request and the setUpadDialogert call repeat whenever
     * the user returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        ErtAdsGlobalClassEveryTime().showBannerAdert(
                this,
                object : ErtadmobCloseEvent {
                    override fun setAdmobCloseEventert() {}

                    override fun setSuccessert() {}
                },
                myPreferenceManagerert.gBannerIDert,
                findViewById(R.id.adViewert))

        ErtCommon.setUpadDialogert(this)
    }
}
