/*
 * Shows one dictionary word, passed in through the launching intent's "getPos" extra, with its
 * meaning read from a database helper, and speaks the word aloud on request. onCreate binds the
 * views, runs the meaning lookup, and attaches the listeners. A text-to-speech engine is created
 * with SpeakWordert as its init callback, which sets a UK locale once the engine is ready;
 * WordAudioert then speaks the same word string. The back arrow and the system back button both
 * start ErtDictionaryActivity with a fade and finish this screen, and onDestroy shuts the engine
 * down.
 */
package com.jaldetra.fasttrans.dictionary_ert

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.other_ert.ErtAppUtils

import java.util.Locale

class ErtWordActivity : AppCompatActivity() {
    private lateinit var wordaudioert: ImageView
    var sharedpreferencesert: SharedPreferences? = null
    private lateinit var wordert: TextView
    private lateinit var meaningert: TextView
    lateinit var textToSpeechert: TextToSpeech
    private var wordmeaningert: String? = null
    var wordpassert: String? = null
    private lateinit var nativeAdert: UnifiedNativeAd

    // Banner Ad
    lateinit var mAdViewert: AdView
    override fun onCreate(savedInstanceStateert: Bundle?) {
        super.onCreate(savedInstanceStateert)
        setContentView(R.layout.activity_word_ert)
        ErtAppUtils.backGroundColorert(this)
        sharedpreferencesert = getSharedPreferences(
            "appinfo",
            Context.MODE_PRIVATE
        )

        wordert = findViewById(R.id.wordert)
        meaningert = findViewById(R.id.meaningert)
        wordaudioert = findViewById(R.id.imageViewert)
        // The engine initialises asynchronously and reports its status to SpeakWordert; the field
        // must hold the engine before either inner listener can use it.
        textToSpeechert = TextToSpeech(applicationContext, SpeakWordert())
        // Null when the intent carries no "getPos" extra; this one value is displayed, looked up
        // and later spoken.
        wordpassert = intent.getStringExtra("getPos")
        wordert.text = wordpassert
        val helperert = ErtDbHelperert(applicationContext)
        // The lookup must sit between opendbert and closedbert; the helper is local, so it is used
        // only for this single query.
        helperert.opendbert()
        wordmeaningert = helperert.getmeaningert(wordpassert)
        helperert.closedbert()
        meaningert.text = wordmeaningert
        wordaudioert.setOnClickListener(WordAudioert())
        val ivBackert = findViewById<ImageView>(R.id.ivBackert)
        // Does the same as onBackPressed.
        ivBackert.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                val intent = Intent(applicationContext, ErtDictionaryActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                finish()
            }

        })

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // The engine is released before the activity is torn down; the field is always assigned in
        // onCreate, so it is initialised here.
        textToSpeechert.shutdown()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // This does not return to the previous screen: it starts a new dictionary activity and
        // finishes this one.
        startActivity(Intent(applicationContext, ErtDictionaryActivity::class.java))
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }


    private fun loadAndDisplayBannerert() {

    }

    inner class SpeakWordert : TextToSpeech.OnInitListener {
        override fun onInit(statusert: Int) {
            // Any status other than ERROR applies Locale.UK; on ERROR the language is left unset.
            if (statusert != TextToSpeech.ERROR) {
                textToSpeechert.language = Locale.UK
            }
        }

    }

    // when speaker button click, speak the word
    inner class WordAudioert : View.OnClickListener {
        override fun onClick(vert: View) {
            // QUEUE_FLUSH drops any utterance still playing or queued, so repeated taps restart
            // the word instead of stacking it.
            textToSpeechert.speak(wordpassert, TextToSpeech.QUEUE_FLUSH, null)
        }

    }
}
