/*
 * Runs a translation screen. The user types, pastes, dictates or receives text through intent
 * extras, picks source and target languages in two spinners that share one adapter, and sees the
 * result in a scrolling text view that can be spoken, copied or shared. onCreate builds the screen
 * through InItert, which must finish before the spinner listeners are attached, and a background
 * coroutine then posts the adapter setup to the UI thread and swaps the progress circle for the
 * main layout. Translation runs in an AsyncTask that maps the selected language names to codes
 * through LanguageListert and calls ErtTranslationParser with the marker pair TextNativeert and
 * TextAlplhaert, which LanguageGetClassTextert fills from JSON or from fixed defaults. One
 * TextToSpeech instance serves both speak buttons; it is stopped on pause and shut down on
 * destroy.
 */
package com.jaldetra.fasttrans.activity_ert

import android.annotation.SuppressLint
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

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.apache.http.NameValuePair
import org.json.JSONException
import org.json.JSONObject

/**
 * Hilt generates the base class Hilt_ErtAllLanTransImg, which injects myPreferenceManagerert
 * during super.onCreate, so the field can be read from then on. The class is its own click
 * listener for every button wired in InItert and its own TextToSpeech init listener.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ErtAllLanTransImg : Hilt_ErtAllLanTransImg(), View.OnClickListener,
    TextToSpeech.OnInitListener {
    /**
     * Language names used only for the spinner adapter's count. The displayed names come from
     * languagesListert, which is loaded from the same array resource.
     */
    lateinit var languageNameListert: Array<String>
    /**
     * Speech recognition codes, indexed by spinner position. An empty entry means dictation is
     * refused for that language.
     */
    private lateinit var languageCodeert: Array<String>
    /**
     * Parameter list sent by LanguageGetClassTextert. Nothing in this class adds to it, so the
     * request goes out with an empty list.
     */
    var paramsert: ArrayList<NameValuePair> = ArrayList(1)
    var mcontextert: Context? = null
    /**
     * Language names indexed by spinner position. They serve as keys into LanguageListert and as
     * the text of each spinner row.
     */
    lateinit var languagesListert: Array<String>
    /**
     * The two marker strings passed to every translation call. LanguageGetClassTextert sets them
     * from the JSON keys lang1 and lang2, or to the fixed defaults when offline or on failure.
     */
    var TextNativeert: String = ""
    var TextAlplhaert: String = ""
    var valueert: String? = null
    /**
     * Maps a language display name to the code given to the translator and to Locale for speech.
     * Filled in InItert from ErtAppUtils.
     */
    var LanguageListert: HashMap<String, String>? = null
    var TranslateTextinfoert: TextView? = null
    private var to_lang_pasteert: ImageView? = null
    var EditTextTranslationert: EditText? = null
    var FromSpinnerert: Spinner? = null
    var ToSpinnerert: Spinner? = null
    private var mclipboardManagerert: ClipboardManager? = null
    private var tts: TextToSpeech? = null
    /**
     * Holds the camer_text extra that InItert reads. Later extras in onCreate can overwrite the
     * input after it is applied.
     */
    private var cameraTextert: String? = ""
    private var InterstetialCount = 1

    @Inject
    lateinit var myPreferenceManagerert: ErtMyPreferenceManager

    @SuppressLint("WrongViewCast")
    override fun onCreate(savedInstanceStateert: Bundle?) {
        super.onCreate(savedInstanceStateert)

        setContentView(R.layout.activity_all_language_translator_ert)

        // The activity is the init listener. setLanguage and speak are later called on this
        // instance without checking whether init has completed.
        tts = TextToSpeech(this, this)
        // Hides the main layout and shows the progress circle until setAdapterert calls showUIert.
        HideUIert()
        ErtAppUtils.backGroundColorert(this)
        mcontextert = this
        languageNameListert =
            mcontextert!!.resources.getStringArray(R.array.LanguageNameList)

        languageCodeert = resources.getStringArray(R.array.languageCode)

        // onCreate already runs on the UI thread, so runOnUiThread runs InItert at once rather
        // than posting it. The spinner and text fields it sets are therefore non-null when the
        // listeners below use them.
        runOnUiThread { InItert() }

        findViewById<ImageView>(R.id.ivBackert).setOnClickListener {
            startActivity(Intent(this@ErtAllLanTransImg, ErtMainActivity::class.java))
            finish()
        }

        to_lang_pasteert = findViewById(R.id.to_lang_pasteert)
        // Looks up the same view that InItert already stored, so this only replaces the reference
        // with an identical one before the focus listener is attached.
        EditTextTranslationert = findViewById(R.id.from_text_to_translateert)
        EditTextTranslationert!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                hideKeyboardert(v)
            }
        }
        TranslateTextinfoert = findViewById(R.id.translated_textert)
        TranslateTextinfoert!!.movementMethod = ScrollingMovementMethod()


        val extras = intent.extras

        // Runs after InItert, so a copiedLink extra replaces any camer_text already placed in the
        // input.
        if (extras?.getString("copiedLink") != null) {
            valueert = extras.getString("copiedLink")
            EditTextTranslationert!!.setText(valueert)

        }

        // This runs after InItert, so a "val" extra replaces any camer_text or copiedLink loaded
        // before it; without that key the input keeps them.
        val valExtras = intent.extras
        if (valExtras?.getString("val") != null) {
            valueert = valExtras.getString("val")
            EditTextTranslationert!!.setText(valueert)

        }


        // Attached before setAdapterert posts the adapter. The setSelection(0) made there fires
        // this callback and sets the first hint.
        FromSpinnerert!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, view: View?, positionert: Int, id: Long) {
                // The hint uses the same position index as the adapter rows. For example, position
                // 0 shows the first name of the LanguageNameList array.
                EditTextTranslationert!!.hint = "Enter Text in ${languagesListert[positionert]}"
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }


        ToSpinnerert!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {


            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }

    }

    /**
     * An empty input returns silently with no message. Both the connection check and the internet
     * reachability check must pass before the task starts, and otherwise a toast is shown.
     */
    fun Translatelanguageert() {
        if (TextUtils.isEmpty(EditTextTranslationert!!.text.toString())) {
            return
        } else if (ErtInternetConnectivity.isConnectedert(mcontextert) && ErtInternetConnectivity.IsInternetAvailableert()) {
            LanguageTranslateTaskert().execute()
        } else {
            Toast.makeText(mcontextert, R.string.check_internet_connection, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Indexed by spinner position and used only as a gate for the two speak buttons, where an
     * empty entry shows the not-supported toast. The locale actually spoken comes from
     * LanguageListert, not from these codes.
     */
    private var SpeakSupportedLanguageert = arrayOf(
        "en-US",  // English (UNITED STATES)
        "hi-IN",  // Hindi (INDIA)
        "af-ZA",  // afrikaans (SOUTH AFRICA)
        "",  // Albanian
        "ar-SA",  // Arabic (SAUDI ARABIA)
        "hy-AM",  // Armenian (ARMENIA)
        "",  //Azerbaijani
        "",  //Basque
        "",  //Belarusian
        "bn",  //Bengali (Bangladesh)
        "bs",  //Bosnian
        "",  //Bulgarian
        "ca-ES",  //Catalan (SPAIN)
        "",  //Cherokee (United States)
        "",  //CHICHEWA
        "zh-CN",  //Chinese (ChINA)
        "zh-TW",  //Chinese (TAIWAN)
        "hr-HR",  //Croatian (CROATIA)
        "cs-CZ",  //Czech  (CZECH REPUBLIC)
        "da-DK",  //Danish  (DENMARK)
        "nl-NL",  //Dutch (NETHERLAND)
        "eo",  // Esperanto
        "et",  //Estonian (ESTONIA)
        "tl",  //Philiphian
        "fi-FI",  //Finnish  (FINLAND)
        "fr-FR",  //French (FRANCE)
        "",  //Galician
        "", //Georgian
        "de-DE",  // German (GERMANY)
        "el-GR",  //Greek  (GREECE)
        "gu",  //Gujarati
        "", //Haitian,
        "", //Hausa (Nigeria)
        "", //HAWAIIAN
        "", //HEBREW
        "hu-HU",  // HUNGARIAN (HUNGARY)
        "is-IS",  // ICELANDIC (ICELAND)
        "",  // IGBO (NIGERIA)
        "id-ID",  // INDONESIAN (INDONESIA)
        "", //IRISH
        "it-IT",  // ITALIAN (ITALY)
        "ja-JP",  // JAPANESE (JAPAN)
        "",  // JAVANESE
        "kn",  // KANNADA
        "", //KAZAKh (Kazakhstan)
        "km-KH",  //Khmer
        "ko-KR",  //KOREAN  (SOUTH KOREA)
        "",  //Kurdish (Turkey)
        "la",  //LATIN
        "lv-LV",  //LATVIAN (LATVIA)
        "",  // Lithuanian (LITHUANIA)
        "mk",  // Macedonian
        "", // Malagasy (Madagascar)
        "",  // Malay (Australia)
        "ml",  // Malayalam (INDIA)
        "", // Maltese (MALTA)
        "", // L_MAORI
        "mr",  // Marathi (INDIA)
        "", // Mongolian (Outer Mongolia)
        "my",  // Myanmar (Burma)
        "ne-NP",  // NEPALI (NEPAL)
        "nb-NO",  // NORWEGIAN (NORWAY)
        "", // PERSIAN/FARSI (IRAN)
        "pl-PL",  // POLISH (POLAND)
        "pt-PT",  // PORTUGUESE (PORTUGAL)
        "",  // PORTUGUESE  (BRAZIL)
        "ro-RO",  // ROMANIAN  (ROMANIA)
        "ru-RU",  // RUSSIAN (RUSSIA)
        "sr-RS",  // SERBIAN  (SERBIA)
        "",  // SESOTHO (SOUTH AFRICA)
        "si-LK",  //SINHALA (Sri Lanka)
        "sk-SK",  // SLOVAK (SLOVAK)
        "",  //SLOVENIAN (SLOVENIA)
        "",  //SOMALI (SOMALIA)
        "es-ES",  // SPANISH (SPAIN)
        "su-ID",  // SUNDANESE
        "sw",  // SWAHILI
        "sv-SE",  //SWEDISH (SWEDEN)
        "",  // tajik (Tajikistan)
        "te",  // Telugu
        "ta",  // Tamil
        "th-TH",  // THAI(THAILAND)
        "tr-TR",  // TURKISH (TURKEY)
        "uk-UK",  // UKRAINIAN (UKRAINE)
        "ur-UR",  // URDU
        "",  // UZBEK (Uzbekistan)
        "vi-VN",  // Vietnamese (VIETNAM)
        "cy",  //Welsh
        "",  //Western Frisian (Netherland)
        "",  //Yiddish
        "" //YORUBA

    )

    /**
     * Does nothing, with no toast, when the clipboard manager was not obtained in InItert. Any
     * exception thrown while setting the clip is turned into a failure toast.
     */
    private fun CopyTextinfoert(copyTextert: String) {
        try {
            if (mclipboardManagerert != null) {
                // The clip label is only metadata, and the pasted content is copyTextert.
                val clip = ClipData.newPlainText("Copied", copyTextert)
                mclipboardManagerert?.setPrimaryClip(clip)
                Toast.makeText(mcontextert!!.applicationContext, "Copied", Toast.LENGTH_SHORT)
                    .show()
            }
        } catch (ae: Exception) {
            Toast.makeText(mcontextert!!.applicationContext, "can not copy text", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Called when the input loses focus and when the Done key is pressed. Hiding requires the
     * view's window token, so the view must still be attached.
     */
    private fun hideKeyboardert(viewert: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(viewert.windowToken, 0)
    }

    override fun onClick(viewert: View) {

        when (viewert.id) {
            // Stopping the engine first means nothing from the old text keeps playing after both
            // fields are emptied.
            R.id.lang_clearert -> {
                // This stops speech before the fields are cleared.
                if (tts != null) {
                    tts!!.stop()

                }
                EditTextTranslationert!!.setText("")
                TranslateTextinfoert!!.text = ""
            }

            R.id.translateButtonert -> {
                // Hides the keyboard of whichever view has focus before translating, and skips
                // this when no view has focus.
                val view = this.currentFocus
                if (view != null) {
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
                Translatelanguageert()
            }

            R.id.imgSwapert -> Swaplanguageert()
            // Appends the first clipboard item's text to the current input and moves the cursor to
            // the end. For example, "Hi " plus a clip of "there" becomes "Hi there". The early
            // return ensures the please-copy toast appears only when nothing was pasted.
            R.id.to_lang_pasteert -> {
                val clipboard: ClipboardManager? =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                if (clipboard != null) {
                    if (clipboard.primaryClip != null && clipboard.primaryClip!!.itemCount > 0) {
                        val item = clipboard.primaryClip!!.getItemAt(0)

                        if (item.text != null) {
                            val newValue: String = EditTextTranslationert!!.text.toString() + item.text
                                .toString()
                            EditTextTranslationert!!.setText(newValue)
                            EditTextTranslationert!!.setSelection(newValue.length)
                            return
                        }
                    }
                    Toast.makeText(
                        this, resources.getText(R.string.msg_please_copy_text_clipboard),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Checks the input before the language: empty text gets the translate-first message
            // even when the language also lacks speech support.
            R.id.from_lang_speakert -> {
                if (TextUtils.isEmpty(
                        EditTextTranslationert!!.text.toString()
                    )
                ) {
                    Toast.makeText(
                        mcontextert, resources.getText(R.string.msg_pls_translate_text),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (SpeakSupportedLanguageert[FromSpinnerert!!.selectedItemPosition] == "") {
                    Toast.makeText(
                        mcontextert,
                        resources.getText(R.string.msg_this_function_not_support_speak_function),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else {
                    speakOutFrom()
                }
            }

            // Mirrors the From branch but reads the translated text and the To spinner.
            R.id.to_lang_speakert -> {
                if (TextUtils.isEmpty(
                        TranslateTextinfoert!!.text.toString()
                    )
                ) {
                    Toast.makeText(
                        mcontextert, resources.getText(R.string.msg_pls_translate_text),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (SpeakSupportedLanguageert[ToSpinnerert!!.selectedItemPosition] == "") {
                    Toast.makeText(
                        mcontextert,
                        resources.getText(R.string.msg_this_function_not_support_speak_function),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else {
                    speakOutTO()
                }
            }

            // Sharing is skipped without any message when there is no translation yet.
            R.id.to_lang_shareert -> {
                if (!TextUtils.isEmpty(
                        TranslateTextinfoert!!.text.toString()
                    )
                ) ShareTextinfoert(
                    TranslateTextinfoert!!.text.toString()
                )
            }

            // Unlike share, copying shows a toast when the translated text is empty.
            R.id.to_lang_copyert -> {
                if (!TextUtils.isEmpty(
                        TranslateTextinfoert!!.text.toString()
                    )
                ) CopyTextinfoert(
                    TranslateTextinfoert!!.text.toString()
                ) else Toast.makeText(mcontextert, "Please First Translate Text !", Toast.LENGTH_SHORT).show()
            }

            R.id.from_voice_translationert -> FromVoiceTranslationert()
        }
    }


    /**
     * Converts the selected name to a code through LanguageListert and builds a Locale from it.
     * The !! requires that every spinner name has an entry in that map.
     */
    private fun speakOutFrom() {

        var fromLangert: String? = LanguageListert!![languagesListert[FromSpinnerert!!.selectedItemPosition]]
        val locale = Locale(fromLangert!!)
        val result = tts!!.setLanguage(locale)
        // A missing-data or not-supported result from setLanguage is only logged; the user sees no
        // message.
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Log.e("TTS", "This Language is not supported")
        } else {
            val fromText: String = (EditTextTranslationert!!.text.toString())
            // QUEUE_FLUSH discards anything still queued, so pressing speak again restarts
            // playback instead of adding to a queue.
            tts!!.speak(fromText, TextToSpeech.QUEUE_FLUSH, null)
        }

    }

    /**
     * Same flow as speakOutFrom, using the To spinner's language and the translated text.
     */
    private fun speakOutTO() {

        val tolangert = LanguageListert!![languagesListert[ToSpinnerert!!.selectedItemPosition]]
        val locale = Locale(tolangert!!)
        val result = tts!!.setLanguage(locale)
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Log.e("TTS", "This Language is not supported")
        } else {
            val text: String = (TranslateTextinfoert!!.text.toString())
            tts!!.speak(text, TextToSpeech.QUEUE_FLUSH, null)
        }

    }

    /**
     * shutdown releases the engine; this instance is not used after destroy.
     */
    override fun onDestroy() { // Don't forget to shutdown tts!
        if (tts != null) {
            tts!!.stop()
            tts!!.shutdown()
        }
        super.onDestroy()
    }

    override fun onInit(status: Int) {}

    /**
     * Stops any speech when the screen leaves the foreground, but keeps the engine for resume.
     */
    override fun onPause() {
        if (tts != null) {
            tts!!.stop()
        }
        super.onPause()
    }



    /**
     * The From position is saved before it is overwritten. For example, with From=0 and To=1 the
     * result is From=1 and To=0. Each setSelection call fires the item-selected listeners, so the
     * hint follows the new From language.
     */
    fun Swaplanguageert() {
        val FromLanguagePositionert = FromSpinnerert!!.selectedItemPosition
        FromSpinnerert!!.setSelection(ToSpinnerert!!.selectedItemPosition, true)
        ToSpinnerert!!.setSelection(FromLanguagePositionert, true)
    }

    private fun FromVoiceTranslationert() {
        try {
            // Indexes languageCodeert by the From spinner's position. An empty code shows the
            // no-recognition toast instead of launching.
            val langert: String = languageCodeert[FromSpinnerert!!.selectedItemPosition]
            if (langert == "") {
                Toast.makeText(
                    mcontextert,
                    mcontextert!!.resources.getString(R.string.msg_no_speech_recognition_for_this_language),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val intentSpeech = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                intentSpeech.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                intentSpeech.putExtra(RecognizerIntent.EXTRA_LANGUAGE, langert)
                intentSpeech.putExtra(
                    RecognizerIntent.EXTRA_PROMPT,
                    getString(R.string.speech_prompt)
                )

                try {
                    // Request code 111 is the value onActivityResult checks. When no app can
                    // handle speech recognition, ActivityNotFoundException leads to the
                    // not-supported toast.
                    startActivityForResult(intentSpeech, 111)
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

    private fun ShareTextinfoert(shareTextert: String) {
        try {
            val intentSend = Intent(Intent.ACTION_SEND)
            intentSend.type = "text/plain"
            intentSend.putExtra(Intent.EXTRA_SUBJECT, "")
            intentSend.putExtra(Intent.EXTRA_TEXT, shareTextert)
            startActivity(Intent.createChooser(intentSend, "Share Text via"))
        } catch (ae: Exception) {
            Toast.makeText(mcontextert, "can not share text", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only request code 111 is handled. A cancelled recognition or missing data leaves the input
     * unchanged.
     */
    override fun onActivityResult(requestCodeert: Int, resultCodeert: Int, dataert: Intent?) {
        super.onActivityResult(requestCodeert, resultCodeert, dataert)
        when (requestCodeert) {
            111 -> {
                if (resultCodeert == RESULT_OK && dataert != null) {
                    val result = dataert
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    // Uses the first of the returned candidates and replaces, rather than appends
                    // to, the current input.
                    EditTextTranslationert!!.setText(result?.get(0))
                }
            }
        }
    }

    /**
     * Builds the input field, wires every button to onClick, loads the language tables, starts the
     * marker-string fetch and schedules the spinner adapter. onCreate relies on all of this being
     * done before it returns.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun InItert() {
        val editText = findViewById<EditText>(R.id.from_text_to_translateert)
        // Wrapping is off and maxLines is unlimited, so long text grows downward.
        editText.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
        editText.setHorizontallyScrolling(false)
        editText.maxLines = Int.MAX_VALUE
        // Returning true for Done consumes the action after hiding the keyboard. Any other action
        // returns false and keeps its default handling.
        editText.setOnEditorActionListener { v, actionId, event ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboardert(editText)
                handled = true
            }
            handled
        }
        EditTextTranslationert = editText
        EditTextTranslationert!!.setOnClickListener { view -> }

        TranslateTextinfoert = findViewById(R.id.translated_textert)

        val extras = intent.extras
        if (extras != null) {
            cameraTextert = extras.getString("camer_text")
            // The camer_text extra is applied only when it is both present and non-empty.
            if (cameraTextert != null) if (cameraTextert != "") {
                EditTextTranslationert!!.setText(cameraTextert)
            }
        }

        findViewById<ImageView>(R.id.imgSwapert).setOnClickListener(this)
        findViewById<TextView>(R.id.translateButtonert).setOnClickListener(this)
        findViewById<ImageView>(R.id.lang_clearert).setOnClickListener(this)
        findViewById<ImageView>(R.id.from_lang_speakert).setOnClickListener(this)
        findViewById<ImageView>(R.id.to_lang_pasteert).setOnClickListener(this)
        findViewById<ImageView>(R.id.from_voice_translationert).setOnClickListener(this)
        findViewById<ImageView>(R.id.to_lang_speakert).setOnClickListener(this)
        findViewById<ImageView>(R.id.to_lang_shareert).setOnClickListener(this)
        findViewById<ImageView>(R.id.to_lang_copyert).setOnClickListener(this)

        LanguageListert = ErtAppUtils.getLanguageListWithAbbrert()
        languagesListert = resources.getStringArray(R.array.LanguageNameList)

        FromSpinnerert = findViewById(R.id.from_spinnerert)
        ToSpinnerert = findViewById(R.id.to_spinnerert)
        // When online, the markers are fetched asynchronously; until that task finishes, the
        // fields keep their initial values. When offline, the fixed default pair is set at once.
        if (ErtInternetConnectivity.isConnectedert(mcontextert!!.applicationContext) && ErtInternetConnectivity.IsInternetAvailableert()
        )
            LanguageGetClassTextert().execute()
        else {
            TextNativeert = "class=\"t0\">"
            TextAlplhaert = "class=\"o1\">"
        }
        // setAdapterert runs on a GlobalScope coroutine and posts its work back to the UI thread.
        // As a result, the spinners get their adapter only after onCreate returns.
        GlobalScope.launch {
            setAdapterert()
        }
        mclipboardManagerert = mcontextert!!.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * The outer try only covers posting the block with runOnUiThread. Exceptions thrown inside the
     * block when it later runs on the UI thread are not caught here, except those from the color
     * filter, which the inner try handles.
     */
    private fun setAdapterert() = try {
        runOnUiThread {
            // One adapter instance serves both spinners, so a position means the same language in
            // each.
            val adapter = SpinnerAdapterert()
            FromSpinnerert!!.adapter = adapter

            ToSpinnerert!!.adapter = adapter
            // Default pair: the To spinner starts on the second language and the From spinner on
            // the first.
            ToSpinnerert!!.setSelection(1)
            FromSpinnerert!!.setSelection(0)
            try {
                val white = ContextCompat.getColor(
                    mcontextert!!, R.color.white
                )
                FromSpinnerert!!.background.setColorFilter(white, PorterDuff.Mode.SRC_ATOP)
                ToSpinnerert!!.background.setColorFilter(white, PorterDuff.Mode.SRC_ATOP)
            } catch (e: Exception) {
            }
            // Called inside the posted block, so the main layout appears only once the adapters
            // are in place.
            showUIert()
        }
    } catch (e: Exception) {
        val adapter = SpinnerAdapterert()
        FromSpinnerert!!.adapter = adapter

        ToSpinnerert!!.adapter = adapter
        ToSpinnerert!!.setSelection(1)
        FromSpinnerert!!.setSelection(0)
        try {
            FromSpinnerert!!.background
                .setColorFilter(PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP))
            ToSpinnerert!!.background
                .setColorFilter(PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP))
        } catch (ex: Exception) {
            showUIert()
        }
        showUIert()
    }

    /**
     * Both the closed view and the drop-down view inflate a new row for each call and show
     * languagesListert[position]. getItem returns null, so a selection is read by position, never
     * by item.
     */
    inner class SpinnerAdapterert : BaseAdapter() {
        override fun getCount(): Int {
            // The count comes from languageNameListert while the names come from languagesListert.
            // Both are loaded from R.array.LanguageNameList, so their sizes match.
            return languageNameListert.size
        }

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val inflater =
                LayoutInflater.from(this@ErtAllLanTransImg.mcontextert)
            val view: View =
                inflater.inflate(R.layout.language_spinner_layout_ert, null)
            val name =
                view.findViewById<TextView>(R.id.name_of_languageert)
            name.text = languagesListert[position]
            return view
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val inflater =
                LayoutInflater.from(this@ErtAllLanTransImg.mcontextert)
            val view: View =
                inflater.inflate(R.layout.spinner_dropdown_layout_ert, null)
            val name =
                view.findViewById<TextView>(R.id.name_of_languageert)
            name.text = languagesListert[position]
            return view
        }
    }

    /**
     * Reverses HideUIert: shows the main layout and removes the progress circle.
     */
    private fun showUIert() {
        val mainRelativeert: RelativeLayout =
            findViewById(R.id.mainRelativeert)
        mainRelativeert.beVisibleert()
        val progressCircularert: ProgressBar = findViewById(R.id.progress_circularert)
        progressCircularert.beGoneert()
    }

    private fun HideUIert() {
        val mainRelativeert: RelativeLayout =
            findViewById(R.id.mainRelativeert)
        mainRelativeert.beInvisibleert()
        val progressCircularert: ProgressBar = findViewById(R.id.progress_circularert)
        progressCircularert.beVisibleert()
    }


    /**
     * Requests a banner ad on every resume into the adViewert container, with the ID read from
     * myPreferenceManagerert. Both callbacks of the close-event listener are left empty, so the
     * screen does not react to the ad's result.
     */
    override fun onResume() {
        super.onResume()

        ErtAdsGlobalClassEveryTime().showBannerAdert(
            this,
            object : ErtadmobCloseEvent {
                override fun setAdmobCloseEventert() {

                }

                override fun setSuccessert() {

                }

            },
            myPreferenceManagerert.getGBannerIDert(),

            findViewById<LinearLayout>(R.id.adViewert)
        )
        ErtCommon.setUpadDialogert(this)
    }


    /**
     * Back always returns to ErtMainActivity and finishes this screen, the same as the ivBackert
     * button.
     */
    override fun onBackPressed() {
        val intent = Intent(applicationContext, ErtMainActivity::class.java)
        startActivity(intent)
        finish()
    }


    /**
     * Spinner and input values are copied in onPreExecute, which runs on the UI thread, so
     * doInBackground reads only these fields and never the views.
     */
    private inner class LanguageTranslateTaskert : AsyncTask<Void?, Void?, Void?>() {
        var Result_Textert: String? = null
        var fromLangert: String? = null
        var tolangert: String? = null
        var text_toert: String? = null
        override fun onPreExecute() {
            super.onPreExecute()
            // A name with no entry in LanguageListert yields null here, and the parser then
            // receives that null.
            fromLangert = LanguageListert!![languagesListert[FromSpinnerert!!.selectedItemPosition]]

            tolangert = LanguageListert!![languagesListert[ToSpinnerert!!.selectedItemPosition]]
            text_toert = EditTextTranslationert!!.getText().toString()
        }

        /**
         * The call also passes TextNativeert and TextAlplhaert as they are when the task runs.
         */
        override fun doInBackground(vararg params: Void?): Void? {
            val response: String =
                ErtTranslationParser().translationgetert(

                    fromLangert, tolangert,
                    text_toert, TextNativeert, TextAlplhaert
                )
            // literal delimiter, not a regular expression
            val separated = response.split("\\+").toTypedArray()
            // Keeps only the text before the first backslash-plus pair. For example, a response of
            // "Hola\+x" keeps "Hola".
            if (separated.isNotEmpty()) Result_Textert = separated[0] else Result_Textert = ""
            return null
        }

        /**
         * Results containing javax.net.ssl or java.net.unknownhostexception, checked
         * case-insensitively, are treated as failures and leave the previous translation on
         * screen.
         */
        override fun onPostExecute(result: Void?) {
            try {
                if (Result_Textert != "") {
                    if (!Result_Textert!!.lowercase(Locale.ROOT).contains("javax.net.ssl")
                        && !Result_Textert!!.lowercase(
                            Locale.ROOT
                        ).contains(
                            "java.net.unknownhostexception"
                        )
                    ) {
                        // Drops the last six characters of the result. For example, a 12-character
                        // result shows its first 6. A result shorter than six characters throws in
                        // substring, which the empty catch absorbs, so the view keeps its old
                        // text.
                        TranslateTextinfoert!!.text = Result_Textert!!
                            .substring(0, Result_Textert!!.length - 6)
                    }
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }

    private inner class LanguageGetClassTextert : AsyncTask<Void?, String?, JSONObject?>() {
        override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * Runs the JSON request off the UI thread with paramsert as its parameters.
         */
        override fun doInBackground(vararg voids: Void?): JSONObject? {
            return ErtJsonTextParser().getJsonForTextert(paramsert)
        }

        /**
         * A null response and a response missing either lang1 or lang2 both fall back to the same
         * default marker pair, so the markers are always set once this task finishes.
         */
        override fun onPostExecute(jsonObject: JSONObject?) {
            if (jsonObject != null) {
                try {
                    TextNativeert = jsonObject.getString("lang1")
                    TextAlplhaert = jsonObject.getString("lang2")
                    Log.i("TextNative", TextNativeert)
                    Log.i("TextAlplha", TextAlplhaert)
                } catch (e: JSONException) {
                    TextNativeert = "class=\"t0\">"
                    TextAlplhaert = "class=\"o1\">"

                    e.printStackTrace()
                }
            } else {
                TextNativeert = "class=\"t0\">"
                TextAlplhaert = "class=\"o1\">"
            }
        }
    }

}
