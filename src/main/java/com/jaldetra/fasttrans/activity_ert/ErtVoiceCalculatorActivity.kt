/*
 * Runs a voice calculator. A spoken phrase from the system speech recognizer is turned into an
 * arithmetic string, evaluated by the nested recursive-descent Parser, shown on screen and spoken
 * back through TextToSpeech unless muted. The flow is startVoiceRecognitionActivityert, then
 * onActivityResult, then the interstitial close callback, then getResultNewert and mathexprert.
 * Two panels take turns on screen: llMainTapToCalert before a result, and llMainCalert after one.
 * Back and ivBackert return from the result panel to the tap panel; from the tap panel they go to
 * ErtMainActivity and finish.
 */
package com.jaldetra.fasttrans.activity_ert

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.other_ert.ErtAppUtils
import com.jaldetra.fasttrans.fncadsdk_ert.ErtAppManage
import com.jaldetra.fasttrans.stpnfncmakads_ert.interfaces_ert.ErtadmobCloseEvent
import com.jaldetra.fasttrans.stpnfncmakads_ert.main_ert.ErtAdsGlobalClassEveryTime
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtCommon
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtMyPreferenceManager
import com.jaldetra.fasttrans.other_ert.isVisibleert

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

import kotlin.math.floor
import kotlin.math.pow

@AndroidEntryPoint(AppCompatActivity::class)
class ErtVoiceCalculatorActivity : Hilt_ErtVoiceCalculatorActivity(), View.OnClickListener, TextToSpeech.OnInitListener {

    /**
     * Bound to the activity when it is built; getResultNewert uses it as the context for its error
     * Toast.
     */
    var contextert : Context = this
    var sharedpreferencesert: SharedPreferences? = null
    /**
     * Created in onCreate and used in onActivityResult to show the interstitial before a
     * recognition result is handled.
     */
    var admobObjEverySTEDert: ErtAdsGlobalClassEveryTime? = null

    @Inject
    lateinit var myPreferenceManagerert: ErtMyPreferenceManager

    companion object {
        const val VOICE_RECOGNITION_REQUEST_CODEert = 1234
        /**
         * Lives in the companion object, so the mute choice stays for the whole process and
         * carries over to new instances of this activity: 0 means results are spoken, 1 means they
         * are not.
         */
        var muteStateert = 0

        /**
         * Builds a fresh Parser on every call, so no parsing position is shared between
         * evaluations; Parser's exceptions reach the caller.
         */
        fun eval(strert: String): Double {
            return Parser(strert).parseert()
        }
    }

    private var expressionViewert: TextView? = null
    private var editText2ert: TextView? = null
    private var ttsert: TextToSpeech? = null
    override fun onCreate(savedInstanceStateert: Bundle?) {
        super.onCreate(savedInstanceStateert)
        admobObjEverySTEDert = ErtAdsGlobalClassEveryTime()
        setContentView(R.layout.activity_voice_calculator_ert)
        ErtAppUtils.backGroundColorert(this)
        sharedpreferencesert = getSharedPreferences("appinfo", MODE_PRIVATE)
        editText2ert = findViewById<TextView>(R.id.editText2ert)
//        speakButton
        findViewById<ImageView>(R.id.speakButtonert).setOnClickListener(this@ErtVoiceCalculatorActivity)

//        muteImage
        findViewById<ImageView>(R.id.soundert).setOnClickListener(this)
        // The activity opens on the tap-to-calculate panel with the result panel hidden;
        // getResultNewert swaps the two on success.
        editText2ert!!.visibility = View.GONE
        ttsert = TextToSpeech(applicationContext, this)

        findViewById<LinearLayout>(R.id.llMainTapToCalert).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llMainCalert).visibility = View.GONE
        setUpMuteToggleert()
        val activities = packageManager.queryIntentActivities(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0)
        if (activities.size == 0) {
            findViewById<ImageView>(R.id.speakButtonert).setOnClickListener(this@ErtVoiceCalculatorActivity)
        } else{
            findViewById<ImageView>(R.id.speakButtonert).setOnClickListener(this@ErtVoiceCalculatorActivity)
        }

//        actionSpeak
        findViewById<ImageView>(R.id.speakButtonert).setOnClickListener { view ->
            startVoiceRecognitionActivityert()
        }
//        open the how-to-use screen
        findViewById<TextView>(R.id.btn_useert).setOnClickListener {
            // The how-to-use screen opens only from this callback, after the interstitial step;
            // this activity then finishes, so it is not left on the back stack.
            ErtAppManage.getInstanceert(this).show_INTERSTIALert(object:ErtAppManage.MyCallback{
                override fun callbackCallert() {
                    val intent = Intent(this@ErtVoiceCalculatorActivity, ErtHowToUseActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            },ErtAppManage.app_mainClickCntSwAdert)

        }
        // Works the same way as onBackPressed: it leaves the result panel first, and only then
        // leaves the activity.
        findViewById<ImageView>(R.id.ivBackert).setOnClickListener {
            if (findViewById<LinearLayout>(R.id.llMainCalert).isVisibleert()) {
                findViewById<LinearLayout>(R.id.llMainTapToCalert).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llMainCalert).visibility = View.GONE
            } else {
                startActivity(Intent(this@ErtVoiceCalculatorActivity, ErtMainActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Each tap flips muteStateert between 0 and 1 and swaps the icon to match; mathexprert reads
     * the flag at speaking time.
     */
    private fun setUpMuteToggleert(){
        findViewById<ImageView>(R.id.soundert).setOnClickListener {
            if (muteStateert == 0){
                muteStateert = 1
                findViewById<ImageView>(R.id.soundert).setBackgroundResource(R.drawable.voldown_ert)
            }
            else if (muteStateert == 1){
                muteStateert = 0
                findViewById<ImageView>(R.id.soundert).setBackgroundResource(R.drawable.volup_ert)
            }
        }
    }

    /**
     * Asks for free-form speech; the answer comes back in onActivityResult under
     * VOICE_RECOGNITION_REQUEST_CODEert.
     */
    fun startVoiceRecognitionActivityert() {
        try {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                putExtra(RecognizerIntent.EXTRA_PROMPT, "Calculator at your service")
            }
            startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODEert)
        } catch (e: ActivityNotFoundException) {
            // Raised when no installed activity handles ACTION_RECOGNIZE_SPEECH; a short toast is
            // the only feedback.
            Toast.makeText(applicationContext, getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCodeert: Int, resultCodeert: Int, dataert: Intent?) {
        super.onActivityResult(requestCodeert, resultCodeert, dataert)
        // The result is parsed only after the interstitial's close callback fires.
        if (requestCodeert == VOICE_RECOGNITION_REQUEST_CODEert && resultCodeert == RESULT_OK) {
            // A cancelled or failed recognition skips this branch, so the screen stays as it was.
            admobObjEverySTEDert?.showIntrestrialAdsert(this, object : ErtadmobCloseEvent {
                override fun setAdmobCloseEventert() {
                    getResultNewert(dataert)
                }
            }, ErtMyPreferenceManager(this).fIdert())
        }
    }

    /**
     * Evaluates the cleaned expression, shows the full-precision value in testert, and speaks a
     * value rounded to two decimals.
     */
    private fun mathexprert(expressionert: String) {
        var finalResultvar: Double
        val resultViewert = findViewById<TextView>(R.id.testert)
        try {
            finalResultvar = eval(expressionert)
            Log.e("result", finalResultvar.toString())
        } catch (nfe: NumberFormatException) {
            // Only NumberFormatException is caught here, for example from a literal like "1.2.3",
            // which shows 0.0; the Parser's RuntimeException passes up to getResultNewert.
            finalResultvar = 0.0
        }
        resultViewert.text = finalResultvar.toString()
        // Rounds half up to two places: 2.3456 gives 234.56 + 0.5 = 235.06, floor 235, then 2.35.
        // For 10/3 the screen shows 3.3333333333333335 but the spoken value is 3.33.
        finalResultvar = floor(finalResultvar * 100.0 + 0.5) / 100.0
        if(muteStateert == 0){
            ttsert!!.speak(finalResultvar.toString(), TextToSpeech.QUEUE_FLUSH, null)
        }
        // When muted, an empty string with QUEUE_FLUSH drops any speech still queued.
        if (muteStateert == 1){
            ttsert!!.speak("", TextToSpeech.QUEUE_FLUSH, null)
        }
    }

    /**
     * Sets the engine to the device's default locale; missing or unsupported language data is only
     * logged.
     */
    override fun onInit(statusert: Int) {
        if (statusert == TextToSpeech.SUCCESS) {
            val resultvar = ttsert!!.setLanguage(Locale.getDefault())
            if (resultvar == TextToSpeech.LANG_MISSING_DATA || resultvar == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported")
            }
        } else {
            Log.e("TTS", "Initilization Failed!")
        }
        findViewById<ImageView>(R.id.speakButtonert).setOnClickListener {
            startVoiceRecognitionActivityert()
        }
    }

    override fun onClick(vert: View) {

    }

    /**
     * Picks a transcript, maps operator words to symbols, evaluates it and switches to the result
     * panel. Any exception on the way, such as no extras or an unparsable expression, restores the
     * tap panel and toasts the exception text.
     */
    private fun getResultNewert(dataert: Intent?) {
        try {
            // An empty list passes this line but fails at resultsvar[minIndexvar], which the catch
            // below handles.
            val resultsvar = dataert!!.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)!!
            val sizevar = resultsvar.size
            val lengthsvar = IntArray(sizevar)
            for (i in 0 until resultsvar.size) {
                lengthsvar[i] = resultsvar[i].length
            }
            // pick the shortest recognition result
            var minLengthvar = Int.MAX_VALUE
            // The comparison is strict, so among equal lengths the earliest transcript wins.
            var minIndexvar = 0
            for (i in 0 until sizevar) {
                if (lengthsvar[i] < minLengthvar) {
                    minLengthvar = lengthsvar[i]
                    minIndexvar = i
                }
            }
            expressionViewert = findViewById<TextView>(R.id.editTextert)
            // turn spoken operator words into symbols
            val spokenvar = resultsvar[minIndexvar]
                .replace("divide by", "\u00f7")
                .replace("divided by", "\u00f7")
                .replace("/", "\u00f7")
                .replace("divide", "\u00f7")
                .replace("divid(ed)", "\u00f7")
                .replace("into", "x")
                .replace("plus", "+")
                .replace("minus", "-")
                .replace("point", ".")
                .replace("multiplied by", "x")
                .replace("multiplied", "x")
                .replace("multiply by", "x")
                .replace("multi", "x")
                .replace("multiply", "x")
                .replace("by", "\u00f7")
                .replace("x", "*")
                .replace("X", "*")
            // Every remaining letter becomes a space, so words that were not converted drop out.
            // For "10 divided by 2", "divided by" has become ÷, giving "10 ÷ 2"; "5 multiplied by
            // 3" becomes "5 * 3" and is shown as "5 x 3".
            val displayvar = Regex("[a-zA-Z]").replace(spokenvar, " ").replace("*", "x")
            // Converts the display symbols back into the Parser's operators, for example "5 x 3"
            // to "5 * 3" and "10 ÷ 2" to "10 / 2".
            val expressionvar = displayvar.replace("x", "*").replace("\u00f7", "/")
            // All spaces are removed before evaluating, so "5 * 3" is passed as "5*3".
            mathexprert(Regex("[ ]").replace(expressionvar, ""))
            expressionViewert!!.text = displayvar
            findViewById<LinearLayout>(R.id.llMainTapToCalert).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llMainCalert).visibility = View.VISIBLE
        } catch (e: Exception) {
            findViewById<LinearLayout>(R.id.llMainTapToCalert).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llMainCalert).visibility = View.GONE
            Toast.makeText(contextert, e.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The result panel is treated as a sub-screen: the first back press hides it, and the next one
     * opens the main activity.
     */
    override fun onBackPressed() {
        if (findViewById<LinearLayout>(R.id.llMainCalert).isVisibleert()) {
            findViewById<LinearLayout>(R.id.llMainTapToCalert).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llMainCalert).visibility = View.GONE
        } else {
            startActivity(Intent(this@ErtVoiceCalculatorActivity, ErtMainActivity::class.java))
            finish()
        }
    }

    override fun onDestroy() {
        // Releases the speech engine before the activity is torn down.
        ttsert?.shutdown()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Requests a banner into adViewert on every resume; both callbacks are left empty.
        ErtAdsGlobalClassEveryTime().showBannerAdert(
            this,
            object : ErtadmobCloseEvent {

                override fun setAdmobCloseEventert() {

                }

                override fun setSuccessert() {

                }
            },myPreferenceManagerert.getGBannerIDert(),findViewById(R.id.adViewert)
        )
        ErtCommon.setUpadDialogert(this)
    }

    /**
     * Evaluates a string with the usual precedence. Parser has three levels: sums and differences,
     * then products, quotients and implicit multiplication, then factors with signs, parentheses,
     * numbers and '^'.
     */
    class Parser(val str: String) {
        /**
         * Starts at -1 so the first eatCharert lands on index 0; chert holds the current character
         * code, or -1 past the end.
         */
        private var posert: Int = -1
        private var chert: Int = 0

        private fun eatCharert() {
            posert++
            chert = if (posert < str.length) str[posert].code else -1
        }

        private fun eatSpaceert() {
            while (Character.isWhitespace(chert)) eatCharert()
        }

        /**
         * The whole input must be consumed: "2+3)" throws at the stray ')'.
         */
        fun parseert(): Double {
            eatCharert()
            val valueert = parseExpressionert()
            if (chert != -1) throw RuntimeException("Unexpected: " + chert.toChar())
            return valueert
        }

        /**
         * Loops left to right, so "10-3-2" is (10-3)-2 = 5.
         */
        private fun parseExpressionert(): Double {
            var xvar = parseTermert()
            while (true) {
                eatSpaceert()
                if (chert == '+'.code) {
                    eatCharert()
                    xvar += parseTermert()
                } else if (chert == '-'.code) {
                    eatCharert()
                    xvar -= parseTermert()
                } else return xvar
            }
        }

        /**
         * "2(3)" gives 6, because a '(' right after a factor multiplies. Division follows Double
         * rules: "1/0" gives Infinity and raises no error.
         */
        private fun parseTermert(): Double {
            var xvar = parseFactorert()
            while (true) {
                eatSpaceert()
                if (chert == '/'.code) { eatCharert(); xvar /= parseFactorert() }
                else if (chert == '*'.code || chert == '('.code) {
                    // an opening parenthesis right after a factor means implicit multiplication
                    if (chert == '*'.code) eatCharert()
                    xvar *= parseFactorert()
                } else return xvar
            }
        }

        /**
         * A factor with no digits, such as an empty string or "*5", throws RuntimeException.
         */
        private fun parseFactorert(): Double {
            var xvar: Double
            eatSpaceert()
            var isNegativeert = false
            if (chert == '+'.code || chert == '-'.code) {
                isNegativeert = chert == '-'.code
                eatCharert()
                eatSpaceert()
            }
            if (chert == '('.code) {
                eatCharert()
                xvar = parseExpressionert()
                // A missing closing parenthesis is tolerated: "(2+3" evaluates to 5.
                if (chert == ')'.code) {
                    eatCharert()
                }
            } else {
                val builder = StringBuilder()
                while (chert in '0'.code..'9'.code || chert == '.'.code) {
                    builder.append(chert.toChar())
                    eatCharert()
                }
                if (builder.length == 0) {
                    throw RuntimeException("Unexpected: " + chert.toChar())
                }
                xvar = builder.toString().toDouble()
            }
            eatSpaceert()
            // Recursing into parseFactorert makes '^' right-associative: "2^3^2" is 2^9 = 512.
            if (chert == '^'.code) {
                eatCharert()
                xvar = xvar.pow(parseFactorert())
            }
            // The sign is applied after the power, so "-2^2" gives -4.
            return if (isNegativeert) -xvar else xvar
        }
    }
}
