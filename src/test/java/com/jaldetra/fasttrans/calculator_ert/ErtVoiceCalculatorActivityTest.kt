/*
 * Drives the voice calculator by tapping the mic and answering the recorded recognizer request
 * through the shadow activity. It then reads the shown expression, the result, and what
 * text-to-speech last spoke. The mute state is a static field on the activity, so setUp clears it
 * before each test. Evaluation is checked two ways: directly through eval, and through spoken
 * phrases whose words become operator symbols before they are evaluated.
 */
package com.jaldetra.fasttrans.calculator_ert

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.TextView
import com.jaldetra.fasttrans.ErtTestSupport
import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.activity_ert.ErtHowToUseActivity
import com.jaldetra.fasttrans.activity_ert.ErtMainActivity
import com.jaldetra.fasttrans.activity_ert.ErtVoiceCalculatorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

/** The voice calculator: spoken words to a result shown and spoken, mute, back, how-to-use. */
@RunWith(RobolectricTestRunner::class)
class ErtVoiceCalculatorActivityTest {
    @Before
    fun setUp() {
        // muteStateert survives between tests, and the mute test switches it on. Without this
        // reset, later tests would expect speech and hear none.
        ErtVoiceCalculatorActivity.muteStateert = 0
        ErtTestSupport.onlineert()
    }

    private fun startert() = Robolectric.buildActivity(ErtVoiceCalculatorActivity::class.java).setup().get()

    private fun shownert(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    /** Taps the mic and answers the recognizer with [results]; the result shows after the interstitial. */
    private fun sayert(activity: Activity, vararg results: String) {
        // The mic tap is expected to start the recognizer for a result. receiveResult must answer
        // that same recorded request.
        activity.findViewById<View>(R.id.speakButtonert).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        val data = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(*results))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
        // The wait ends on either outcome: the result panel becoming visible, or a toast for input
        // that cannot be parsed.
        ErtTestSupport.waitForert { shownert(activity, R.id.llMainCalert) || ShadowToast.shownToastCount() > 0 }
    }

    private fun spokenert() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText

    @Test
    fun shortestResultIsShownAndSpokenert() {
        val activity = startert()
        // Two candidates are given, and the expected display comes from the second. "plus" becomes
        // + and "into" becomes x, so 12 + 3 x 2 is 12 + 6 = 18.0.
        sayert(activity, "twelve plus three into two", "12 plus 3 into 2")
        assertEquals("12 + 3 x 2", activity.findViewById<TextView>(R.id.editTextert).text.toString())
        assertEquals("18.0", activity.findViewById<TextView>(R.id.testert).text.toString())
        assertEquals("18.0", spokenert())
    }

    @Test
    fun muteSwitchesIconAndSpeaksNothingert() {
        val activity = startert()
        val sound = activity.findViewById<View>(R.id.soundert)
        // One tap mutes. The background switches to the volume-down drawable, and the result is
        // still worked out and shown, but the last spoken text stays empty.
        sound.performClick()
        assertEquals(R.drawable.voldown_ert, shadowOf(sound.background).createdFromResId)
        sayert(activity, "2 plus 2")
        assertEquals("4.0", activity.findViewById<TextView>(R.id.testert).text.toString())
        assertEquals("", spokenert())
    }

    @Test
    fun unparsableResultShowsToastAndPromptert() {
        val activity = startert()
        sayert(activity, "hello")
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Unexpected"))
        assertTrue(shownert(activity, R.id.llMainTapToCalert))
        assertTrue(!shownert(activity, R.id.llMainCalert))
    }

    @Test
    fun backGoesToPromptThenMainert() {
        val activity = startert()
        sayert(activity, "1 plus 1")
        // The first back press returns from the result to the tap prompt. The second leaves for
        // the main screen and finishes this one.
        activity.onBackPressed()
        assertTrue(shownert(activity, R.id.llMainTapToCalert))
        assertTrue(!shownert(activity, R.id.llMainCalert))
        activity.onBackPressed()
        assertEquals(ErtMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun howToUseOpensAndReturnsert() {
        val activity = startert()
        activity.findViewById<View>(R.id.btn_useert).performClick()
        val howTo = ErtTestSupport.nextStartedert(activity)
        assertEquals(ErtHowToUseActivity::class.java.name, howTo.component!!.className)
        val screen = Robolectric.buildActivity(ErtHowToUseActivity::class.java, howTo).setup().get()
        // Back on the how-to-use screen is expected to start the calculator again by intent.
        screen.onBackPressed()
        assertEquals(ErtVoiceCalculatorActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun parserRulesert() {
        val eval = { s: String -> ErtVoiceCalculatorActivity.eval(s) }
        assertEquals(14.0, eval("2+3*4"), 0.0)     // precedence
        assertEquals(20.0, eval("4(2+3)"), 0.0)    // implicit multiplication
        // 2^3^2 groups as 2^(3^2) = 2^9 = 512. Grouping from the left would give 8^2 = 64.
        assertEquals(512.0, eval("2^3^2"), 0.0)    // ^ right-associative
        assertEquals(0.5, eval("2^-1"), 0.0)       // unary minus after ^
        assertEquals(5.0, eval("(2+3"), 0.0)       // missing ")" accepted
        assertThrows(RuntimeException::class.java) { eval("2+3)") } // leftover input
        // spoken operator words: "by" divides only when no multiply phrase takes it
        val activity = startert()
        // One activity handles all five phrases, and the back press after each one returns to the
        // prompt for the next mic tap. 30000000 + 1 gives 30000001.0, which Double prints as
        // 3.0000001E7, and 0 ÷ 0 gives NaN.
        for ((said, shown, result) in listOf(
            Triple("6 multiplied by 7", "6 x 7", "42.0"),
            Triple("7 multiply by 3", "7 x 3", "21.0"),
            Triple("100 divided by 4", "100 \u00f7 4", "25.0"),
            // beyond what an Int holds, and no number at all: shown and spoken as they are
            Triple("30000000 plus 1", "30000000 + 1", "3.0000001E7"),
            Triple("0 divided by 0", "0 \u00f7 0", "NaN")
        )) {
            sayert(activity, said)
            assertEquals(shown, activity.findViewById<TextView>(R.id.editTextert).text.toString())
            assertEquals(result, activity.findViewById<TextView>(R.id.testert).text.toString())
            // The spoken text must equal the shown result string exactly, including the exponent
            // form and NaN.
            assertEquals(result, spokenert())
            activity.onBackPressed()
        }
    }
}
