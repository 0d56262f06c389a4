package com.jaldetra.fasttrans

import android.app.Activity
import android.content.Intent
import com.jaldetra.fasttrans.stubserver.ErtStubServer
import android.content.Context
import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import java.net.URI
import java.util.concurrent.TimeUnit
import org.robolectric.util.ReflectionHelpers
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Test helpers: the stub server on the port that ERT_SERVER names, and waiting for work that
 * finishes on other threads and posts back to the main looper.
 */
object ErtTestSupport {
    fun stubServerert(): ErtStubServer =
        ErtStubServer(URI(System.getenv("ERT_SERVER")).port).also { it.start() }

    /**
     * Robolectric's default networks carry no type name, which ErtConnectionDetector reads: name
     * them WIFI and MOBILE, as a device does.
     */
    fun onlineert() {
        val cm = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        for (info in cm.allNetworkInfo) {
            val name = if (info.type == ConnectivityManager.TYPE_WIFI) "WIFI" else "MOBILE"
            ReflectionHelpers.setField(info, "mTypeName", name)
        }
    }

    /** Idles the main looper, its clock keeping pace with real time, until [done] holds, or fails after [seconds]. */
    fun waitForert(seconds: Int = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(50)
        }
    }

    /** Waits until [activity] starts another activity, and returns that intent. */
    fun nextStartedert(activity: Activity): Intent {
        var intent: Intent? = null
        waitForert { intent = shadowOf(activity).nextStartedActivity; intent != null }
        return intent!!
    }
}
