/*
 * Decides where the app goes after launch, using a settings JSON fetched from a remote server.
 * When a connection is detected, getFromRestAPIert builds a Retrofit client whose base URL comes
 * from the native method stringFromJNIert and requests a file named after the package. It stores
 * the ad unit IDs and links from that file in the injected preference manager and starts loading
 * native, banner and interstitial ads. The settings then route to one of the update, maintenance
 * or moved screens, checked in that order, or otherwise to the start or main screen after a short
 * delay. When offline, on a null body or on a failed request, the stored ad IDs are cleared and
 * the start screen opens.
 */
package com.jaldetra.fasttrans.stpnfncmakads_ert.stpnactivity_ert

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.jaldetra.fasttrans.activity_ert.ErtMainActivity
import com.jaldetra.fasttrans.databinding.ActivitySplashErtBinding
import com.jaldetra.fasttrans.other_ert.ErtAppUtils
import com.jaldetra.fasttrans.stpnfncmakads_ert.api_ert.ErtApi
import com.jaldetra.fasttrans.stpnfncmakads_ert.main_ert.ErtAdsGlobalClassEveryTime
import com.jaldetra.fasttrans.stpnfncmakads_ert.model_ert.ErtSettings
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtMyPreferenceManager
import com.jaldetra.fasttrans.utils_ert.ErtConnectionDetector
import com.jaldetra.fasttrans.stpnfncmakads_ert.baseclass_ert.ErtBaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@AndroidEntryPoint(ErtBaseActivity::class)
class ErtSplashActivity : Hilt_ErtSplashActivity() {
    private val mContextert: Context = this
    private lateinit var bindingert: ActivitySplashErtBinding
    private val TAGert: String = javaClass.simpleName
    /**
     * Assigned in getViewBindingert and read by observeViewModelert, so if observeViewModelert ran
     * first this lateinit would throw UninitializedPropertyAccessException.
     */
    internal lateinit var connectionDetectorert: ErtConnectionDetector

    @Inject
    lateinit var myPreferenceManagerert: ErtMyPreferenceManager

    override protected fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Close this duplicate instance when the launcher re-opens an already running task
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
        ) {
            // For example, tapping the launcher icon while the app already has a task puts a
            // non-root copy on top; finishing it returns the user to the existing screen, while
            // other entries into this activity keep running.
            if (intent.action != null && intent.action.equals(Intent.ACTION_MAIN)) {
                finish()
            }
        }
    }

    /**
     * Inflates the layout, creates the connection detector that observeViewModelert relies on,
     * applies the background colour helper and returns the root view for the caller to display.
     */
    override fun getViewBindingert(): View {
        bindingert = ActivitySplashErtBinding.inflate(layoutInflater)
        connectionDetectorert =
            ErtConnectionDetector(this)
        ErtAppUtils.backGroundColorert(this)
        return bindingert.getRoot()
    }

    override fun observeViewModelert() {
        // Offline launches skip the settings request entirely and open the start screen with
        // cleared ad IDs.
        if (connectionDetectorert.isConnectingToInternet()) {
            getFromRestAPIert()
        } else {
            setNullIdert()
            val intent = Intent(mContextert, ErtStartActivity::class.java)
            startActivity(intent)
            // finishAffinity closes this activity and those below it with the same affinity, so
            // Back from the start screen does not return to the splash.
            finishAffinity()
        }
    }

    private fun getFromRestAPIert() {
        // The base URL comes from the native library loaded in the companion object;
        // Retrofit.Builder.baseUrl throws if the value is not a well-formed http or https URL.
        val baseUrl = stringFromJNIert()
        // Each of the connect, write and read timeouts is one minute, so a stalled server can keep
        // the splash screen up for up to a minute per phase before onFailure runs.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
        val api = retrofit.create(
            ErtApi::class.java
        )
        // The settings file is named after the package, with dots replaced by underscores
        val packageNameSubstituted = packageName.replace(".", "_")
        // For example, package a.b.c requests a_b_c.json relative to the base URL.
        val settingsCallert = api.getSettingsert("$packageNameSubstituted.json")
        // enqueue runs the request off the main thread, and on Android Retrofit delivers
        // onResponse and onFailure on the main thread, so starting activities inside them is
        // allowed.
        settingsCallert.enqueue(object : Callback<ErtSettings> {
            override fun onResponse(
                callert: Call<ErtSettings>?,
                response: Response<ErtSettings>
            ) {
                // body() is null for a non-2xx response, which takes the else branch that clears
                // the ad IDs.
                val settingsert: ErtSettings? = response.body()
                if (settingsert != null) {
                    // These values are read back through the same manager by the ad loaders just
                    // below and by ErtStartActivity, which uses nadIdert and fIdert.
                    myPreferenceManagerert.setGBannerIDert(settingsert.googleBannerert)
                    myPreferenceManagerert.setfIdert(settingsert.googleInterstitialert)
                    myPreferenceManagerert.setnadIdert(settingsert.googleNativeert)
                    myPreferenceManagerert.setrIdert(settingsert.googleRewardedert)
                    myPreferenceManagerert.setopenIdert(settingsert.googleOpenAdIdert)
                    myPreferenceManagerert.setPrivacyPolicyert(settingsert.privacyPolicyert)
                    myPreferenceManagerert.setTermsandConditionert(settingsert.termsandconditionert)
                    myPreferenceManagerert.setMoreAppsert(settingsert.moreAppsert)
                    // Loading starts with the IDs just stored and before the routing checks, so it
                    // happens on every route, including update, maintenance and moved.
                    ErtAdsGlobalClassEveryTime.loadGoogleNativeert(
                        this@ErtSplashActivity,
                        myPreferenceManagerert.nadIdert(),
                        null
                    )
                    ErtAdsGlobalClassEveryTime.loadbannerert(
                        this@ErtSplashActivity,
                        myPreferenceManagerert.getGBannerIDert(),
                        null
                    )
                    ErtAdsGlobalClassEveryTime.loadInterstitialAdsert(
                        this@ErtSplashActivity,
                        myPreferenceManagerert.fIdert()
                    )
                    val pInfo = packageManager.getPackageInfo(packageName, 0)
                    // getLongVersionCode exists from API 28 (P); older devices fall back to the
                    // int versionCode, widened to Long for the comparison.
                    val currentAppVersion: Long =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            pInfo.getLongVersionCode()
                        } else {
                            pInfo.versionCode.toLong()
                        }
                    // A newer remote version wins over maintenance, which wins over moved; for
                    // example, versionert 12 against an installed 10 opens the update screen even
                    // when isMaintainceert is true.
                    if (settingsert.versionert > currentAppVersion) {
                        val updateIntentert = Intent(mContextert, ErtAppUpdateActivity::class.java)
                        val message: String? = settingsert.versionMessageert
                        // Extras are added only when non-null, so the target screen has to cope
                        // with the key being absent.
                        if (message != null) {
                            updateIntentert.putExtra("versionMessage", message)
                        }
                        startActivity(updateIntentert)
                        finish()
                    } else {
                        if (settingsert.isMaintainceert) {
                            val maintenanceIntentert: Intent = Intent(
                                mContextert,
                                ErtMaintenanceActivity::class.java
                            )
                            val maintainceMessage: String? = settingsert.maintainceMessageert
                            if (maintainceMessage != null) {
                                maintenanceIntentert.putExtra("maintainceMessage", maintainceMessage)
                            }
                            startActivity(maintenanceIntentert)
                            finish()
                        } else {
                            if (settingsert.isMovedert) {
                                val weMovedIntentert: Intent = Intent(
                                    mContextert,
                                    ErtWeMovedActivity::class.java
                                )
                                val movedURL: String? = settingsert.movedURLert
                                // movedDescription is attached only together with a non-null
                                // movedURL.
                                if (movedURL != null) {
                                    weMovedIntentert.putExtra("movedURL", movedURL)
                                    weMovedIntentert.putExtra(
                                        "movedDescription",
                                        settingsert.movedDescriptionert
                                    )
                                }
                                startActivity(weMovedIntentert)
                                finish()
                            } else {
                                // Persisted so that runnableert, which runs after the delay, reads
                                // the flag from preferences rather than from this response.
                                preferenceManagerSTEDert.saveert(
                                    "isStartScreen",
                                    settingsert.isStartScreenert
                                )
                                // Handler() uses this thread's Looper, here the main thread, and
                                // runs runnableert after SPLASH_DELAY_MILLISert, which is 1500 ms.
                                Handler().postDelayed(runnableert, SPLASH_DELAY_MILLISert)
                            }
                        }
                    }
                } else {
                    // A null body is handled like a failure: the ad IDs are overwritten with null
                    // so none stored by an earlier launch stay in use.
                    setNullIdert()
                    startActivity(Intent(mContextert, ErtStartActivity::class.java))
                    finishAffinity()
                }
            }

            // Network errors, timeouts and response conversion errors land here, and the result
            // matches the offline and null-body branches.
            override fun onFailure(callert: Call<ErtSettings>?, tert: Throwable?) {
                setNullIdert()
                startActivity(Intent(mContextert, ErtStartActivity::class.java))
                finishAffinity()
            }
        })
    }

    /**
     * Clears only the five ad unit IDs; the privacy policy, terms and more-apps values stay as
     * previously stored.
     */
    fun setNullIdert() {
        myPreferenceManagerert.setGBannerIDert(null)
        myPreferenceManagerert.setfIdert(null)
        myPreferenceManagerert.setnadIdert(null)
        myPreferenceManagerert.setrIdert(null)
        myPreferenceManagerert.setopenIdert(null)
    }

    /**
     * Posted only on the normal route; a true isStartScreen opens the start screen, and false goes
     * straight to the main screen.
     */
    private var runnableert = Runnable {
        if (preferenceManagerSTEDert.getBooleanert("isStartScreen")) {
            startActivity(Intent(mContextert, ErtStartActivity::class.java))
            finishAffinity()
        } else {
            startActivity(Intent(mContextert, ErtMainActivity::class.java))
            finishAffinity()
        }
    }

    companion object {
        private const val SPLASH_DELAY_MILLISert = 1500L

        /**
         * A companion init block runs when the class is first initialised, so the library is
         * loaded before stringFromJNIert can be called from an instance.
         */
        init {
            System.loadLibrary("native-lib")
        }
    }

    /**
     * Implemented in native-lib; its result serves as the settings base URL, and the nullable
     * return type allows null.
     */
    external fun stringFromJNIert(): String?
}
