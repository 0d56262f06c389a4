/*
 * Open base activity whose onCreate turns off StrictMode thread checks, forces non-night mode and
 * creates an ErtPreferenceManager. It also offers data-binding inflation and holds permission and
 * position fields, plus one process-wide VPN flag.
 */
package com.jaldetra.fasttrans.stpnfncmakads_ert.baseclass_ert

import android.os.Bundle
import android.os.StrictMode

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtPreferenceManager

open class ErtBaseActivityAll : AppCompatActivity() {
    companion object {
        /**
         * A companion field, so every activity instance reads and writes the same value.
         */
        var isVPNStartedert = false
    }
    private val TAGert = ErtBaseActivity::class.simpleName
   lateinit var preferenceManagerSTEDert: ErtPreferenceManager
    var permissionsert = ArrayList<String>()
    var countryPositionert: Int = -1
    var serverPositionert: Int = -1

    /**
     * Inflates with no parent and without attaching, so the returned binding's root is not yet on
     * screen.
     */
    fun bindViewert(layoutIdert: Int): ViewDataBinding {
        return DataBindingUtil.inflate(
            this.layoutInflater,
            layoutIdert, null, false
        )

    }

     override fun onCreate(savedInstanceStateert: Bundle?) {
        super.onCreate(savedInstanceStateert)
        // permitAll lifts every thread check, so disk or network work on the main thread is not
        // flagged.
        val threadPolicy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        StrictMode.setThreadPolicy(threadPolicy)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        preferenceManagerSTEDert= ErtPreferenceManager(this)
    }

}
