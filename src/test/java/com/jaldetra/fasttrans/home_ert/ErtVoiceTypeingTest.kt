/*
 * Tests the speech-to-text screen in Robolectric. The mic starts a speech-recognition request for
 * a result, and the test answers it by hand with candidate lists. The copy, share and back buttons
 * are then checked both with and without text in the field.
 */
package com.jaldetra.fasttrans.home_ert

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.activity_ert.ErtMainActivity
import com.jaldetra.fasttrans.activity_ert.ErtVoiceTypeingActivityNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Speech to text. */
@RunWith(RobolectricTestRunner::class)
class ErtVoiceTypeingTest {
    /**
     * A new screen for each test, so text from one test never reaches another.
     */
    private fun voiceert() = Robolectric.buildActivity(ErtVoiceTypeingActivityNew::class.java).setup().get()

    @Test
    fun micShowsRecognisedTextAndCopyCopiesItert() {
        val voice = voiceert()
        voice.findViewById<View>(R.id.micert).performClick()
        val ask = shadowOf(voice).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.intent.action)
        // Of the two candidates only the first is expected in the text field.
        val heard = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("good morning", "good mourning"))
        shadowOf(voice).receiveResult(ask.intent, Activity.RESULT_OK, heard)
        assertEquals("good morning", voice.findViewById<EditText>(R.id.textert).text.toString())
        // An empty result list must leave the earlier text as it was, not clear it.
        shadowOf(voice).receiveResult(ask.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf()))
        assertEquals("good morning", voice.findViewById<EditText>(R.id.textert).text.toString())

        voice.findViewById<View>(R.id.copyert).performClick()
        val clipboard = voice.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("good morning", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun emptyTextToastsShareSendsTextBackReturnsToMainert() {
        val voice = voiceert()
        // With nothing in the field, copy only shows a toast, and share starts nothing.
        voice.findViewById<View>(R.id.copyert).performClick()
        assertEquals("Please First Translate Text !", ShadowToast.getTextOfLatestToast())
        voice.findViewById<View>(R.id.shareert).performClick()
        assertEquals(null, shadowOf(voice).nextStartedActivity)

        voice.findViewById<EditText>(R.id.textert).setText("good night")
        voice.findViewById<View>(R.id.shareert).performClick()
        val chooser = shadowOf(voice).nextStartedActivity
        // Share wraps the send intent in a chooser, so the real ACTION_SEND intent is read from
        // the chooser's EXTRA_INTENT.
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("good night", sent.getStringExtra(Intent.EXTRA_TEXT))

        voice.findViewById<View>(R.id.backert).performClick()
        assertEquals(ErtMainActivity::class.java.name, shadowOf(voice).nextStartedActivity.component?.className)
        // Back starts the home screen explicitly and closes this one.
        assertTrue(voice.isFinishing)
    }
}
