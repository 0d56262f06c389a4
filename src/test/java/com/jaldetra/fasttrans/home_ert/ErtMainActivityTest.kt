/*
 * Tests the home screen in Robolectric: which screen each tile and drawer item starts, the share
 * and rate dialogs, the stored links, the exit screen and the drawer toggle. mainert sets the
 * online state and stores the ad ids and links in ErtMyPreferenceManager before building the
 * activity, so the screen can read them when it starts. Each check reads the intent the home
 * screen started instead of running the target screen.
 */
package com.jaldetra.fasttrans.home_ert

import android.content.Intent
import android.view.Menu
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.jaldetra.fasttrans.ErtTestSupport
import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.activity_ert.ErtAllDictonaryActivity
import com.jaldetra.fasttrans.activity_ert.ErtAllLanguageTrans
import com.jaldetra.fasttrans.activity_ert.ErtCameraGalleryTransActivity
import com.jaldetra.fasttrans.activity_ert.ErtMainActivity
import com.jaldetra.fasttrans.activity_ert.ErtVoiceCalculatorActivity
import com.jaldetra.fasttrans.activity_ert.ErtVoiceTypeingActivityNew
import com.jaldetra.fasttrans.activity_ert.ErttextRecognitioncamera
import com.jaldetra.fasttrans.country_ert.ErtCountryMainActivity
import com.jaldetra.fasttrans.dictionary_ert.ErtHomeActivity
import com.jaldetra.fasttrans.stpnfncmakads_ert.stpnactivity_ert.ErtExitKDLActivity
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtMyPreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The home screen: tiles, drawer, dialogs, links, exit. */
@RunWith(RobolectricTestRunner::class)
class ErtMainActivityTest {
    private val storeert = "https://play.google.com/store/apps/details?id=com.jaldetra.fasttrans"

    /** The home screen, online, with the ids and links the splash would have stored. */
    private fun mainert(): ErtMainActivity {
        ErtTestSupport.onlineert()
        ErtMyPreferenceManager(RuntimeEnvironment.getApplication()).run {
            setfIdert("ca-app-pub-test/interstitial")
            setGBannerIDert("ca-app-pub-test/banner")
            setPrivacyPolicyert("https://example.com/privacy")
            setMoreAppsert("https://example.com/more")
        }
        // Built only after the preferences are written, so the values are there when the activity
        // is created.
        return Robolectric.buildActivity(ErtMainActivity::class.java).setup().get()
    }

    /**
     * The drawer items are triggered through the NavigationView's menu, not by tapping views in
     * the drawer.
     */
    private fun ErtMainActivity.menuert(): Menu = findViewById<NavigationView>(R.id.nav_viewert).menu

    @Test
    fun tilesAndDrawerItemsOpenTheirScreensert() {
        val main = mainert()
        val tiles = mapOf(
            R.id.home_rel_translator_imglayoutert to ErtAllLanguageTrans::class.java,
            R.id.home_rel_Dictionary_imglayoutert to ErtAllDictonaryActivity::class.java,
            R.id.btn_speech_to_textert to ErtVoiceTypeingActivityNew::class.java,
            R.id.voice_calert to ErtVoiceCalculatorActivity::class.java,
            R.id.camera_transert to ErtCameraGalleryTransActivity::class.java,
            R.id.photo_transert to ErttextRecognitioncamera::class.java,
            R.id.btnCountryDetailert to ErtCountryMainActivity::class.java,
            R.id.llTestert to ErtHomeActivity::class.java,
        )
        val items = mapOf(
            R.id.nav_translate to ErtAllLanguageTrans::class.java,
            R.id.nav_dictionary to ErtAllDictonaryActivity::class.java,
            R.id.nav_speech_to_text to ErtVoiceTypeingActivityNew::class.java,
            R.id.nav_voice_calculator to ErtVoiceCalculatorActivity::class.java,
            R.id.nav_camera_trans to ErttextRecognitioncamera::class.java,
            R.id.nav_photo_trans to ErttextRecognitioncamera::class.java,
            R.id.nav_live_camera_trans to ErtCameraGalleryTransActivity::class.java,
            R.id.nav_currency_conveter to ErtCountryMainActivity::class.java,
        )
        for ((id, screen) in tiles) {
            main.findViewById<View>(id).performClick()
            // The resource entry name is the failure message, so a mismatch names the tile or item
            // that went wrong.
            assertEquals(main.resources.getResourceEntryName(id), screen.name,
                ErtTestSupport.nextStartedert(main).component?.className)
        }
        for ((id, screen) in items) {
            // Runs the item's action as a tap would, with the drawer left closed.
            main.menuert().performIdentifierAction(id, 0)
            assertEquals(main.resources.getResourceEntryName(id), screen.name,
                ErtTestSupport.nextStartedert(main).component?.className)
        }
    }

    @Test
    fun shareAndRateDialogsSendStoreLinkert() {
        val main = mainert()
        main.menuert().performIdentifierAction(R.id.nav_share, 0)
        val share = ShadowDialog.getLatestDialog()
        assertTrue(share.isShowing)
        share.findViewById<View>(R.id.share_nowert).performClick()
        val sent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The shared text ends with the app's store page, the same link the rate dialog opens.
        assertEquals("Hey check out this cool app at: $storeert", sent.getStringExtra(Intent.EXTRA_TEXT))
        // Both dialogs must close themselves once their button starts the next screen.
        assertFalse(share.isShowing)

        main.menuert().performIdentifierAction(R.id.nav_rate, 0)
        val rate = ShadowDialog.getLatestDialog()
        assertTrue(rate.isShowing)
        rate.findViewById<View>(R.id.rate_nowert).performClick()
        val storeIntent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, storeIntent.action)
        assertEquals(storeert, storeIntent.dataString)
        assertFalse(rate.isShowing)
    }

    @Test
    fun privacyAndMoreAppsOpenStoredLinksert() {
        val main = mainert()
        main.menuert().performIdentifierAction(R.id.nav_privacy_policy, 0)
        // The links come from the values mainert stored, not from resources.
        assertEquals("https://example.com/privacy", shadowOf(main).nextStartedActivity.dataString)
        main.menuert().performIdentifierAction(R.id.nav_moreapp, 0)
        assertEquals("https://example.com/more", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun backOpensExitWhoseExitEndsAndStayReturnsert() {
        val main = mainert()
        // Back does not leave the app directly. It starts the exit screen and finishes the home
        // screen.
        main.onBackPressed()
        val exit = ErtTestSupport.nextStartedert(main)
        assertEquals(ErtExitKDLActivity::class.java.name, exit.component?.className)
        assertTrue(main.isFinishing)

        // Both exit instances are built from the same intent, so each button is tried on a fresh
        // screen.
        val leave = Robolectric.buildActivity(ErtExitKDLActivity::class.java, exit).setup().get()
        leave.findViewById<View>(R.id.btn_exitert).performClick()
        assertTrue(leave.isFinishing)
        // Exit only finishes the screen and starts nothing further.
        assertNull(shadowOf(leave).nextStartedActivity)

        val stay = Robolectric.buildActivity(ErtExitKDLActivity::class.java, exit).setup().get()
        stay.findViewById<View>(R.id.btn_noert).performClick()
        assertEquals(ErtMainActivity::class.java.name, shadowOf(stay).nextStartedActivity.component?.className)
    }

    @Test
    fun menuIconOpensAndClosesDrawerert() {
        val main = mainert()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layoutert)
        val icon = main.findViewById<View>(R.id.ivMenuert)
        // Robolectric draws no frames, so the slide that a frame's computeScroll moves is moved here
        icon.performClick()
        // The drawer sits at the END edge, and each wait keeps advancing the slide until the
        // drawer reports open or closed.
        ErtTestSupport.waitForert { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.END) }
        icon.performClick()
        ErtTestSupport.waitForert { drawer.computeScroll(); !drawer.isDrawerOpen(GravityCompat.END) }
    }
}
