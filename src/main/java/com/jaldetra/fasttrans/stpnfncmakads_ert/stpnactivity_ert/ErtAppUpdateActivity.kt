/*
 * Shows an update prompt whose HTML text comes from the "versionMessage" Intent extra. Its button
 * sends the user to this app's store listing: it tries the market: scheme first and falls back to
 * a web address when no app can handle that scheme.
 */
package com.jaldetra.fasttrans.stpnfncmakads_ert.stpnactivity_ert

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.other_ert.ErtAppUtils

class ErtAppUpdateActivity : AppCompatActivity() {
    var sharedpreferencesert: SharedPreferences? =
        null

    override fun onCreate(savedInstanceStateert: Bundle?) {
        super.onCreate(savedInstanceStateert)
        setContentView(R.layout.activity_app_update_bd_ert)
        ErtAppUtils.backGroundColorert(this)
        // Html.fromHtml with a mode flag exists only from API 24 (N), so older devices use the
        // deprecated one-argument form, which gives the same legacy parsing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<TextView>(R.id.update_descriptionert).setText(
                Html.fromHtml(
                    intent.getStringExtra(
                        "versionMessage"
                    ), Html.FROM_HTML_MODE_LEGACY
                )
            )
        } else {
            findViewById<TextView>(R.id.update_descriptionert).setText(
                Html.fromHtml(
                    intent.getStringExtra(
                        "versionMessage"
                    )
                )
            )
        }
        findViewById<Button>(R.id.btn_updateert).setOnClickListener {
            try {
                // The listing is found by this app's own packageName, so the link follows the
                // installed application id.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                // This is reached when no installed app handles market: URIs, for example on a
                // device with no store app, and the web URL then opens in a browser.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }
    }
}
