/*
 * Application class that, on creation, stores itself in a static field, creates an
 * ErtAppOpenManagerert bound to itself, opens private shared preferences named after the package,
 * and starts the Mobile Ads SDK with a fixed list of test device IDs. It also mutes Logger. Both
 * companion fields hold values only after onCreate has run, so any code that reads them must not
 * run earlier.
 */
package com.jaldetra.fasttrans

import android.app.Application
import android.content.SharedPreferences

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class ErtMyApp : Hilt_ErtMyApp() {

    companion object {
        /**
         * Only this class can assign it, and reading it before onCreate throws because the
         * property is lateinit.
         */
        lateinit var instanceert: ErtMyApp
            private set
        @JvmField
        var sharedPreferencesert: SharedPreferences? = null
    }

    private lateinit var appOpenManager: ErtAppOpenManagerert
    override fun onCreate() {
        super.onCreate()
        instanceert = this
        appOpenManager = ErtAppOpenManagerert(this)
        sharedPreferencesert = getSharedPreferences(packageName, MODE_PRIVATE)
        // The init callback is empty, so nothing waits for the SDK to finish starting.
        MobileAds.initialize(this) {}
        val testDeviceIds =
            listOf(
                "17DCD4886B4E33D5941E0A2CD693E271",
                "E291020BE5DED86363BF5D9ED9A7A44C",
                "8C08DDBDD713EB33D54CCE03C6CD3102",
                "7123982229A2AE75A90CBA77652CE6AD",
                "675C0FC1C4A84EF65F1BA3C5A6E21DA5",
                "31DEB6A5FAB4A192B44184DCF55F2D2C",
                "330E3290DC64F18D4D29C5222AE4CEC7",
                "62C288D55AE9F66A0C66252C88534599"
            )
        val configuration =
            RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)
        Logger.addLogAdapter(object : AndroidLogAdapter() {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false // Disable logs
            }
        })

    }
}
