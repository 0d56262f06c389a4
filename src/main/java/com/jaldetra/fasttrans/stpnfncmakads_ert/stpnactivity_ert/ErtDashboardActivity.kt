/*
 * Runs the dashboard screen. On create it shows a banner ad in the adViewert container. The start
 * button shows an interstitial, and its close callback opens ErtMainActivity and finishes this
 * screen. The rate and share icons open the store listing or a share chooser, and every resume
 * calls ErtCommon.setUpadDialogert. Two separate ErtAdsGlobalClassEveryTime instances exist: the
 * field serves the interstitial and a local one the banner.
 */
package com.jaldetra.fasttrans.stpnfncmakads_ert.stpnactivity_ert

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView

import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.activity_ert.ErtMainActivity
import com.jaldetra.fasttrans.other_ert.ErtAppUtils
import com.jaldetra.fasttrans.stpnfncmakads_ert.interfaces_ert.ErtadmobCloseEvent
import com.jaldetra.fasttrans.stpnfncmakads_ert.main_ert.ErtAdsGlobalClassEveryTime
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtCommon
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtMyPreferenceManager

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * In this form of the Hilt annotation, the generated Hilt_ErtDashboardActivity base extends
 * AppCompatActivity and performs injection during super.onCreate.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ErtDashboardActivity : Hilt_ErtDashboardActivity() {
    var admobObjEverySTEDert: ErtAdsGlobalClassEveryTime? = null

    override fun onCreate(savedInstanceStateert: Bundle?) {
        super.onCreate(savedInstanceStateert)
        // This must be set before any click arrives: the listener uses a safe call, so if the
        // field were null the button would silently do nothing.
        admobObjEverySTEDert = ErtAdsGlobalClassEveryTime()
        setContentView(R.layout.activity_dashboard_ert)
        ErtAppUtils.backGroundColorert(this)
        val btnStartNowert = findViewById<AppCompatButton>(R.id.btnCreateVideoert)
        val prefrence = ErtMyPreferenceManager(this)
        val admobObj = ErtAdsGlobalClassEveryTime()
        // Both callbacks are empty, so whether the banner loads or not, the screen's behaviour
        // stays the same.
        admobObj.showBannerAdert(this, object : ErtadmobCloseEvent {
            override fun setAdmobCloseEventert() {
            }

            override fun setSuccessert() {
            }
        }, prefrence.getGBannerIDert(), findViewById<LinearLayout>(R.id.adViewert))
        btnStartNowert.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Navigation lives only in setAdmobCloseEventert, so the main screen opens only
                // when the ad code calls that method. finish() then removes the dashboard from the
                // back stack, so Back does not return here.
                admobObjEverySTEDert?.showIntrestrialAdsert(this@ErtDashboardActivity,
                    object : ErtadmobCloseEvent {
                        override fun setAdmobCloseEventert() {
                            startActivity(
                                Intent(
                                    this@ErtDashboardActivity,
                                    ErtMainActivity::class.java
                                )
                            )
                            finish()
                        }
                    }, ErtMyPreferenceManager(this@ErtDashboardActivity).fIdert())
            }
        })
        // This uses the same pattern as the update screen: the market: URI first, then the https
        // store page if no activity can handle it.
        findViewById<AppCompatImageView>(R.id.ivRateert).setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                )
            }
        }
        findViewById<AppCompatImageView>(R.id.ivShareert).setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            // The share text embeds this app's packageName, so the shared link points at whichever
            // application id is installed.
            val shareBody =
                "Download this app from here, \n\nhttps://play.google.com/store/apps/details?id=$packageName"
            intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here")
            intent.putExtra(Intent.EXTRA_TEXT, shareBody)
            startActivity(Intent.createChooser(intent, "Share via"))
        }
    }

    /**
     * This runs on every return to the foreground, not only after creation, so whatever
     * setUpadDialogert does repeats each time.
     */
    override fun onResume() {
        super.onResume()
        ErtCommon.setUpadDialogert(this)
    }
}
