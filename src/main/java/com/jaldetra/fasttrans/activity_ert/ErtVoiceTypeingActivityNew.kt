/*
 * Three buttons share one EditText. The mic sends a free-form recognition request to whichever app
 * handles RecognizerIntent, and onActivityResult writes the reply into that field. Copy and share
 * read the same field and refuse when it is empty. Each onResume reloads the banner with the
 * stored banner id and sets up the ad dialog again, and back always opens ErtMainActivity and
 * finishes this screen.
 */
package com.jaldetra.fasttrans.activity_ert

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.other_ert.ErtAppUtils
import com.jaldetra.fasttrans.stpnfncmakads_ert.interfaces_ert.ErtadmobCloseEvent
import com.jaldetra.fasttrans.stpnfncmakads_ert.main_ert.ErtAdsGlobalClassEveryTime
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtCommon
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtMyPreferenceManager

/**
 * Speech to text: the mic starts speech recognition and the best result replaces the text, which
 * can be copied or shared. Back returns to ErtMainActivity.
 */
class ErtVoiceTypeingActivityNew : AppCompatActivity() {
    /**
     * Assigned in onCreate before any listener is attached, so every click handler and
     * onActivityResult can read it without a null check.
     */
    private lateinit var textert: EditText

    override fun onCreate(savedInstanceStateert: Bundle?) {
        super.onCreate(savedInstanceStateert)
        setContentView(R.layout.activity_voice_typeing_new_ert)
        ErtAppUtils.backGroundColorert(this)
        textert = findViewById(R.id.textert)
        // The back arrow goes through onBackPressed, so it opens ErtMainActivity rather than only
        // closing this screen.
        findViewById<View>(R.id.backert).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.micert).setOnClickListener {
            val speechIntentert = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            speechIntentert.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            speechIntentert.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
            try {
                // Request code 111 must match the check in onActivityResult.
                startActivityForResult(speechIntentert, 111)
            } catch (notFoundert: ActivityNotFoundException) {
                // startActivityForResult throws when no installed app can handle the recognition
                // intent; the toast replaces a crash, and the text stays as it was.
                Toast.makeText(applicationContext, getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<View>(R.id.copyert).setOnClickListener {
            // isEmpty only catches zero characters, so a field holding just spaces passes and is
            // copied.
            if (TextUtils.isEmpty(textert.text.toString())) {
                Toast.makeText(this, "Please First Translate Text !", Toast.LENGTH_SHORT).show()
            } else {
                val clipboardert = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // "Copied" is only the clip's label; the clipboard receives the field's full text.
                clipboardert.setPrimaryClip(ClipData.newPlainText("Copied", textert.text.toString()))
                Toast.makeText(applicationContext, "Copied", Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<View>(R.id.shareert).setOnClickListener {
            // This is the same check as copy: an empty field shows the toast and no chooser opens.
            if (TextUtils.isEmpty(textert.text.toString())) {
                Toast.makeText(this, "Please First Translate Text !", Toast.LENGTH_SHORT).show()
            } else {
                val shareIntentert = Intent(Intent.ACTION_SEND)
                shareIntentert.type = "text/plain"
                shareIntentert.putExtra(Intent.EXTRA_TEXT, textert.text.toString())
                startActivity(Intent.createChooser(shareIntentert, "Share Text via"))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled recognition, another request code or a null intent leaves the text
        // untouched.
        if (requestCode == 111 && resultCode == RESULT_OK && data != null) {
            // Results come ordered by confidence, so the first one is shown; with none the text stays.
            data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let { textert.setText(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not once in onCreate, so coming back from the recognizer or
        // the share sheet calls showBannerAdert again; the close callback does nothing.
        ErtAdsGlobalClassEveryTime().showBannerAdert(
            this,
            object : ErtadmobCloseEvent {
                override fun setAdmobCloseEventert() {}
            },
            ErtMyPreferenceManager(this).gBannerIDert,
            findViewById<LinearLayout>(R.id.bannerContainerert)
        )
        ErtCommon.setUpadDialogert(this)
    }

    override fun onBackPressed() {
        startActivity(Intent(applicationContext, ErtMainActivity::class.java))
        // finish removes this screen, so back from ErtMainActivity cannot land here again.
        finish()
    }
}
