/*
 * Shows ErtCommonDialog in both button layouts on one host activity and checks its title, message
 * and button texts. It checks that the listener gets the negative tap and then the positive tap,
 * in that order. A second dialog per layout, with no title or negative text and negHideert set,
 * must hide the negative button completely.
 */
package com.jaldetra.fasttrans.helpers

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.dialog_ert.ErtCommonDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** ErtCommonDialog in its two layouts: texts, a hidden button, listener calls. */
@RunWith(RobolectricTestRunner::class)
class ErtCommonDialogTest {
    @Test
    fun showsTextsAndCallsListenerert() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        for (landscape in listOf(false, true)) {
            val clicks = ArrayList<String>()
            // The message holds HTML tags, and the check below expects them removed from the shown
            // text.
            val dialog = ErtCommonDialog(activity, "Delete", "Delete <b>all</b> words?", "No", "Yes",
                buttonLandscapert = landscape)
            dialog.setListener(object : ErtCommonDialog.OnButtonClick {
                override fun onNegativeButtonClickert() { clicks.add("no") }
                override fun onPositiveButtonClickert() { clicks.add("yes") }
            })
            dialog.show()
            assertEquals("Delete", dialog.findViewById<TextView>(R.id.dilog_titleert).text.toString())
            assertEquals("Delete all words?", dialog.findViewById<TextView>(R.id.messageert).text.toString())
            dialog.findViewById<TextView>(R.id.negative_buttonert).run { assertEquals("No", text.toString()); performClick() }
            dialog.findViewById<TextView>(R.id.positive_buttonert).run { assertEquals("Yes", text.toString()); performClick() }
            // The list is fresh for each layout, so it holds only this pass's two taps, in tap
            // order.
            assertEquals(listOf("no", "yes"), clicks)

            val oneButton = ErtCommonDialog(activity, null, "Saved", null, "OK", negHideert = true, buttonLandscapert = landscape)
            oneButton.show()
            // GONE rather than INVISIBLE, so the hidden button takes no room in the layout.
            assertEquals(View.GONE, oneButton.findViewById<View>(R.id.negative_buttonert).visibility)
            assertEquals(View.VISIBLE, oneButton.findViewById<View>(R.id.positive_buttonert).visibility)
        }
    }
}
