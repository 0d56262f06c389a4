/*
 * Shows a notice screen whose text and link both come from the launching intent: the
 * "movedDescription" extra is rendered as HTML into the description view, and the button opens the
 * "movedURL" extra with an ACTION_VIEW intent. The background colour is applied through
 * ErtAppUtils right after the layout is set.
 */
package com.jaldetra.fasttrans.stpnfncmakads_ert.stpnactivity_ert

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.other_ert.ErtAppUtils

class ErtWeMovedActivity : AppCompatActivity() {

    var sharedpreferencesert: SharedPreferences? = null

    override fun onCreate(savedInstanceStateert: Bundle?) {
        super.onCreate(savedInstanceStateert)
        setContentView(R.layout.activity_we_moved_bd_ert)
        ErtAppUtils.backGroundColorert(this)

        // API 24 and above need the flags overload of Html.fromHtml, and older releases only have
        // the one-argument form; legacy mode keeps the older rendering so both branches look
        // alike.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<TextView>(R.id.moved_descriptionert).text = Html.fromHtml(intent.getStringExtra("movedDescription") ?: "", Html.FROM_HTML_MODE_LEGACY)
        } else {
            findViewById<TextView>(R.id.moved_descriptionert).text = Html.fromHtml(intent.getStringExtra("movedDescription") ?: "")
        }

        findViewById<Button>(R.id.btn_movedert).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The extra is read again on each tap, and a missing one becomes an empty string,
                // so Uri.parse always gets a non-null argument.
                var url = intent.getStringExtra("movedURL") ?: ""
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (anfe: ActivityNotFoundException) {
                    // With no app for the link, the system's chooser says so instead of a crash.
                    startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(url)), null))
                }
            }
        })
    }

}
