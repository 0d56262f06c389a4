/*
 * Presents an exit confirmation that keeps the display on and loads a native ad into the container
 * inside nadViewert. Exit closes every activity of this task through finishAffinity. No first
 * starts ErtMainActivity and then finishes the rest, so the user lands on a fresh main screen.
 * Back is swallowed, so only these two buttons leave the screen.
 */
package com.jaldetra.fasttrans.stpnfncmakads_ert.stpnactivity_ert

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView

import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.activity_ert.ErtMainActivity
import com.jaldetra.fasttrans.other_ert.ErtAppUtils
import com.jaldetra.fasttrans.stpnfncmakads_ert.interfaces_ert.ErtNativeAdListener
import com.jaldetra.fasttrans.stpnfncmakads_ert.main_ert.ErtAdsGlobalClassEveryTime
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtMyPreferenceManager

class ErtExitKDLActivity : AppCompatActivity() {
    var mCountDownTimerert: CountDownTimer? = null
    override fun onCreate(savedInstanceStateert: Bundle?) {
        super.onCreate(savedInstanceStateert)
        // The screen stays lit while it is shown, even if the user pauses on the ad.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_kdl_exit_ert)
        ErtAppUtils.backGroundColorert(this)
        findViewById<AppCompatTextView>(R.id.btn_exitert).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                finishAffinity()
            }
        })
        findViewById<AppCompatTextView>(R.id.btn_noert).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // The start must come before finishAffinity. That call closes this activity and
                // those below it in the task, so the main screen just started above it is the one
                // left running.
                startActivity(
                    Intent(
                        this@ErtExitKDLActivity,
                        ErtMainActivity::class.java
                    )
                )

                finishAffinity()
            }
        })

        val prefrence = ErtMyPreferenceManager(this)
        val admobObj = ErtAdsGlobalClassEveryTime()
        // The container is found in two steps: nadViewert first, then containerert inside it.
        // false and 1 are passed as they are to showAndLoadGoogleNativeert. Both listener
        // callbacks are empty, so a failed load leaves the container as the ad code leaves it.
        admobObj.showAndLoadGoogleNativeert(
            this, prefrence.nadIdert(), findViewById<View>(R.id.nadViewert).findViewById<FrameLayout>(R.id.containerert),
            false, 1,

            object : ErtNativeAdListener {
                override fun setNativeFailedert() {

                }

                override fun setNativeSuccessert() {
                }
            }
        )

    }

    // Back navigation is disabled on the exit screen
    override fun onBackPressed() {

    }
}
