/*
 * Runs a translation screen. The user picks source and target languages in two spinners and enters
 * text by typing, pasting, camera-text or link extras, or speech recognition. The translation
 * appears in a scrolling text view. onCreate hides the content behind a progress bar, and initert
 * wires the controls and starts a background fetch of two parser markers. setAdapterert then fills
 * the spinners and reveals the content. A translate click shows an interstitial ad, and the ad's
 * close callback checks connectivity and runs LanguageTranslateTaskert. A spinner position indexes
 * the name arrays, the recognition codes and the speak-support table in parallel. Text-to-speech
 * is created in onCreate, stopped on pause or clear, and shut down on destroy.
 */
package com.jaldetra.fasttrans.activity_ert

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.AsyncTask
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.InputType
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.other_ert.ErtAppUtils
import com.jaldetra.fasttrans.other_ert.ErtInternetConnectivity
import com.jaldetra.fasttrans.other_ert.ErtJsonTextParser
import com.jaldetra.fasttrans.other_ert.ErtTranslationParser
import com.jaldetra.fasttrans.other_ert.beGoneert
import com.jaldetra.fasttrans.other_ert.beInvisibleert
import com.jaldetra.fasttrans.other_ert.beVisibleert
import com.jaldetra.fasttrans.stpnfncmakads_ert.interfaces_ert.ErtadmobCloseEvent
import com.jaldetra.fasttrans.stpnfncmakads_ert.main_ert.ErtAdsGlobalClassEveryTime
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtCommon
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtMyPreferenceManager

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

import org.apache.http.NameValuePair
import org.json.JSONException
import org.json.JSONObject

/**
 * The activity is both the click listener for its buttons and the text-to-speech init listener.
 * Hilt injects myPreferenceManagerert, which onResume reads for the banner id.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ErtAllLanguageTrans : Hilt_ErtAllLanguageTrans(), View.OnClickListener,
    TextToSpeech.OnInitListener {
    /**
     * Set from the "camer_text" extra in initert. It is copied into the input only when it is
     * non-null and non-empty.
     */
    private var cameraTextert: String? = ""
    /**
     * Created in onCreate. A translation starts only from the close callback of the interstitial
     * this object shows.
     */
    var admobObjEverySTEDert: ErtAdsGlobalClassEveryTime? = null
    var mcontextert: Context? = null
    var EditTextTranslationert: EditText? = null
    /**
     * Loaded in onCreate before initert runs. The spinner adapter takes its row count from this
     * array.
     */
    lateinit var languageNameListert: Array<String>
    /**
     * Holds the speech-recognition language for each spinner position. An empty entry makes the
     * mic button show a toast instead of starting recognition.
     */
    private lateinit var languageCodeert: Array<String>
    /**
     * Loaded in initert from the same resource as languageNameListert. It supplies row text, the
     * input hint, and the key into LanguageListert.
     */
    lateinit var languagesListert: Array<String>
    private var to_lang_pasteert: ImageView? = null
    /**
     * Maps a language name to the abbreviation used for the TTS locale and the translation
     * request. The speak methods look names up with !!, so every spoken name must be a key.
     */
    var LanguageListert: HashMap<String, String>? = null
    /**
     * Assigned at the end of initert. CopyTextinfoert does nothing while it is null.
     */
    private var mclipboardManagerert: ClipboardManager? = null
    var FromSpinnerert: Spinner? = null
    var toSpinnerert: Spinner? = null

    var translateTextinfoert: TextView? = null
    var valueert: String? = null
    private var InterstetialCount = 1

    @Inject
    lateinit var myPreferenceManagerert: ErtMyPreferenceManager
    /**
     * Created in onCreate with this activity as its init listener. It is stopped on pause or clear
     * and shut down in onDestroy.
     */
    private var tts: TextToSpeech? = null

    /**
     * Indexed by spinner position. Only empty versus non-empty matters here: an empty entry blocks
     * the speak buttons with a toast. The locale actually spoken comes from LanguageListert, not
     * from this table. Example: position 3 holds "", so pressing speak with that language selected
     * shows the not-supported message.
     */
    private var speakSupportedLanguageert =
        arrayOf(
            "en-US",
            "hi-IN",
            "af-ZA",
            "",
            "ar-SA",
            "hy-AM",
            "",
            "",
            "",
            "bn",
            "bs",
            "",
            "ca-ES",
            "",
            "",
            "zh-CN",
            "zh-TW",
            "hr-HR",
            "cs-CZ",
            "da-DK",
            "nl-NL",
            "eo",
            "et",
            "tl",
            "fi-FI",
            "fr-FR",
            "",
            "",
            "de-DE",
            "el-GR",
            "gu",
            "",
            "",
            "",
            "",
            "hu-HU",
            "is-IS",
            "",
            "id-ID",
            "",
            "it-IT",
            "ja-JP",
            "",
            "kn",
            "",
            "km-KH",
            "ko-KR",
            "",
            "la",
            "lv-LV",
            "",
            "mk",
            "",
            "",
            "ml",
            "",
            "",
            "mr",
            "",
            "my",
            "ne-NP",
            "nb-NO",
            "",
            "pl-PL",
            "pt-PT",
            "",
            "ro-RO",
            "ru-RU",
            "sr-RS",
            "",
            "si-LK",
            "sk-SK",
            "",
            "",
            "es-ES",
            "su-ID",
            "sw",
            "sv-SE",
            "",
            "te",
            "ta",
            "th-TH",
            "tr-TR",
            "uk-UK",
            "ur-UR",
            "",
            "vi-VN",
            "cy",
            "",
            "",
            ""
        )
    /**
     * The second marker passed to the translation parser. It comes from the "lang2" key of the
     * fetched JSON, or from the default set when the fetch is skipped or fails.
     */
    var textAlplhaert: String = ""
    /**
     * The first marker passed to the translation parser. It is filled from the "lang1" key, or
     * from the same default path as textAlplhaert.
     */
    var textNativeert: String = ""
    /**
     * Passed unchanged to getJsonForTextert. Nothing in this class adds entries to it.
     */
    var paramsert = ArrayList<NameValuePair>(1)
    /**
     * Order matters here. setContentView must come before hideUIert, which looks up views.
     * languageNameListert must be loaded before initert builds the adapter. initert must assign
     * the spinners before the listeners below dereference them.
     */
    override fun onCreate(savedInstanceStateert: Bundle?) {
        super.onCreate(savedInstanceStateert)
        admobObjEverySTEDert = ErtAdsGlobalClassEveryTime()
        setContentView(R.layout.activity_all_language_translator_ert)
        // The activity serves as both the context and the OnInitListener. Initialisation finishes
        // asynchronously, after this call returns.
        tts = TextToSpeech(this, this)
        hideUIert()
        ErtAppUtils.backGroundColorert(this)
        mcontextert = this
        languageNameListert = resources.getStringArray(R.array.LanguageNameList)
        languageCodeert = resources.getStringArray(R.array.languageCode)
        // onCreate runs on the UI thread, so runOnUiThread executes initert immediately. That
        // makes the spinners assigned before their listeners are set below, and
        // languageNameListert must already be loaded for the adapter's getCount.
        runOnUiThread { initert() }
        val ivBackButton = findViewById<ImageView>(R.id.ivBackert)
        // Opens ErtMainActivity and finishes this screen, the same route as onBackPressed.
        ivBackButton.setOnClickListener {
            val intent = Intent(this@ErtAllLanguageTrans, ErtMainActivity::class.java)
            startActivity(intent)
            finish()
        }
        to_lang_pasteert = findViewById(R.id.to_lang_pasteert)
        // This is the same view initert already assigned.
        EditTextTranslationert = findViewById(R.id.from_text_to_translateert)
        // Hides the soft keyboard whenever the input loses focus.
        EditTextTranslationert!!.setOnFocusChangeListener(View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                hideKeyboardert(view)
            }
        })
        translateTextinfoert = findViewById(R.id.translated_textert)
        translateTextinfoert!!.movementMethod = ScrollingMovementMethod()
        val bundle = intent.extras
        // Runs after initert, so a "copiedLink" extra replaces any camera text already placed in
        // the input. Example: with both extras present, the input ends up showing the link.
        if (bundle?.getString("copiedLink") != null) {
            val url = bundle.getString("copiedLink")
            valueert = url
            EditTextTranslationert!!.setText(url)
        }
        // Keeps the input hint in step with the source language. Example: selecting position 0
        // sets the hint to "Enter Text in " followed by languagesListert[0]. setSelection(0) in
        // setAdapterert triggers this once at startup.
        FromSpinnerert!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                EditTextTranslationert!!.hint = "Enter Text in " + languagesListert[position]
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }
        // Left empty because the target language is read from the spinner position only when a
        // translation or speech starts.
        toSpinnerert!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }
    }

    /**
     * Returns silently on empty input. A translation starts only when both connectivity checks
     * pass; otherwise a toast appears and nothing else happens.
     */
    fun translateLanguageert() {
        if (TextUtils.isEmpty(EditTextTranslationert!!.text.toString())) {
            return
        }



        if (ErtInternetConnectivity.isConnectedert(mcontextert) && ErtInternetConnectivity.IsInternetAvailableert()) {
            LanguageTranslateTaskert().execute()
        } else {
            Toast.makeText(
                mcontextert,
                R.string.check_internet_connection, Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Copies under the label "Copied" and confirms with a toast. If the clipboard manager is not
     * yet set, it does nothing and shows no message. An exception produces a failure toast
     * instead.
     */
    private fun CopyTextinfoert(copyTextert: String) {
        try {
            if (mclipboardManagerert != null) {
                val clipData = ClipData.newPlainText("Copied", copyTextert)
                mclipboardManagerert!!.setPrimaryClip(clipData)
                Toast.makeText(mcontextert!!.applicationContext, "Copied", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(
                mcontextert!!.applicationContext,
                "can not copy text", Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Dismisses the soft keyboard attached to the given view's window.
     */
    private fun hideKeyboardert(view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Dispatches clicks by view id. initert registers this activity as the listener for each
     * handled button. Unknown ids fall through to the empty else branch.
     */
    override fun onClick(view: View) {
        when (view.id) {
            // Appends the first clip item's text to the current input and moves the cursor to the
            // end. Example: input "Hi " plus clip "there" gives "Hi there" with the selection at
            // 8.
            R.id.to_lang_pasteert -> {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                var pasteDataert = ""
                val clipData = clipboard.primaryClip
                if (clipData != null && clipData.itemCount > 0) {
                    if (clipData.getItemAt(0).text != null) {
                        pasteDataert = clipData.getItemAt(0).text.toString()
                        val newValue = EditTextTranslationert!!.text.toString() + pasteDataert
                        EditTextTranslationert!!.setText(newValue)
                        EditTextTranslationert!!.setSelection(newValue.length)
                        return
                    }
                }
                // Reached when the clipboard is empty or its first item has no text.
                Toast.makeText(
                    this,
                    resources.getString(R.string.msg_please_copy_text_clipboard),
                    Toast.LENGTH_LONG
                ).show()
            }

            // Hides the keyboard first. With non-empty input, the translation runs only when the
            // interstitial's close callback fires, so dismissing the ad is what starts
            // translateLanguageert.
            R.id.translateButtonert -> {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                if (!TextUtils.isEmpty(EditTextTranslationert!!.text.toString())) {

                    if (admobObjEverySTEDert != null) {
                        admobObjEverySTEDert!!.showIntrestrialAdsert(
                            this@ErtAllLanguageTrans,
                            object : ErtadmobCloseEvent {
                                override fun setAdmobCloseEventert() {
                                    translateLanguageert()
                                }
                            },
                            ErtMyPreferenceManager(
                                this@ErtAllLanguageTrans
                            ).fIdert()
                        )
                    }

                } else {
                    Toast.makeText(
                        mcontextert,
                        "Please Write Text First..",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Copies only a non-empty translation; otherwise the user is asked to translate first.
            R.id.to_lang_copyert -> if (!TextUtils.isEmpty(translateTextinfoert!!.text.toString())) {
                CopyTextinfoert(
                    translateTextinfoert!!.text.toString()
                )
            } else {
                Toast.makeText(
                    mcontextert,
                    "Please First Translate Text !",
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Shares only a non-empty translation, through the same empty check as copy.
            R.id.to_lang_shareert -> if (!TextUtils.isEmpty(translateTextinfoert!!.text.toString())) {
                ShareTextinfoert(
                    translateTextinfoert!!.text.toString()
                )
            } else {
                Toast.makeText(
                    mcontextert,
                    "Please First Translate Text !",
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Clearing also stops speech, besides emptying both fields.
            R.id.lang_clearert -> {
                // Stops any speech in progress before both fields are emptied.
                if (tts != null) {
                    tts!!.stop()
                }
                EditTextTranslationert!!.setText("")
                translateTextinfoert!!.text = ""
            }

            R.id.from_lang_speakert -> {
                // The source text must be non-empty before the support table is consulted.
                if (TextUtils.isEmpty(EditTextTranslationert!!.text.toString())) {
                    Toast.makeText(
                        mcontextert,
                        resources.getText(R.string.msg_pls_translate_text),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // Looks up the source spinner's position in the speak-support table. An empty
                // entry stops here with a toast.
                if (speakSupportedLanguageert.get(FromSpinnerert!!.selectedItemPosition) == "") {
                    Toast.makeText(
                        mcontextert,
                        resources.getString(R.string.msg_this_function_not_support_speak_function),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                speakOutFrom()
            }

            R.id.to_lang_speakert -> {
                // Uses the same checks as the source speaker, applied to the translated text and
                // the target spinner.
                if (TextUtils.isEmpty(translateTextinfoert!!.text.toString())) {
                    Toast.makeText(
                        mcontextert,
                        resources.getString(R.string.msg_pls_translate_text),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                if (speakSupportedLanguageert.get(toSpinnerert!!.selectedItemPosition) == "") {
                    Toast.makeText(
                        mcontextert,
                        resources.getString(R.string.msg_this_function_not_support_speak_function),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                speakOutTO()
            }

            R.id.from_voice_translationert -> FromVoiceTranslationert()
            R.id.ivSwap -> Swaplanguageert()
            else -> {}
        }
    }

    /**
     * Maps the selected name to its abbreviation, builds a Locale from it, and sets it on the
     * engine. A missing-data or unsupported result is only logged and no toast is shown. Otherwise
     * QUEUE_FLUSH replaces anything already being spoken with the input text.
     */
    private fun speakOutFrom() {
        val fromLangert = LanguageListert!![languagesListert[FromSpinnerert!!.selectedItemPosition]]!!
        val locale = Locale(fromLangert)
        val result = tts!!.setLanguage(locale)
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Log.e("TTS", "This Language is not supported")
        } else {
            val text = EditTextTranslationert!!.text.toString()
            tts!!.speak(text, TextToSpeech.QUEUE_FLUSH, null)
        }
    }

    /**
     * Mirrors speakOutFrom, using the target spinner and the translated text.
     */
    private fun speakOutTO() {
        val tolangert = LanguageListert!![languagesListert[toSpinnerert!!.selectedItemPosition]]!!
        val locale = Locale(tolangert)
        val result = tts!!.setLanguage(locale)
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Log.e("TTS", "This Language is not supported")
        } else {
            val text = translateTextinfoert!!.text.toString()
            tts!!.speak(text, TextToSpeech.QUEUE_FLUSH, null)
        }
    }

    /**
     * Stops, then shuts down, the engine before the superclass teardown. After this the instance
     * is not reused.
     */
    override fun onDestroy() {
        if (tts != null) {
            tts!!.stop()
            tts!!.shutdown()
        }
        super.onDestroy()
    }

    /**
     * The init status is ignored, so the speak methods do not wait for or check initialisation.
     */
    override fun onInit(status: Int) {
    }

    /**
     * Speech stops whenever the screen is paused; it is shut down on destroy.
     */
    override fun onPause() {
        if (tts != null) {
            tts!!.stop()
        }
        super.onPause()
    }

    /**
     * Saves the source position before overwriting it, then exchanges the two selections with
     * animation. Example: from 0 and to 1 become from 1 and to 0. The source change also refreshes
     * the input hint through its listener.
     */
    fun Swaplanguageert() {
        val fromLanguagePositionert = FromSpinnerert!!.selectedItemPosition
        FromSpinnerert!!.setSelection(toSpinnerert!!.selectedItemPosition, true)
        toSpinnerert!!.setSelection(fromLanguagePositionert, true)
    }

    /**
     * Reads the recognition code for the source position. An empty code shows a toast and returns.
     * Otherwise it requests free-form recognition in that language with a prompt. A missing
     * recogniser gives a not-supported toast, and any other exception is swallowed.
     */
    private fun FromVoiceTranslationert() {
        try {
            val langert = languageCodeert[FromSpinnerert!!.selectedItemPosition]
            if (langert == "") {
                Toast.makeText(
                    mcontextert, "No Speech Recognition for this language.",
                    Toast.LENGTH_SHORT
                ).show()
                return
            } else {
                val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                speechIntent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                speechIntent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE,
                    langert
                )
                speechIntent.putExtra(
                    RecognizerIntent.EXTRA_PROMPT,
                    getString(R.string.speech_prompt)
                )
                try {
                    // The request code 111 is matched again in onActivityResult.
                    startActivityForResult(speechIntent, 111)
                } catch (notFound: ActivityNotFoundException) {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.speech_not_supported),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Sends plain text through a system chooser, with an empty subject. A failure to start the
     * chooser shows a toast.
     */
    private fun ShareTextinfoert(shareTextert: String) {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "")
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareTextert)
            startActivity(Intent.createChooser(shareIntent, "Share Text via"))
        } catch (e: Exception) {
            Toast.makeText(mcontextert, "can not share text", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Handles only request 111 with RESULT_OK and data. The first recognition result replaces the
     * input text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 111 && resultCode == RESULT_OK && data != null) {
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            EditTextTranslationert!!.setText(result!![0])
        }
    }

    /**
     * Configures the input, applies camera text, and registers this activity as listener for nine
     * controls. It then loads the language map and names, binds the spinners, and either starts
     * the marker fetch or sets default markers. The spinners are filled next, and the clipboard
     * manager is obtained last.
     */
    private fun initert() {
        EditTextTranslationert = findViewById(R.id.from_text_to_translateert)
        // Sets a multi-line input type, turns off horizontal scrolling and removes the line cap,
        // so long text wraps onto as many lines as needed.
        EditTextTranslationert!!.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
        EditTextTranslationert!!.setHorizontallyScrolling(false)
        EditTextTranslationert!!.maxLines = Int.MAX_VALUE
        // Done hides the keyboard and reports the action as handled. Any other action returns
        // false and keeps its default handling.
        EditTextTranslationert!!.setOnEditorActionListener { textView, actionId, keyEvent ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = getSystemService(
                    INPUT_METHOD_SERVICE
                ) as InputMethodManager
                imm.hideSoftInputFromWindow(EditTextTranslationert!!.windowToken, 0)
                handled = true
            }
            handled
        }
        EditTextTranslationert!!.setOnClickListener { }
        translateTextinfoert = findViewById(R.id.translated_textert)
        val bundle = intent.extras
        if (bundle != null) {
            cameraTextert = bundle.getString("camer_text")
            if (cameraTextert != null && cameraTextert != "") {
                EditTextTranslationert!!.setText(cameraTextert)
            }
        }
        val ivSwapButton = findViewById<ImageView>(R.id.ivSwap)
        ivSwapButton.setOnClickListener(this)
        val btnTranslateButton = findViewById<TextView>(R.id.translateButtonert)
        btnTranslateButton.setOnClickListener(this)
        val clearTextButton = findViewById<ImageView>(R.id.lang_clearert)
        clearTextButton.setOnClickListener(this)
        val fromLangSpeakerButton = findViewById<ImageView>(R.id.from_lang_speakert)
        fromLangSpeakerButton.setOnClickListener(this)
        val fromLangPastedButton = findViewById<ImageView>(R.id.to_lang_pasteert)
        fromLangPastedButton.setOnClickListener(this)
        val fromLangMicButton = findViewById<ImageView>(R.id.from_voice_translationert)
        fromLangMicButton.setOnClickListener(this)
        val toLangSpeakerButton = findViewById<ImageView>(R.id.to_lang_speakert)
        toLangSpeakerButton.setOnClickListener(this)
        val toLangShareButton = findViewById<ImageView>(R.id.to_lang_shareert)
        toLangShareButton.setOnClickListener(this)
        val toLangCopyButton = findViewById<ImageView>(R.id.to_lang_copyert)
        toLangCopyButton.setOnClickListener(this)
        LanguageListert = ErtAppUtils.getLanguageListWithAbbrert()
        languagesListert = resources.getStringArray(R.array.LanguageNameList)
        FromSpinnerert = findViewById(R.id.from_spinnerert)
        toSpinnerert = findViewById(R.id.to_spinnerert)
        // The fetch is asynchronous. Until its onPostExecute runs, both markers keep their initial
        // empty values.
        if (ErtInternetConnectivity.isConnectedert(mcontextert!!.applicationContext) && ErtInternetConnectivity.IsInternetAvailableert()) {
            LanguageGetClassTextert().execute()
        } else {
            // Default markers for the translation parser when the remote ones can't be fetched
            textNativeert = "class=\"t0\">"
            textAlplhaert = "class=\"o1\">"
        }
        // Called on the UI thread, so setAdapterert runs right away, after the spinners have been
        // assigned above.
        runOnUiThread { setAdapterert() }
        mclipboardManagerert = mcontextert!!.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * onPreExecute captures the language abbreviations and input text on the UI thread.
     * doInBackground uses only those copies and the markers. onPostExecute writes the result to
     * the view.
     */
    private inner class LanguageTranslateTaskert : AsyncTask<Void?, Void?, Void?>() {
        var Result_Textert: String? = null
        var fromLangert: String? = null
        var tolangert: String? = null
        var text_toert: String? = null
        public override fun onPreExecute() {
            super.onPreExecute()
            // Plain map lookup without !!, so a name missing from the map passes null to the
            // parser.
            fromLangert =
                LanguageListert!![languagesListert[FromSpinnerert!!.selectedItemPosition]]
            tolangert =
                LanguageListert!![languagesListert[toSpinnerert!!.selectedItemPosition]]
            text_toert = EditTextTranslationert!!.text.toString()
        }

        public override fun onPostExecute(result: Void?) {
            // The view is updated only when the result is non-empty and contains neither exception
            // name, ignoring case. Otherwise the previous translation stays and no message
            // appears.
            if (Result_Textert != "") {
                if (!Result_Textert!!.lowercase(Locale.ROOT).contains("javax.net.ssl")) {
                    if (!Result_Textert!!.lowercase(Locale.ROOT)
                            .contains("java.net.unknownhostexception")
                    ) {
                        // Drop the last six characters of the parsed result
                        translateTextinfoert!!.text = Result_Textert!!.substring(
                            0,
                            Result_Textert!!.length - 6
                        )
                    }
                }
            }
        }

        override fun doInBackground(vararg params: Void?): Void? {
            // Runs off the UI thread with the captured languages, the text and both markers.
            val rawSplitTextert = ErtTranslationParser().translationgetert(
                fromLangert,
                tolangert,
                text_toert,
                textNativeert,
                textAlplhaert
            )
            // Keeps only the first segment produced by the split.
            val data = rawSplitTextert!!.split("\\+").toTypedArray()
            if (data.isNotEmpty()) {
                Result_Textert = data[0]
            } else {
                Result_Textert = ""
            }
            return null
        }
    }

    /**
     * Count comes from languageNameListert while row text comes from languagesListert. Both
     * load R.array.LanguageNameList, so sizes match. getItem returns null, so selection is tracked
     * only by position.
     */
    inner class SpinnerAdapterert : BaseAdapter() {
        /**
         * Inflates a fresh row on every call without reusing convertView. The row shows
         * languagesListert at that position.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val rowview = LayoutInflater.from(mcontextert)
                .inflate(R.layout.language_spinner_layout_ert, null)
            val languageText = rowview.findViewById<TextView>(R.id.name_of_languageert)
            languageText.text = languagesListert[position]

            return rowview
        }

        /**
         * Returns null, so callers must use positions rather than items.
         */
        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Returns the size of languageNameListert, so every position indexes both name arrays.
         */
        override fun getCount(): Int {
            return languageNameListert.size
        }

        /**
         * Builds dropdown rows with their own layout, using the same text source as getView.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val rowView = LayoutInflater.from(mcontextert)
                .inflate(R.layout.spinner_dropdown_layout_ert, null)
            val languageText = rowView.findViewById<TextView>(R.id.name_of_languageert)
            languageText.text = languagesListert[position]

            return rowView
        }
    }

    /**
     * Both spinners share one adapter. The target defaults to position 1 and the source to
     * position 0. Both backgrounds are tinted white, and showUIert then swaps the progress bar for
     * the content. The catch branch repeats the setup with a PorterDuffColorFilter tint.
     */
    private fun setAdapterert() {
        try {

            runOnUiThread {
                val adapter = SpinnerAdapterert()
                FromSpinnerert!!.adapter = adapter
                toSpinnerert!!.adapter = adapter
                // Target is set before source. The source selection fires its listener, which sets
                // the initial hint.
                toSpinnerert!!.setSelection(1)
                FromSpinnerert!!.setSelection(0)
                try {
                    FromSpinnerert!!.background
                        .setColorFilter(
                            ContextCompat.getColor(
                                mcontextert!!,
                                R.color.white
                            ), PorterDuff.Mode.SRC_ATOP
                        )
                    toSpinnerert!!.background
                        .setColorFilter(
                            ContextCompat.getColor(
                                mcontextert!!,
                                R.color.white
                            ), PorterDuff.Mode.SRC_ATOP
                        )
                } catch (e: Exception) {
                }
                showUIert()
            }

        } catch (e: Exception) {
            val adapter = SpinnerAdapterert()
            FromSpinnerert!!.adapter = adapter
            toSpinnerert!!.adapter = adapter
            toSpinnerert!!.setSelection(1)
            FromSpinnerert!!.setSelection(0)
            try {
                FromSpinnerert!!.background
                    .setColorFilter(PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP))
                toSpinnerert!!.background
                    .setColorFilter(PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP))
            } catch (e1: Exception) {
                showUIert()
            }
            // Reached whether or not the fallback tint succeeds, so the content is revealed either
            // way.
            showUIert()
        }
    }

    /**
     * Fetches the two parser markers off the UI thread. onPostExecute stores "lang1" and "lang2",
     * or the defaults when the JSON is null or lacks a key.
     */
    private inner class LanguageGetClassTextert : AsyncTask<Void?, String?, JSONObject?>() {
        public override fun onPreExecute() {
            super.onPreExecute()
        }

        protected override fun doInBackground(vararg args: Void?): JSONObject? {
            return ErtJsonTextParser()
                .getJsonForTextert(paramsert)
        }

        public override fun onPostExecute(json: JSONObject?) {
            if (json != null) {
                try {
                    textNativeert = json.getString("lang1")
                    textAlplhaert = json.getString("lang2")
                } catch (e: JSONException) {
                    textNativeert = "class=\"t0\">"
                    textAlplhaert = "class=\"o1\">"
                    e.printStackTrace()
                }
            } else {
                textNativeert = "class=\"t0\">"
                textAlplhaert = "class=\"o1\">"
            }
        }
    }

    /**
     * Shows the main layout and removes the progress bar, undoing hideUIert.
     */
    private fun showUIert() {
        val mainRelativeert = findViewById<RelativeLayout>(R.id.mainRelativeert)
        mainRelativeert.beVisibleert()
        val progressCircularert = findViewById<ProgressBar>(R.id.progress_circularert)
        progressCircularert.beGoneert()
    }

    /**
     * Hides the main layout and shows the progress bar until setAdapterert calls showUIert.
     */
    private fun hideUIert() {
        val mainRelativeert = findViewById<RelativeLayout>(R.id.mainRelativeert)
        mainRelativeert.beInvisibleert()
        val progressCircularert = findViewById<ProgressBar>(R.id.progress_circularert)
        progressCircularert.beVisibleert()
    }

    /**
     * Loads a banner into adViewert on every resume, using the injected banner id and ignoring its
     * callbacks. The ad dialog is then set up for this activity.
     */
    override fun onResume() {
        super.onResume()
        ErtAdsGlobalClassEveryTime().showBannerAdert(
            this@ErtAllLanguageTrans,
            object : ErtadmobCloseEvent {
                override fun setSuccessert() {
                }

                override fun setAdmobCloseEventert() {

                }
            },
            myPreferenceManagerert.getGBannerIDert(),
            findViewById<LinearLayout>(R.id.adViewert)
        )

        ErtCommon.setUpadDialogert(this@ErtAllLanguageTrans)
    }


    /**
     * Replaces the default back behaviour: it opens ErtMainActivity and finishes this screen.
     */
    override fun onBackPressed() {
        val intent = Intent(applicationContext, ErtMainActivity::class.java)
        startActivity(intent)
        finish()
    }


}
