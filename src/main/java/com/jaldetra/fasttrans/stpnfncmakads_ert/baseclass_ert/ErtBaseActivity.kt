/*
 * Runs a fixed setup in onCreate: it sets the content to the subclass's view, creates an
 * ErtPreferenceManager, then calls observeViewModelert.
 */
package com.jaldetra.fasttrans.stpnfncmakads_ert.baseclass_ert

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtPreferenceManager

abstract class ErtBaseActivity : AppCompatActivity() {
    protected abstract fun observeViewModelert()
    protected abstract fun getViewBindingert(): View
   lateinit var preferenceManagerSTEDert: ErtPreferenceManager
    override fun onResume() {
        super.onResume()
    }

    override fun onCreate(savedInstanceStateert: Bundle?) {
        super.onCreate(savedInstanceStateert)
        setContentView(getViewBindingert())

        preferenceManagerSTEDert = ErtPreferenceManager(this)
        // Called last, so subclasses can use preferenceManagerSTEDert and the content view inside
        // observeViewModelert.
        observeViewModelert()
    }

}
