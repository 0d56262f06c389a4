package com.jaldetra.fasttrans.databinding

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jaldetra.fasttrans.ErtTestSupport
import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.stpnfncmakads_ert.stpnactivity_ert.ErtSplashActivity
import com.jaldetra.fasttrans.stpnfncmakads_ert.stpnactivity_ert.ErtStartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The generated-code stand-ins: the screens' bindings and DataBinderMapperImpl's tag checks. */
@RunWith(RobolectricTestRunner::class)
class ErtBindingsTest {
    private fun contentOf(activity: android.app.Activity): View =
        activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /** Start screen through ErtBaseActivityAll.bindViewert, splash through ActivitySplashErtBinding (offline). */
    @Test
    fun screensInflateThroughTheirBindingsert() {
        ErtTestSupport.onlineert()
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        cm.allNetworkInfo.forEach { shadowOf(it).setConnectionStatus(NetworkInfo.State.DISCONNECTED) }
        val start = Robolectric.buildActivity(ErtStartActivity::class.java).setup().get()
        val main = ReflectionHelpers.getField<ContentMainErtBinding>(start, "bindingert")
        assertSame(contentOf(start), main.root)
        assertTrue(main.cardViewStartert.isClickable && main.cardViewStartert.hasOnClickListeners())

        val splash = Robolectric.buildActivity(ErtSplashActivity::class.java).setup().get()
        assertSame(contentOf(splash), ReflectionHelpers.getField<ActivitySplashErtBinding>(splash, "bindingert").getRoot())
    }

    /** A data-bound layout's root with a wrong or no tag is refused; a plain layout has no binding. */
    @Test
    fun mapperChecksTheRootTagert() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val root = inflater.inflate(R.layout.content_main_ert, null)
        root.tag = "layout/banner_ad_common_ert_0"
        val wrong = runCatching { DataBindingUtil.bind<ContentMainErtBinding>(null, root, R.layout.content_main_ert) }
        assertEquals(
            "The tag for content_main_ert is invalid. Received: layout/banner_ad_common_ert_0",
            (wrong.exceptionOrNull() as IllegalArgumentException).message
        )
        root.tag = null
        val none = runCatching { DataBindingUtil.bind<ContentMainErtBinding>(null, root, R.layout.content_main_ert) }
        assertEquals("view must have a tag", none.exceptionOrNull()!!.message)
        val plain = inflater.inflate(R.layout.dialog_common_ert, null)
        assertNull(DataBindingUtil.bind(null, plain, R.layout.dialog_common_ert))
    }
}
