/*
 * Checks when showIntrestrialAdsert holds the caller back and when it calls the close event at
 * once. The call count, the cached ad and the dialog are static members of
 * ErtAdsGlobalClassEveryTime that both tests share. setUp therefore resets them before each test.
 * The closeEvent object counts how often the caller is let go, and that count is what the
 * assertions read.
 */
package com.jaldetra.fasttrans.ads_ert

import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatActivity
import com.jaldetra.fasttrans.ErtTestSupport
import com.jaldetra.fasttrans.stpnfncmakads_ert.interfaces_ert.ErtadmobCloseEvent
import com.jaldetra.fasttrans.stpnfncmakads_ert.main_ert.ErtAdsGlobalClassEveryTime
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtCommon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** ErtAdsGlobalClassEveryTime.showIntrestrialAdsert, the interstitial every screen shows before it navigates. */
@RunWith(RobolectricTestRunner::class)
class ErtInterstitialTest {
    private lateinit var activity: AppCompatActivity
    private val ads = ErtAdsGlobalClassEveryTime()
    private var released = 0
    private val closeEvent = object : ErtadmobCloseEvent {
        override fun setAdmobCloseEventert() {
            released++
        }
    }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ErtCommon.setUpadDialogert(activity)
        // Static fields outlive a test. Without this reset, a count left over from an earlier test
        // could move the first call here past the third.
        ErtAdsGlobalClassEveryTime.countert = 0
        ErtAdsGlobalClassEveryTime.mInterstitialAdert = null
    }

    @Test
    fun loadedAdShowsFromTheFourthCallert() {
        val adPrefs = activity.getSharedPreferences(ErtCommon.PREFNAMEert, Context.MODE_PRIVATE)
        ErtAdsGlobalClassEveryTime.loadInterstitialAdsert(activity, "interstitial-unit")
        // Loading ends on another thread and posts back to the main looper, so the looper is idled
        // until the ad reports that it is loaded.
        ErtTestSupport.waitForert { ErtAdsGlobalClassEveryTime.mInterstitialAdert!!.isLoaded }
        val ad = ErtAdsGlobalClassEveryTime.mInterstitialAdert
        // Calls one to three release the caller at once each time, so no show time is stored yet.
        repeat(3) { ads.showIntrestrialAdsert(activity, closeEvent, "interstitial-unit") }
        assertEquals(3, released)
        assertFalse(adPrefs.contains("lastTimeShow"))
        assertTrue(ad!!.isLoaded)

        // The fourth call with a loaded ad does not release the caller. It shows the dialog and
        // leaves the caller waiting for the ad to close.
        ads.showIntrestrialAdsert(activity, closeEvent, "interstitial-unit")
        assertEquals(3, released)
        assertTrue(ErtAdsGlobalClassEveryTime.adShowDiloagSTEDert.isShowing)
        // the caller goes on once the ad has closed; the count starts again and the next ad loads
        ErtTestSupport.waitForert { released == 4 }
        assertTrue(adPrefs.contains("lastTimeShow"))
        assertEquals(0, ErtAdsGlobalClassEveryTime.countert)
        // A different ad object shows that a new ad was loaded after the close, rather than the
        // shown ad being kept.
        assertNotSame(ad, ErtAdsGlobalClassEveryTime.mInterstitialAdert)
        assertFalse(ErtAdsGlobalClassEveryTime.adShowDiloagSTEDert.isShowing)
    }

    /** Past the third call, with a null id, with no ad and offline the caller goes on at once. */
    @Test
    fun callerIsReleasedInEveryBranchert() {
        // A count of 5 is past the third call. With a null unit id, the caller is released and no
        // ad is loaded.
        ErtAdsGlobalClassEveryTime.countert = 5
        ads.showIntrestrialAdsert(activity, closeEvent, null)
        assertEquals(1, released)
        assertNull(ErtAdsGlobalClassEveryTime.mInterstitialAdert)

        ads.showIntrestrialAdsert(activity, closeEvent, "interstitial-unit")
        assertEquals(2, released)
        // That call released the caller at once but is expected to start a load, because no ad was
        // cached. The wait gives the offline check below a loaded ad to skip.
        ErtTestSupport.waitForert { ErtAdsGlobalClassEveryTime.mInterstitialAdert?.isLoaded == true }

        val cm = activity.getSystemService(ConnectivityManager::class.java)
        // With no active network, even a loaded ad is not shown. The caller goes on, the ad stays
        // loaded and no dialog appears.
        shadowOf(cm).setActiveNetworkInfo(null)
        ads.showIntrestrialAdsert(activity, closeEvent, "interstitial-unit")
        assertEquals(3, released)
        assertTrue(ErtAdsGlobalClassEveryTime.mInterstitialAdert!!.isLoaded)
        assertFalse(ErtAdsGlobalClassEveryTime.adShowDiloagSTEDert.isShowing)
    }
}
