/*
 * Robolectric tests for the two translator screens, the plain text one and the one opened with
 * recognised text, with translations served by the stub server's apertium. Helper functions start
 * a screen, find spinner positions by language name in R.array.LanguageNameList, type into the
 * input, tap translate and wait until the output is filled. The tests cover the screen buttons
 * (copy, share, clear, paste, swap, speak, mic) through Robolectric shadows of the clipboard,
 * TextToSpeech, toasts and started activities. The server is started before each test and stopped
 * after it, unless a test has already stopped it and cleared the field.
 */
package com.jaldetra.fasttrans.translator_ert

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Looper
import android.speech.RecognizerIntent
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.jaldetra.fasttrans.ErtTestSupport
import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.activity_ert.ErtAllLanTransImg
import com.jaldetra.fasttrans.activity_ert.ErtAllLanguageTrans
import com.jaldetra.fasttrans.stubserver.ErtStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.util.Locale
import java.util.concurrent.ThreadPoolExecutor

/**
 * The text translator (ErtAllLanguageTrans) and the one fed by recognised text (ErtAllLanTransImg),
 * translating through the stub server's apertium.
 */
@RunWith(RobolectricTestRunner::class)
class ErtAllLanguageTransTest {
    /**
     * Nullable so that a test which stops the server itself can set it to null, letting tearDown
     * skip it.
     */
    private var server: ErtStubServer? = null
    /** What Debian's apertium (eng-spa) makes of "hello world". */
    private val holaert = "hola Mundo"

    @Before
    fun setUp() {
        server = ErtTestSupport.stubServerert()
        ErtTestSupport.onlineert()
    }

    @After
    fun tearDown() {
        server?.stop()
    }

    /** Starts the screen as ErtMainActivity does, and waits until its page markers are fetched. */
    private fun startert(
        controller: ActivityController<ErtAllLanguageTrans> = Robolectric.buildActivity(ErtAllLanguageTrans::class.java)
    ): ErtAllLanguageTrans {
        val activity = controller.setup().get()
        // Waiting here means no test begins before the screen has finished its startup fetch.
        ErtTestSupport.waitForert { activity.textNativeert.isNotEmpty() }
        return activity
    }

    /**
     * indexOf gives -1 for a name that is not in the array, so names must match the array's
     * entries exactly.
     */
    private fun positionert(activity: Activity, name: String) =
        activity.resources.getStringArray(R.array.LanguageNameList).indexOf(name)

    private fun clickert(activity: Activity, id: Int) = activity.findViewById<android.view.View>(id).performClick()

    private fun inputert(activity: Activity) = activity.findViewById<EditText>(R.id.from_text_to_translateert)

    private fun outputert(activity: Activity) = activity.findViewById<TextView>(R.id.translated_textert)

    /** Types [text] (if given), picks Spanish as target, taps translate and waits for the translation. */
    private fun translateert(activity: Activity, text: String? = "hello world"): String {
        if (text != null) inputert(activity).setText(text)
        // Spanish is chosen on every call, so translations go through the eng-spa pair whose
        // output holaert records.
        activity.findViewById<Spinner>(R.id.to_spinnerert).setSelection(positionert(activity, "Spanish"))
        clickert(activity, R.id.translateButtonert)
        // Waits on a non-empty output. That is why the failed-translation test, which expects an
        // empty output, waits on the task pool instead of using this helper.
        ErtTestSupport.waitForert { outputert(activity).text.isNotEmpty() }
        return outputert(activity).text.toString()
    }

    /** Translates once, then copies, shares and clears that translation. */
    @Test
    fun translatesEnglishToSpanishert() {
        val activity = startert()
        assertEquals(holaert, translateert(activity))
        clickert(activity, R.id.to_lang_copyert)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(holaert, clipboard.primaryClip!!.getItemAt(0).text.toString())
        clickert(activity, R.id.to_lang_shareert)
        // The started intent carries the SEND intent under EXTRA_INTENT, as a chooser made by
        // Intent.createChooser does.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(holaert, send.getStringExtra(Intent.EXTRA_TEXT))
        clickert(activity, R.id.lang_clearert)
        assertEquals("", inputert(activity).text.toString())
        assertEquals("", outputert(activity).text.toString())
    }

    @Test
    fun emptyInputAsksForTextert() {
        clickert(startert(), R.id.translateButtonert)
        // The toast text is compared character for character, including the two dots.
        assertEquals("Please Write Text First..", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pasteAppendsClipboardert() {
        val activity = startert()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is not checked. The clip text is added after the existing "hello ", which
        // gives "hello world".
        clipboard.setPrimaryClip(ClipData.newPlainText("x", "world"))
        inputert(activity).setText("hello ")
        clickert(activity, R.id.to_lang_pasteert)
        assertEquals("hello world", inputert(activity).text.toString())
    }

    @Test
    fun swapExchangesLanguagesert() {
        val activity = startert()
        val from = activity.findViewById<Spinner>(R.id.from_spinnerert)
        val to = activity.findViewById<Spinner>(R.id.to_spinnerert)
        to.setSelection(positionert(activity, "Spanish"))
        clickert(activity, R.id.ivSwap)
        // After the swap the from side holds Spanish and the to side holds English, so the from
        // spinner must have started on English.
        assertEquals(positionert(activity, "Spanish"), from.selectedItemPosition)
        assertEquals(positionert(activity, "English"), to.selectedItemPosition)
    }

    /** Speech goes on working after Clear and after a pause and resume. */
    @Test
    fun speaksTranslationOrSaysNoSpeechert() {
        val controller = Robolectric.buildActivity(ErtAllLanguageTrans::class.java)
        val activity = startert(controller)
        translateert(activity)
        // Spanish is made available to the shadowed TextToSpeech before speaking. Albanian is then
        // expected to give the not-supported message.
        ShadowTextToSpeech.addLanguageAvailability(Locale("es"))
        clickert(activity, R.id.to_lang_speakert)
        assertEquals(holaert, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        activity.findViewById<Spinner>(R.id.to_spinnerert).setSelection(positionert(activity, "Albanian"))
        clickert(activity, R.id.to_lang_speakert)
        assertEquals(
            activity.getString(R.string.msg_this_function_not_support_speak_function),
            ShadowToast.getTextOfLatestToast()
        )
        clickert(activity, R.id.lang_clearert)
        controller.pause().resume()
        ShadowTextToSpeech.addLanguageAvailability(Locale("en"))
        inputert(activity).setText("good morning")
        clickert(activity, R.id.from_lang_speakert)
        assertEquals("good morning", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
    }

    @Test
    fun micResultReplacesInputert() {
        val activity = startert()
        inputert(activity).setText("old text")
        clickert(activity, R.id.from_voice_translationert)
        // Robolectric records the request so that receiveResult can return a result for the same
        // intent.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        // Two candidates are returned. Only the first is expected in the input, and it replaces
        // "old text" instead of being appended.
        val result = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("good morning", "good mourning"))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result)
        assertEquals("good morning", inputert(activity).text.toString())
    }

    /** As ErttextRecognitionimage starts it, with the recognised text under "val". */
    @Test
    fun imageTranslatorShowsAndTranslatesValert() {
        val intent = Intent(Intent.ACTION_VIEW).putExtra("val", "hello world")
        val activity = Robolectric.buildActivity(ErtAllLanTransImg::class.java, intent).setup().get()
        // The image screen fills TextNativeert and sets its spinner adapter on its own, so both
        // are awaited before the spinners are used.
        ErtTestSupport.waitForert { activity.TextNativeert.isNotEmpty() && activity.findViewById<Spinner>(R.id.to_spinnerert).adapter != null }
        assertEquals("hello world", inputert(activity).text.toString())
        // With null no text is typed, so the text from "val" is translated as it arrived.
        assertEquals(holaert, translateert(activity, null))
    }

    /** The image translator's speak check reads the chosen language's own entry, up to the last one. */
    @Test
    fun imageTranslatorSpeakCheckFollowsLanguageert() {
        val intent = Intent().putExtra("val", "hello")
        val controller = Robolectric.buildActivity(ErtAllLanTransImg::class.java, intent).setup()
        val activity = controller.get()
        val from = activity.findViewById<Spinner>(R.id.from_spinnerert)
        // The spinner must have its adapter before setSelection can pick Urdu.
        ErtTestSupport.waitForert { from.adapter != null }
        ShadowTextToSpeech.addLanguageAvailability(Locale("ur"))
        from.setSelection(positionert(activity, "Urdu"))
        clickert(activity, R.id.from_lang_speakert)
        assertEquals("hello", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        // still spoken after Clear and after a pause and resume
        clickert(activity, R.id.lang_clearert)
        controller.pause().resume()
        inputert(activity).setText("hello again")
        clickert(activity, R.id.from_lang_speakert)
        assertEquals("hello again", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        // Zulu is expected to give the not-supported message, not speech.
        from.setSelection(positionert(activity, "Zulu"))
        clickert(activity, R.id.from_lang_speakert)
        assertEquals(
            activity.getString(R.string.msg_this_function_not_support_speak_function),
            ShadowToast.getTextOfLatestToast()
        )
    }

    /** Text handed over in the extras fills the input, and stays through a rotation. */
    @Test
    fun extrasFillInputert() {
        val camera = Intent().putExtra("camer_text", "hello world")
        // The same "camer_text" intent is given to both screens.
        for (screen in listOf(ErtAllLanguageTrans::class.java, ErtAllLanTransImg::class.java)) {
            val controller = Robolectric.buildActivity(screen, camera).setup()
            assertEquals("hello world", inputert(controller.get()).text.toString())
            // the restored spinners report their selection without a row view
            controller.recreate()
            // The main looper is run until idle so that work posted by the recreated activity is
            // done before the input is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("hello world", inputert(controller.get()).text.toString())
        }
        val link = Intent().putExtra("copiedLink", "good morning")
        // The "copiedLink" extra is checked on the image screen only.
        assertEquals("good morning", inputert(Robolectric.buildActivity(ErtAllLanTransImg::class.java, link).setup().get()).text.toString())
    }

    /** A pair apertium lacks shows no translation; an unreachable server gives the connection toast. */
    @Test
    fun failedTranslationShowsNothingert() {
        val activity = startert()
        inputert(activity).setText("hello world")
        val pool = AsyncTask.THREAD_POOL_EXECUTOR as ThreadPoolExecutor
        // A snapshot of finished AsyncTask jobs. A rise in the count shows the translation task
        // has ended even though no text appears.
        val done = pool.completedTaskCount
        clickert(activity, R.id.translateButtonert) // English to Hindi, the default pair
        ErtTestSupport.waitForert { pool.completedTaskCount > done }
        // Runs what the finished task posted to the main thread, so the empty output is checked
        // after the result was handled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", outputert(activity).text.toString())
        server!!.stop()
        // Cleared so that tearDown does not stop the same server again.
        server = null
        clickert(activity, R.id.translateButtonert)
        // Asserted right after the click, with no wait in between.
        assertEquals(activity.getString(R.string.check_internet_connection), ShadowToast.getTextOfLatestToast())
    }
}
