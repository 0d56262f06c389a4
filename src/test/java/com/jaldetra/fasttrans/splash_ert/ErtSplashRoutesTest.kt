/*
 * Robolectric tests that launch the splash screen against the stub server and check which screen
 * it opens next and what it stores. Each test rewrites a copy of stubs/data/settings.json with a
 * few fields changed, points the server at that copy and only then launches the splash. It then
 * inspects the activity the splash started, and sometimes drives that activity too. The server is
 * started before each test and stopped after it. The ad ids are read back through a preference
 * manager on the Robolectric application, which the splash also writes to.
 */
package com.jaldetra.fasttrans.splash_ert

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.TextView
import com.jaldetra.fasttrans.BuildConfig
import com.jaldetra.fasttrans.ErtTestSupport
import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.activity_ert.ErtMainActivity
import com.jaldetra.fasttrans.stpnfncmakads_ert.stpnactivity_ert.ErtAppUpdateActivity
import com.jaldetra.fasttrans.stpnfncmakads_ert.stpnactivity_ert.ErtMaintenanceActivity
import com.jaldetra.fasttrans.stpnfncmakads_ert.stpnactivity_ert.ErtSplashActivity
import com.jaldetra.fasttrans.stpnfncmakads_ert.stpnactivity_ert.ErtStartActivity
import com.jaldetra.fasttrans.stpnfncmakads_ert.stpnactivity_ert.ErtWeMovedActivity
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtMyPreferenceManager
import com.jaldetra.fasttrans.stubserver.ErtStubServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The splash's routes on the settings the stub server sends. */
@RunWith(RobolectricTestRunner::class)
class ErtSplashRoutesTest {
    /**
     * JUnit gives each test an empty folder and deletes it afterwards, so the edited settings
     * files never outlive a test.
     */
    @get:Rule
    val tmpert = TemporaryFolder()
    private lateinit var serverert: ErtStubServer
    /**
     * The relative path is resolved against the working directory of the test run. The file itself
     * is never changed; it is the baseline that each test edits in memory.
     */
    private val settingsert = File("stubs/data/settings.json")
    /**
     * A new manager is built on each read, so every access sees what the splash has stored up to
     * that moment.
     */
    private val prefsert get() = ErtMyPreferenceManager(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        ErtTestSupport.onlineert()
        // Assigned here before any test body runs, which is what the lateinit field needs.
        serverert = ErtTestSupport.stubServerert()
    }

    @After
    fun tearDown() {
        serverert.stop()
    }

    /** Starts the splash from the launcher, the server sending stubs/data/settings.json with [fields] changed. */
    private fun splashert(vararg fields: Pair<String, Any>): ErtSplashActivity {
        // Each named field overrides the baseline and the rest are sent as the file has them. For
        // example, ("iMnc" to true) sends the whole file with only "iMnc" set to true.
        val json = JSONObject(settingsert.readText())
        for ((key, value) in fields) json.put(key, value)
        // The server must be switched to the new file before launching, since the splash asks for
        // the settings as it starts.
        serverert.setSettingsFile(tmpert.newFile().apply { writeText(json.toString()) })
        return launchert()
    }

    private fun launchert(): ErtSplashActivity {
        // The same MAIN/LAUNCHER intent the home screen sends.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // setup() takes the activity through create, start, resume and visible before the test
        // looks at it.
        return Robolectric.buildActivity(ErtSplashActivity::class.java, launch).setup().get()
    }

    private fun nextert(vararg fields: Pair<String, Any>): Intent = ErtTestSupport.nextStartedert(splashert(*fields))

    @Test
    fun newerVersionOpensUpdateWhoseButtonOpensStoreert() {
        val next = nextert("v" to 7, "vm" to "Version 7 is out")
        assertEquals(ErtAppUpdateActivity::class.java.name, next.component?.className)
        val update = Robolectric.buildActivity(ErtAppUpdateActivity::class.java, next).setup().get()
        assertEquals("Version 7 is out", update.findViewById<TextView>(R.id.update_descriptionert).text.toString())
        update.findViewById<View>(R.id.btn_updateert).performClick()
        // Robolectric removes the intent from its queue as it returns it, so each read sees the
        // next start.
        val store = shadowOf(update).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store link is built from the app's package id.
        assertEquals("market://details?id=com.jaldetra.fasttrans", store.dataString)
    }

    @Test
    fun maintenanceShowsMessageAndButtonFinishesert() {
        val next = nextert("iMnc" to true, "mM" to "Back at noon")
        assertEquals(ErtMaintenanceActivity::class.java.name, next.component?.className)
        val maintenance = Robolectric.buildActivity(ErtMaintenanceActivity::class.java, next).setup().get()
        assertEquals("Back at noon", maintenance.findViewById<TextView>(R.id.descriptionert).text.toString())
        maintenance.findViewById<View>(R.id.btnContactert).performClick()
        // The button is expected to end the screen rather than open anything.
        assertTrue(maintenance.isFinishing)
    }

    @Test
    fun movedOpensWeMovedWhoseButtonOpensNewUrlert() {
        val next = nextert("iMo" to true, "mD" to "Find us here", "mU" to "https://example.com/new")
        assertEquals(ErtWeMovedActivity::class.java.name, next.component?.className)
        val moved = Robolectric.buildActivity(ErtWeMovedActivity::class.java, next).setup().get()
        assertEquals("Find us here", moved.findViewById<TextView>(R.id.moved_descriptionert).text.toString())
        moved.findViewById<View>(R.id.btn_movedert).performClick()
        val open = shadowOf(moved).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("https://example.com/new", open.dataString)
        // no app views the link: the system's chooser (always there) is offered instead of a crash
        val app = RuntimeEnvironment.getApplication()
        // A resolver is registered for ACTION_CHOOSER only. Once activity checks are on, starting
        // the https VIEW intent has nothing to resolve to and throws, so the screen must fall back
        // to the chooser.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "Chooser" } })
        shadowOf(app).checkActivities(true)
        moved.findViewById<View>(R.id.btn_movedert).performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(moved).nextStartedActivity.action)
        // Checks are turned off again so the later starts in this test are not verified.
        shadowOf(app).checkActivities(false)
        // settings with no description, or no link at all: the screen opens, and its button works
        for (missing in listOf("mD", "mU")) {
            // JSONObject.NULL keeps the key with a null value, unlike put(key, null), which
            // removes it. The screen therefore receives the key holding no usable value.
            val bare = Robolectric.buildActivity(ErtWeMovedActivity::class.java, nextert("iMo" to true, missing to JSONObject.NULL)).setup().get()
            assertEquals("", bare.findViewById<TextView>(R.id.moved_descriptionert).text.toString())
            bare.findViewById<View>(R.id.btn_movedert).performClick()
        }
    }

    @Test
    fun startFlagPicksStartOrMainAfterDelayWithAdIdsStoredert() {
        // With "isS" true the next screen is ErtStartActivity instead of ErtMainActivity.
        assertEquals(ErtStartActivity::class.java.name, nextert("isS" to true).component?.className)

        val splash = splashert("isS" to false)
        // The "gI" id is used as the sign that the settings answer has been handled.
        ErtTestSupport.waitForert { prefsert.fIdert() != null }
        // the ids are stored on the answer; the screen changes only after the delay
        assertNull(shadowOf(splash).nextStartedActivity)
        assertEquals(ErtMainActivity::class.java.name, ErtTestSupport.nextStartedert(splash).component?.className)
        // Only "isS" was changed, so the ids the server sent are the baseline file's values.
        val sent = JSONObject(settingsert.readText())
        assertEquals(sent.getString("gB"), prefsert.getGBannerIDert())
        assertEquals(sent.getString("gI"), prefsert.fIdert())
        assertEquals(sent.getString("gN"), prefsert.nadIdert())
        assertEquals(sent.getString("gO"), prefsert.openIdert())
        assertEquals(sent.getString("pP"), prefsert.getPrivacyPolicyert())
        assertEquals(sent.getString("mA"), prefsert.getMoreAppsert())
    }

    @Test
    fun checksRunUpdateThenMaintenanceThenMovedert() {
        // the app's own version is no update
        assertEquals(ErtAppUpdateActivity::class.java.name,
            nextert("v" to 7, "iMnc" to true, "iMo" to true).component?.className)
        assertEquals(ErtMaintenanceActivity::class.java.name,
            nextert("v" to BuildConfig.VERSION_CODE, "iMnc" to true, "iMo" to true).component?.className)
    }

    @Test
    fun httpErrorServerDownOrOfflineOpenStartWithAdIdsClearedert() {
        fun routeert(): String? {
            // The four ids are seeded with "old" before each route, so the null check below proves
            // they were cleared, not just never set.
            prefsert.run { setGBannerIDert("old"); setfIdert("old"); setnadIdert("old"); setopenIdert("old") }
            val next = ErtTestSupport.nextStartedert(launchert())
            // The elvis chain is null only when all four ids are null.
            assertNull(prefsert.getGBannerIDert() ?: prefsert.fIdert() ?: prefsert.nadIdert() ?: prefsert.openIdert())
            return next.component?.className
        }
        // This file name is never created in the temp folder; the assertion's label expects the
        // server to answer HTTP 404.
        serverert.setSettingsFile(File(tmpert.root, "missing.json"))
        assertEquals("HTTP 404", ErtStartActivity::class.java.name, routeert())
        // The server stays stopped for the rest of this test, and tearDown calls stop() on it
        // again.
        serverert.stop()
        assertEquals("server down", ErtStartActivity::class.java.name, routeert())
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Every network the shadow ConnectivityManager reports is marked DISCONNECTED, so the
        // device looks offline.
        for (info in cm.allNetworkInfo) shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED)
        assertEquals("offline", ErtStartActivity::class.java.name, routeert())
    }
}
