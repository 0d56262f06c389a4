/*
 * Drives the dictionary translator screen through the language list screen it opens, in a
 * Robolectric sandbox. One controller for the translator screen is shared by every step of a test.
 * listert pauses and stops it while a list screen built from its own start intent does the picking
 * or downloading, then restarts and resumes it. Rows are found by their adapter position, taken as
 * a language's index in the translate library's language list. Tests check the labels, the
 * translated text, the input error, the stored positions and the delete dialog.
 */
package com.jaldetra.fasttrans.dictionary_ert

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.mlkit.nl.translate.TranslateLanguage
import com.jaldetra.fasttrans.ErtTestSupport.waitForert
import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.activity_ert.ErtAllDictonaryActivity
import com.jaldetra.fasttrans.activity_ert.ErtLanguageListActivity
import com.jaldetra.fasttrans.common_ert.ErtSharedPrefHelper
import com.jaldetra.fasttrans.fncadapter_ert.ErtLanguageAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The dictionary translator: languages picked and models downloaded in the list screen. */
@RunWith(RobolectricTestRunner::class)
class ErtAllDictonaryTest {
    /**
     * Used as adapter positions in the list screen, so they only match rows if that list is
     * ordered like getAllLanguages().
     */
    private val ENert = TranslateLanguage.getAllLanguages().indexOf("en")
    private val ESert = TranslateLanguage.getAllLanguages().indexOf("es")
    private val dictert = Robolectric.buildActivity(ErtAllDictonaryActivity::class.java)

    @Before
    fun setUpert() {
        // The helper's shared instance outlives a test in the sandbox: make it read this test's app.
        ErtSharedPrefHelper()
        dictert.setup()
    }

    @Test
    fun swapTranslatesBackert() {
        englishToSpanishert()
        typeert("good morning")
        // The translation is not read at once: waitForert keeps re-checking the target text until
        // it matches.
        waitForert { textert(R.id.targetTextert) == "buenos días" }
        dictert.get().findViewById<View>(R.id.swap_languageert).performClick()
        // apertium gives "buenos días" back as "good morning"
        waitForert { textert(R.id.targetTextert) == "good morning" }
        assertEquals("buenos días", textert(R.id.edtInputTextert))
        assertEquals("Spanish", textert(R.id.tvFirstLanguageert))
        assertEquals("English", textert(R.id.tvSecondLanguageert))
        // left and opened again, the screen swaps from the order its labels show
        dictert.pause().stop().destroy()
        val againert = Robolectric.buildActivity(ErtAllDictonaryActivity::class.java).setup().get()
        againert.findViewById<View>(R.id.swap_languageert).performClick()
        assertEquals("Spanish", againert.findViewById<TextView>(R.id.tvFirstLanguageert).text.toString())
        // viewModelSTEDert is reached through the class, not the instance, so its source language
        // is state that lives beyond one screen.
        assertEquals("Spanish", ErtAllDictonaryActivity.viewModelSTEDert!!.sourceLangert.value.toString())
    }

    @Test
    fun deleteAsksFirstert() {
        // The model must first be downloaded, because the delete icon is awaited as visible before
        // any delete is tried.
        listert(R.id.tvSecondLanguageert) { listScreenert ->
            rowert(listScreenert, ESert).ivDownloadert.performClick()
            waitForert { rowert(listScreenert, ESert).ivDeleteert.visibility == View.VISIBLE }
            // Cancel keeps the model, Ok removes it and the row offers the download again.
            for (buttonert in listOf(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE)) {
                rowert(listScreenert, ESert).ivDeleteert.performClick()
                // Each pass reads the newest dialog, which is the one this pass's tap just opened.
                val dialogert = ShadowAlertDialog.getLatestAlertDialog()
                assertEquals("Are you sure? You want to delete?", shadowOf(dialogert).message)
                dialogert.getButton(buttonert).performClick()
                // Runs the work the button click posted to the main thread before the next tap or
                // check.
                shadowOf(Looper.getMainLooper()).idle()
            }
            waitForert { rowert(listScreenert, ESert).ivDownloadert.visibility == View.VISIBLE }
            assertEquals(View.INVISIBLE, rowert(listScreenert, ESert).ivDeleteert.visibility)
        }
    }

    @Test
    fun missingModelShowsOnInputert() {
        pickert(R.id.tvFirstLanguageert, ENert)
        pickert(R.id.tvSecondLanguageert, ESert)
        assertEquals("English", textert(R.id.tvFirstLanguageert))
        assertEquals("Spanish", textert(R.id.tvSecondLanguageert))
        // -1 is the default when nothing is stored, so a match shows that the pick was saved under
        // these exact keys.
        assertEquals(ENert, ErtSharedPrefHelper.getInstance().getert("first_selected_language_position", -1))
        assertEquals(ESert, ErtSharedPrefHelper.getInstance().getert("second_selected_language_position", -1))
        typeert("good morning")
        val inputert = dictert.get().findViewById<EditText>(R.id.edtInputTextert)
        // No model was downloaded here, so the error is set later, not at once, and is awaited
        // until non-null.
        waitForert { inputert.error != null }
        assertEquals("Translation model not downloaded: es", inputert.error.toString())
        // On a failed translation the target keeps its in-progress text.
        assertEquals("Translating...", textert(R.id.targetTextert))
    }

    /** English first; Spanish second, downloaded through its row, which then offers delete. */
    private fun englishToSpanishert() {
        pickert(R.id.tvFirstLanguageert, ENert)
        listert(R.id.tvSecondLanguageert) { listScreenert ->
            rowert(listScreenert, ESert).ivDownloadert.performClick()
            waitForert { rowert(listScreenert, ESert).ivDeleteert.visibility == View.VISIBLE }
            assertEquals(View.INVISIBLE, rowert(listScreenert, ESert).ivDownloadert.visibility)
            rowert(listScreenert, ESert).tvLanguageNameert.performClick()
        }
    }

    /**
     * A pick must close the list screen by itself, or the translator would not be what the user
     * returns to.
     */
    private fun pickert(labelert: Int, positionert: Int) = listert(labelert) { listScreenert ->
        rowert(listScreenert, positionert).tvLanguageNameert.performClick()
        assertTrue(listScreenert.isFinishing)
    }

    /** Taps a language label, runs [inListert] on the list screen it opens, then returns. */
    private fun listert(labelert: Int, inListert: (ErtLanguageListActivity) -> Unit) {
        // The label tap only records a start intent in the sandbox. The intent is captured so the
        // list screen can be built with the same extras.
        dictert.get().findViewById<View>(labelert).performClick()
        val intentert = shadowOf(dictert.get()).nextStartedActivity
        // Pausing and stopping the translator, then restarting and resuming it, follows the order
        // Android uses while another screen covers it. Its onRestart and onResume therefore run
        // after the pick.
        dictert.pause().stop()
        inListert(Robolectric.buildActivity(ErtLanguageListActivity::class.java, intentert).setup().get())
        dictert.restart().resume()
        // Flushes the work posted on the main thread during the resume before the caller checks
        // labels.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun rowert(listert: ErtLanguageListActivity, positionert: Int): ErtLanguageAdapter.ViewHolder {
        val rcvert = listert.findViewById<RecyclerView>(R.id.rcvLanguageert)
        // RecyclerView only binds holders for laid-out rows. Without the scroll and idle,
        // findViewHolderForAdapterPosition would return null for a far row and the cast would
        // throw.
        rcvert.scrollToPosition(positionert)
        shadowOf(Looper.getMainLooper()).idle()
        return rcvert.findViewHolderForAdapterPosition(positionert) as ErtLanguageAdapter.ViewHolder
    }

    private fun typeert(textert: String) =
        dictert.get().findViewById<EditText>(R.id.edtInputTextert).setText(textert)

    private fun textert(idert: Int) = dictert.get().findViewById<TextView>(idert).text.toString()
}
