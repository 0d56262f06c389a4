/*
 * Shows one word picked in the list screen together with the text that getwordert returns for it,
 * and can speak that text aloud. The word arrives as the "getPos" extra, goes into the meaningert
 * view, and is looked up in the database, and the result goes into the wordert view. A
 * TextToSpeech engine is created in onCreate, SpeakWordert sets its language when it is ready,
 * WordAudioert speaks wordmeaningert on a tap, and onDestroy shuts the engine down.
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

class ErtHindiWordActivity : AppCompatActivity() {
    var wordpassert: String? = null
    private var wordert: TextView? = null
    var wordmeaningert: String? = null
    private var meaningert: TextView? = null
    private var wordaudioert: ImageView? = null
    var textToSpeechert: TextToSpeech? = null
    var sharedpreferencesert: SharedPreferences? = null
    var mAdViewert: AdView? = null
    private var nativeAdert: UnifiedNativeAd? = null

    override fun onCreate(savedInstanceStateert: Bundle?) {
        super.onCreate(savedInstanceStateert)
        setContentView(R.layout.activity_hindi_word_ert)
        ErtAppUtils.backGroundColorert(this);
        sharedpreferencesert = getSharedPreferences("appinfo", Context.MODE_PRIVATE)

        wordert = findViewById<TextView>(R.id.wordert)
        meaningert = findViewById<TextView>(R.id.meaningert)
        wordaudioert = findViewById<ImageView>(R.id.imageViewert)
        textToSpeechert = TextToSpeech(applicationContext, SpeakWordert())

        // getStringExtra gives null when the extra is absent, and the value goes unchanged to
        // getwordert.
        wordpassert = intent.getStringExtra("getPos")
        meaningert!!.text = wordpassert

        val dbert = ErtDbHelperert(applicationContext)
        // The database is opened, read once and closed on the main thread before the screen is
        // shown.
        dbert.opendbert()
        wordmeaningert = dbert.getwordert(wordpassert)
        dbert.closedbert()
        wordert!!.text = wordmeaningert
        wordaudioert!!.setOnClickListener(WordAudioert())

        findViewById<ImageView>(R.id.ivBackert).setOnClickListener {

            val intent = Intent(applicationContext, ErtHindiListActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out)
            finish()
        }
    }

    inner class WordAudioert : View.OnClickListener {
        override fun onClick(vert: View) {
            // QUEUE_FLUSH drops any speech still playing, so repeated taps restart the text
            // instead of queuing copies of it.
            textToSpeechert!!.speak(wordmeaningert, TextToSpeech.QUEUE_FLUSH, null)
        }
    }

    inner class SpeakWordert : TextToSpeech.OnInitListener {
        override fun onInit(statusert: Int) {
            // UK English is set for any status other than ERROR, and on ERROR the language is left
            // as it was.
            if (statusert != TextToSpeech.ERROR) {
                textToSpeechert!!.language = Locale.UK
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        textToSpeechert?.shutdown()
        super.onDestroy()
    }

    override fun onBackPressed() {

        // A new list screen is started because the list finished itself when it opened this one,
        // and the list then loads its words again.
        val intent = Intent(applicationContext, ErtHindiListActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out)
        finish()
    }


    private fun loadAndDisplayBannerert() {
    }


}
