/*
 * Shows a screen with a back button and two choices, and each of the three starts another activity
 * and finishes this one so it does not stay on the back stack. Back goes to ErtMainActivity. The
 * two RelativeLayout rows open ErttextRecognitioncamera or ErttextRecognitionimage with a fade
 * transition. Each time the screen resumes, it requests a banner ad into adViewert, using the id
 * kept in the injected preference manager.
 */
package com.jaldetra.fasttrans.activity_ert

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout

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
class ErtCameraGalleryTransActivity : Hilt_ErtCameraGalleryTransActivity() {
    /**
     * Hilt fills this during super.onCreate, so it may only be read after that point, as onResume
     * does.
     */
    @Inject
    lateinit var myPreferenceManagerert: ErtMyPreferenceManager
    override fun onCreate(savedInstanceStateert: Bundle?) {
        super.onCreate(savedInstanceStateert)
        setContentView(R.layout.activity_camera_gallary_trans_ert)
        ErtAppUtils.backGroundColorert(this)

        // Back starts ErtMainActivity explicitly instead of relying on the back stack, then
        // finishes this screen.
        findViewById<ImageView>(R.id.ivBackert).setOnClickListener {
            val intentert = Intent(this, ErtMainActivity::class.java)
            startActivity(intentert)
            finish()
        }
        findViewById<RelativeLayout>(R.id.rlCameraert).setOnClickListener {
            val intentert = Intent(this, ErttextRecognitioncamera::class.java)
            startActivity(intentert)
            // The fade is set after startActivity so it applies to this transition.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            finish()
        }
        findViewById<RelativeLayout>(R.id.rlGallaryert).setOnClickListener {
            val intentert = Intent(this, ErttextRecognitionimage::class.java)
            startActivity(intentert)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, with a fresh helper instance each time. The listener's
        // callbacks are empty, so closing or loading the ad triggers nothing here.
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
