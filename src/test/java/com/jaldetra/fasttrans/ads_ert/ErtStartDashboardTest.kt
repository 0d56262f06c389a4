/*
 * Follows one run from the start screen through the dashboard to the main screen, checking the
 * native ad, each navigation intent and the rate and share intents. The start screen depends on
 * the static ad state and on the stored ad unit ids, so both are set before it is built. Each
 * later screen is built from the intent that the screen before it started.
 */
package com.jaldetra.fasttrans.ads_ert

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.jaldetra.fasttrans.ErtTestSupport
import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.activity_ert.ErtMainActivity
import com.jaldetra.fasttrans.stpnfncmakads_ert.main_ert.ErtAdsGlobalClassEveryTime
import com.jaldetra.fasttrans.stpnfncmakads_ert.main_ert.ErtNativeGoogle
import com.jaldetra.fasttrans.stpnfncmakads_ert.stpnactivity_ert.ErtDashboardActivity
import com.jaldetra.fasttrans.stpnfncmakads_ert.stpnactivity_ert.ErtStartActivity
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtMyPreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Start screen (native ad, start card) -> dashboard -> main; rate and share. */
@RunWith(RobolectricTestRunner::class)
class ErtStartDashboardTest {
    @Test
    fun startCardLeadsToDashboardAndMainert() {
        // Names the shadow networks WIFI or MOBILE so that the app's connection check counts the
        // device as online.
        ErtTestSupport.onlineert()
        // a fresh process: no native ad cached yet, no interstitial requests counted
        ErtAdsGlobalClassEveryTime.gnativeAdert = null
        ErtAdsGlobalClassEveryTime.countert = 0
        ErtMyPreferenceManager(RuntimeEnvironment.getApplication()).apply {
            setnadIdert("native-unit")
            setfIdert("interstitial-unit")
        }
        val start = Robolectric.buildActivity(ErtStartActivity::class.java).setup().get()
        val container = start.findViewById<View>(R.id.containerert)
        // The native ad loads asynchronously and posts back to the main looper, so the looper is
        // idled until the ad container is shown.
        ErtTestSupport.waitForert { container.isShown }
        assertEquals("Test Ad", start.findViewById<TextView>(R.id.ad_headlineert).text.toString())
        // the full native layout shows an ad's body text
        val full = start.layoutInflater.inflate(R.layout.native_single_gad_unified_ert, null) as UnifiedNativeAdView
        // An anonymous UnifiedNativeAd that overrides only getBody checks that populating the full
        // layout makes a non-null body visible. Every other getter keeps its default.
        ErtNativeGoogle().populateUnifiedNativeAdViewUnifiert(object : UnifiedNativeAd() { override fun getBody() = "Body" }, full)
        assertEquals(View.VISIBLE, full.bodyView.visibility)

        // One tap on the start card is expected both to start the dashboard and to finish the
        // start screen.
        start.findViewById<View>(R.id.cardViewStartert).performClick()
        val toDashboard = ErtTestSupport.nextStartedert(start)
        assertEquals(ErtDashboardActivity::class.java.name, toDashboard.component!!.className)
        assertTrue(start.isFinishing)

        val dashboard = Robolectric.buildActivity(ErtDashboardActivity::class.java, toDashboard).setup().get()
        dashboard.findViewById<View>(R.id.btnCreateVideoert).performClick()
        // nextStartedert idles the looper until a start is recorded. The rate and share checks
        // below read the started intent straight after the click, without waiting.
        assertEquals(ErtMainActivity::class.java.name, ErtTestSupport.nextStartedert(dashboard).component!!.className)

        dashboard.findViewById<View>(R.id.ivRateert).performClick()
        val rate = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("market://details?id=com.jaldetra.fasttrans", rate.dataString)

        dashboard.findViewById<View>(R.id.ivShareert).performClick()
        val chooser = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real send intent in EXTRA_INTENT. Only the end of the shared
        // text is checked: the store link for this package.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.jaldetra.fasttrans"))
    }
}
