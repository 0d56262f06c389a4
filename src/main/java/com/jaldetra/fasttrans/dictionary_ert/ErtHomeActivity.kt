/*
 * Menu screen with two buttons that slide in when it opens: btnEngHinert opens
 * ErtDictionaryActivity and btnHinEngert opens ErtHindiListActivity. The back icon and the system
 * back button both start ErtMainActivity. Every way out uses a fade transition and finishes this
 * screen, so it is never kept on the back stack beneath the screen it opens.
 */
package com.jaldetra.fasttrans.dictionary_ert

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.activity_ert.ErtMainActivity
import com.jaldetra.fasttrans.other_ert.ErtAppUtils

class ErtHomeActivity : AppCompatActivity() {
    var sharedpreferencesert: SharedPreferences? = null
    var mAdView: AdView? = null

    private var slideUpAnimationert: Animation? = null
    private var slideDownAnimationert: Animation? = null
    private var nativeAd: UnifiedNativeAd? = null

    override fun onCreate(savedInstanceStateert: Bundle?) {
        super.onCreate(savedInstanceStateert)
        setContentView(R.layout.activity_home_ert)
        ErtAppUtils.backGroundColorert(this);

        sharedpreferencesert = getSharedPreferences("appinfo", Context.MODE_PRIVATE)

        // Both animations are loaded once and started at once, so one button slides up and the
        // other slides down as the screen appears.
        slideUpAnimationert = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up_animation)
        slideDownAnimationert = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down_animation)

        findViewById<RelativeLayout>(R.id.btnEngHinert).startAnimation(slideUpAnimationert)

        findViewById<RelativeLayout>(R.id.btnHinEngert).startAnimation(slideDownAnimationert)

        // Each button starts its target and finishes this screen, so coming back here depends on
        // the target starting this screen again, as ErtHindiListActivity does.
        findViewById<RelativeLayout>(R.id.btnEngHinert).setOnClickListener {
            val intent = Intent(applicationContext, ErtDictionaryActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out)
            finish()
        }
        findViewById<RelativeLayout>(R.id.btnHinEngert).setOnClickListener {
            val intent = Intent(applicationContext, ErtHindiListActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out)
            finish()
        }

        findViewById<ImageView>(R.id.ivBackert).setOnClickListener {

            // ErtMainActivity is started again rather than returned to, because this screen
            // finishes right after.
            val intent = Intent(applicationContext, ErtMainActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out)
            finish()
        }
    }



    /**
     * System back takes the same route as the back icon, with the same fade and finish.
     */
    override fun onBackPressed() {

        val intent = Intent(applicationContext, ErtMainActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out)
        finish()
    }


    private fun loadAndDisplayBannerert() {
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
