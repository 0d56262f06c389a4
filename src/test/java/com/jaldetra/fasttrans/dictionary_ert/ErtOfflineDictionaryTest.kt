/*
 * Walks the offline English–Hindi dictionary screens: the home tiles, the two word lists, search,
 * the word pages and their speech, and the back paths. A list screen fills its ListView adapter
 * later, so wordsert waits for the adapter before anything reads it. nextert follows each screen
 * change: it asserts that the old screen finished and builds the next one from the intent it
 * started. searchWhileLoadingert blocks AsyncTask's serial executor with a latch, so a query typed
 * before the words arrive can be checked once they load.
 */
package com.jaldetra.fasttrans.dictionary_ert

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.jaldetra.fasttrans.ErtTestSupport.waitForert
import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.activity_ert.ErtMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CountDownLatch

/** The offline English-Hindi dictionary, from the home tile to the word pages. */
@RunWith(RobolectricTestRunner::class)
class ErtOfflineDictionaryTest {
    @Test
    fun englishToHindiert() {
        val listert = fromHomeert(R.id.btnEngHinert)
        val viewert = wordsert(listert)
        // The full English list holds 40 words, with "apple" at position 0 before any search.
        assertEquals(40, viewert.adapter.count)
        assertEquals("apple", viewert.adapter.getItem(0))
        // "bo" must narrow the list to exactly "book" then "boy". The first is tapped, so the word
        // page shows "book" and its Hindi meaning.
        val wordert = searchAndTapert(listert, "bo", listOf("book", "boy"))
        assertEquals("book", textert(wordert, R.id.wordert))
        assertEquals("किताब", textert(wordert, R.id.meaningert))
        wordert.findViewById<View>(R.id.imageViewert).performClick()
        // The speaker icon must pass the shown word to the page's TextToSpeech, which the shadow
        // records as its last spoken text.
        assertEquals("book", shadowOf((wordert as ErtWordActivity).textToSpeechert).lastSpokenText)
    }

    @Test
    fun hindiToEnglishert() {
        val listert = fromHomeert(R.id.btnHinEngert)
        assertEquals(40, wordsert(listert).adapter.count)
        // Searching the Hindi list with a Hindi prefix opens the same pair from the other side.
        val wordert = searchAndTapert(listert, "कि", listOf("किताब"))
        assertEquals("किताब", textert(wordert, R.id.meaningert))
        assertEquals("book", textert(wordert, R.id.wordert))
        wordert.findViewById<View>(R.id.imageViewert).performClick()
        assertEquals("book", shadowOf((wordert as ErtHindiWordActivity).textToSpeechert).lastSpokenText)
    }

    @Test
    fun backReturnsert() {
        // Each pair is a screen and the screen its back action must start.
        val backsert = listOf(
            ErtHomeActivity::class.java to ErtMainActivity::class.java,
            ErtDictionaryActivity::class.java to ErtHomeActivity::class.java,
            ErtWordActivity::class.java to ErtDictionaryActivity::class.java,
            ErtHindiListActivity::class.java to ErtHomeActivity::class.java,
            ErtHindiWordActivity::class.java to ErtHindiListActivity::class.java
        )
        for ((screenert, backert) in backsert) {
            // The back icon and the system back key do the same.
            for (keyert in listOf(false, true)) {
                val controllerert = Robolectric.buildActivity(screenert).setup()
                val activityert = controllerert.get()
                // findViewById gives null on screens without a list, so ?.let waits for the words
                // only on the list screens.
                activityert.findViewById<ListView>(R.id.listViewert)?.let { wordsert(activityert) }
                if (keyert) activityert.onBackPressed() else activityert.findViewById<View>(R.id.ivBackert).performClick()
                // Back must start the paired screen explicitly and finish the current one, not
                // just pop the stack.
                assertEquals(backert.name, shadowOf(activityert).nextStartedActivity.component?.className)
                assertTrue(activityert.isFinishing)
                // a word page lets its speech engine go with it
                controllerert.destroy()
                if (activityert is ErtWordActivity) assertTrue(shadowOf(activityert.textToSpeechert).isShutdown)
                if (activityert is ErtHindiWordActivity) assertTrue(shadowOf(activityert.textToSpeechert!!).isShutdown)
            }
        }
    }

    /** A query typed while the words load narrows them once loaded; a list left while loading takes its dialog down. */
    @Test
    fun searchWhileLoadingert() {
        // Each entry is a list screen, a query and how many words that query must leave once
        // loading ends.
        for ((screenert, queryert, shownert) in listOf(
            Triple(ErtDictionaryActivity::class.java, "bo", 2),
            Triple(ErtHindiListActivity::class.java, "कि", 1)
        )) {
            val gateert = CountDownLatch(1)
            // SERIAL_EXECUTOR runs one task at a time, so any AsyncTask started through it queues
            // behind this blocked task until the latch opens.
            AsyncTask.SERIAL_EXECUTOR.execute { gateert.await() } // holds the loads back
            // try/finally opens the latch even if an assertion fails, so the shared executor is
            // not left blocked.
            val listert = try {
                Robolectric.buildActivity(screenert).setup().get().also {
                    it.findViewById<SearchView>(R.id.searchViewert).setQuery(queryert, false)
                    // A second instance is built and destroyed while its load is still held back.
                    // Its progress dialog must then not be showing.
                    Robolectric.buildActivity(screenert).setup().destroy()
                    assertFalse(ShadowDialog.getLatestDialog().isShowing)
                }
            } finally {
                gateert.countDown()
            }
            // The load was held when the query was set, so the count narrowing to 2 or 1 shows the
            // query was applied after the words arrived.
            val viewert = wordsert(listert)
            waitForert { viewert.adapter.count == shownert }
        }
    }

    /** Opens the home screen and taps [buttonert]; returns the list screen it starts. */
    private fun fromHomeert(buttonert: Int): Activity {
        val homeert = Robolectric.buildActivity(ErtHomeActivity::class.java).setup().get()
        homeert.findViewById<View>(buttonert).performClick()
        return nextert(homeert)
    }

    /** The list, once its words are loaded. */
    private fun wordsert(listert: Activity): ListView {
        val viewert = listert.findViewById<ListView>(R.id.listViewert)
        // The adapter stays null until the load finishes, so this wait gates every read of the
        // list.
        waitForert { viewert.adapter != null }
        return viewert
    }

    /** Types [queryert], checks the narrowed list, taps its first word and returns the word page. */
    private fun searchAndTapert(listert: Activity, queryert: String, shownert: List<String>): Activity {
        val viewert = wordsert(listert)
        listert.findViewById<SearchView>(R.id.searchViewert).setQuery(queryert, false)
        waitForert { viewert.adapter.count == shownert.size }
        // The narrowed items are compared in order, not just counted.
        assertEquals(shownert, (0 until viewert.adapter.count).map { viewert.adapter.getItem(it) })
        // The row view comes from the adapter, since nothing was laid out to click on.
        viewert.performItemClick(viewert.adapter.getView(0, null, viewert), 0, 0)
        return nextert(listert)
    }

    private fun nextert(activityert: Activity): Activity {
        val intentert: Intent = shadowOf(activityert).nextStartedActivity
        // Every forward step must also close the screen it leaves.
        assertTrue(activityert.isFinishing)
        // Class.forName returns a wildcard class, so the cast to an Activity class is unchecked.
        @Suppress("UNCHECKED_CAST")
        val classert = Class.forName(intentert.component!!.className) as Class<Activity>
        // The intent is passed in so the next screen gets the extras the previous one set.
        return Robolectric.buildActivity(classert, intentert).setup().get()
    }

    private fun textert(activityert: Activity, idert: Int) =
        activityert.findViewById<TextView>(idert).text.toString()
}
