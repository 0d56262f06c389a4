/*
 * Shows a maintenance notice whose text comes from the "maintainceMessage" Intent extra. The
 * button only closes this screen.
 */
package com.jaldetra.fasttrans.stpnfncmakads_ert.stpnactivity_ert

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.Button
import android.widget.TextView

import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.other_ert.ErtAppUtils
import com.jaldetra.fasttrans.stpnfncmakads_ert.baseclass_ert.ErtBaseActivityAll

class ErtMaintenanceActivity : ErtBaseActivityAll() {
    var sharedpreferencesert: SharedPreferences? =
        null

    override fun onCreate(savedInstanceStateert: Bundle?) {
        super.onCreate(savedInstanceStateert)
        setContentView(R.layout.activity_maintenance_ert)
        ErtAppUtils.backGroundColorert(this)
        val message = intent.getStringExtra("maintainceMessage")
        // A null or empty extra leaves the layout's own default text in place.
        if (message != null && message.isNotEmpty()) {
            // On API 24 and up the message is parsed as HTML. Below that it is set raw, so any
            // tags appear as literal text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                findViewById<TextView>(R.id.descriptionert).setText(
                    Html.fromHtml(
                        message, Html.FROM_HTML_MODE_LEGACY
                    )
                )
            } else {
                findViewById<TextView>(R.id.descriptionert).setText(message)
            }
        }
        findViewById<Button>(R.id.btnContactert).setOnClickListener {
            // This closes only this activity, so the user returns to whatever screen lies beneath
            // it in the task.
            finish()
        }
    }
}
