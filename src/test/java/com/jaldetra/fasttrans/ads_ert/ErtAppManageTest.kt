package com.jaldetra.fasttrans.ads_ert

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.jaldetra.fasttrans.ErtTestSupport
import com.jaldetra.fasttrans.fncadsdk_ert.ErtAppManage
import com.jaldetra.fasttrans.fncadsdk_ert.ErtgetDataListner
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

/** ErtAppManage: ad settings from the stored "response" JSON. */
@RunWith(RobolectricTestRunner::class)
class ErtAppManageTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val prefs = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)

    /** Stores a "response" and builds ErtAppManage on it, as getInstanceert does. */
    private fun manageert(redirect: Int = 0, update: Int = 0, versions: String = "", sequence: String = "Admob"): ErtAppManage {
        prefs.edit().putString("response", """{"APP_SETTINGS":{"app_privacyPolicyLink":"","app_needInternet":0,
            "app_updateAppDialogStatus":$update,"app_versionCode":"$versions","app_redirectOtherAppStatus":$redirect,
            "app_newPackageName":"com.example.moved","app_dialogBeforeAdShow":0,"app_adShowStatus":1,"app_howShowAd":0,
            "app_adPlatformSequence":"$sequence","app_alernateAdShow":"","app_mainClickCntSwAd":0,"app_innerClickCntSwAd":0},
            "PLACEMENT":{"Admob":{"ad_showAdStatus":1,"AppID":"app","Banner1":"banner-unit","Interstitial1":"interstitial-unit",
            "Native1":"native-unit","RewardedVideo1":"rewarded-unit"},"Facebookaudiencenetwork":{"ad_showAdStatus":0}},
            "EXTRA_DATA":{"note":"hi"}}""").commit()
        return ErtAppManage(activity)
    }

    @Test
    fun responseRoutesToRedirectUpdateOrSuccessert() {
        val routes = ArrayList<String>()
        val listener = object : ErtgetDataListner {
            override fun ongetExtradataert(extraDataert: JSONObject) { routes.add("extra " + extraDataert.getString("note")) }
            override fun onRedirectert(newPackageNameert: String) { routes.add("redirect $newPackageNameert") }
            override fun onUpdateert(storeUrlert: String) { routes.add("update $storeUrlert") }
            override fun onsuccessert() { routes.add("success") }
        }
        manageert(redirect = 1, update = 1, versions = "6").getResponseFromPrefert(listener, 6)
        manageert(update = 1, versions = "5,6").getResponseFromPrefert(listener, 6)
        manageert(update = 1, versions = "5,6").getResponseFromPrefert(listener, 7)
        manageert(update = 0, versions = "6").getResponseFromPrefert(listener, 6)
        assertEquals(listOf("extra hi", "redirect com.example.moved",
            "extra hi", "update https://play.google.com/store/apps/details?id=com.jaldetra.fasttrans",
            "extra hi", "success", "extra hi", "success"), routes)
        // nothing stored: no route at all
        prefs.edit().remove("response").commit()
        ErtAppManage(activity).getResponseFromPrefert(listener, 6)
        assertEquals(8, routes.size)
    }

    /**
     * True when the caller had to wait for an Admob interstitial to close, false when it went on
     * at once without one.
     */
    private fun ErtAppManage.showsAdert(clickInterval: Int, platformList: String): Boolean {
        var calls = 0
        displayInterstitialert({ calls++ }, clickInterval, platformList)
        val atOnce = calls
        ErtTestSupport.waitForert { calls == 1 }
        return atOnce == 0
    }

    @Test
    fun interstitialSequenceFollowsTheSettingsert() {
        val manage = manageert(sequence = "Facebook,Admob")
        manage.loadintertialadsert(ErtAppManage.ADMOB_I1ert, "")
        ErtTestSupport.waitForert { manage.interstitial1ert != null }
        // mode 0: the stored sequence in order, Admob after Facebook; a caller's list overrides it
        assertTrue(manage.showsAdert(0, ""))
        assertEquals(false, manage.showsAdert(0, "Facebook"))
        // every third click only
        ErtAppManage.count_clickert = 0
        assertEquals(listOf(false, false, true), List(3) { manage.showsAdert(3, "") })
        // mode 1: the alternate entry at (count % length) first, then the main list without it
        prefs.edit().putInt("app_howShowAd", 1).putString("app_alernateAdShow", "Admob,Facebook")
            .putString("app_adPlatformSequence", "Facebook").commit()
        ErtAppManage.count_click_for_altert = 0
        assertEquals(listOf(false, true), List(2) { manage.showsAdert(0, "") })
        // ads off: the caller goes on at once
        ErtAppManage.app_adShowStatusert = 0
        assertEquals(false, manage.showsAdert(0, ""))
        ErtAppManage.app_adShowStatusert = 1
    }

    @Test
    fun callerGoesOnWhenTheAdEndsert() {
        val manage = manageert()
        manage.loadintertialadsert(ErtAppManage.ADMOB_I1ert, "")
        ErtTestSupport.waitForert { manage.interstitial1ert != null }
        val ad = manage.interstitial1ert!!
        val manageCallback = ReflectionHelpers.getField<FullScreenContentCallback>(ad, "fullScreenContentCallback")
        val events = ArrayList<String>()
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() { events.add("dismissed"); manageCallback.onAdDismissedFullScreenContent() }
        })
        // the reload asked for as the ad shows fails (no unit id): the caller still waits for the ad
        ErtAppManage.ADMOB_I1ert = ""
        manage.displayInterstitialert({ events.add("caller") }, 0, "Admob")
        ErtTestSupport.waitForert { events.size == 2 }
        assertEquals(listOf("dismissed", "caller"), events)
        // an ad that fails to show lets the caller go on
        manage.displayInterstitialert({ events.add("caller") }, 0, "Admob")
        manageCallback.onAdFailedToShowFullScreenContent(AdError(0, "already shown"))
        assertEquals(3, events.size)
        ErtAppManage.ADMOB_I1ert = "interstitial-unit"

        // no preloaded banner: the one-off banner that loaded is the one shown
        val container = FrameLayout(activity)
        manage.show_BANNER(container, null, ImageView(activity), "one-off-unit", "")
        ErtTestSupport.waitForert { container.childCount == 1 }
        assertEquals("one-off-unit", (container.getChildAt(0) as AdView).adUnitId)
    }
}
