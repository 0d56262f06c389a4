package com.jaldetra.fasttrans

import android.content.Intent
import com.jaldetra.fasttrans.stpnfncmakads_ert.stpnactivity_ert.ErtSplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: starts the app from its launcher activity, with the stub server
 * running unless -Dert.stub=off, and prints the screens it reaches.
 */
@RunWith(RobolectricTestRunner::class)
class ErtStartRun {
    @Test
    fun startert() {
        val server = if (System.getProperty("ert.stub") == "off") null else ErtTestSupport.stubServerert()
        try {
            ErtTestSupport.onlineert()
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            val splash = Robolectric.buildActivity(ErtSplashActivity::class.java, launch).setup().get()
            println("Started ${splash.application.javaClass.simpleName}, ${splash.javaClass.simpleName}")
            val next = ErtTestSupport.nextStartedert(splash)
            println("Landed on ${next.component?.className}")
        } finally {
            server?.stop()
        }
    }
}
