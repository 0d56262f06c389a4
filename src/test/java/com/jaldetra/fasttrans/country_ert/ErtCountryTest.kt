/*
 * Exercises the country screens against ErtStubServer, which is started and stopped around each
 * test. The list loads from the server, a row click starts the details screen, and the Currency
 * tab converts an amount between two spinners. The helpers poll the main looper for rows, follow
 * the intent that a click records, and idle briefly so that spinner selections are reported before
 * a conversion. The tall h1200dp qualifier gives the RecyclerView room to lay out all six rows,
 * because the helpers read childCount, which counts only rows that are laid out.
 */
package com.jaldetra.fasttrans.country_ert

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.jaldetra.fasttrans.ErtTestSupport
import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.country_ert.ptoadapter_ert.ErtCountryNameAdapter
import com.jaldetra.fasttrans.stubserver.ErtStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Countries: the searchable list, a country's details and the currency converter. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ErtCountryTest {
    private lateinit var serverert: ErtStubServer

    @Before
    fun startert() {
        // A new server for each test, on the port that ERT_SERVER names.
        serverert = ErtTestSupport.stubServerert()
    }

    @After
    fun stopert() {
        serverert.stop()
    }

    /** The names in the list's rows, once it has loaded. */
    private fun ErtCountryMainActivity.namesert(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rv__list_nameert)
        // Rows appear only after the list request returns and posts back, so childCount is polled
        // until it is above zero.
        ErtTestSupport.waitForert { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.nameert).text.toString() }
    }

    /** Opens the countries screen, clicks the row of [name] and opens the details screen it starts. */
    private fun detailsOfert(name: String): ErtGetCountryDetailActivity {
        val main = Robolectric.buildActivity(ErtCountryMainActivity::class.java).setup().get()
        // A name that is not listed gives -1 here. getChildAt(-1) returns null, so the click below
        // then fails with a NullPointerException.
        val row = main.namesert().indexOf(name)
        main.findViewById<RecyclerView>(R.id.rv__list_nameert).getChildAt(row).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ErtGetCountryDetailActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(ErtGetCountryDetailActivity::class.java, intent).setup().get()
    }

    /** Selects the Currency tab of [details]. */
    private fun currencyTabert(details: ErtGetCountryDetailActivity): ErtGetCountryDetailActivity {
        // Tab index 1 is Currency. The idle lets the spinners it shows lay out.
        details.findViewById<TabLayout>(R.id.imagesVideosTabLayoutert).getTabAt(1)!!.select()
        idleert()
        return details
    }

    /** Lets the spinners lay out and report their selections. */
    private fun idleert() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun ErtGetCountryDetailActivity.textert(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Spinner.selectert(code: String) {
        // first throws NoSuchElementException when no item's text equals code.
        setSelection((0 until count).first { getItemAtPosition(it).toString() == code })
        idleert()
    }

    @Test
    fun listShowsAndFiltersTheCountriesert() {
        val main = Robolectric.buildActivity(ErtCountryMainActivity::class.java).setup().get()
        val all = listOf("Afghanistan", "Germany", "India", "Japan", "Spain", "United States of America")
        assertEquals(all, main.namesert())
        val search = main.findViewById<EditText>(R.id.svSearch)
        // "an" keeps the three names that contain it: Afghanistan, Germany and Japan. Clearing the
        // text brings back the full list of six.
        search.setText("an")
        assertEquals(listOf("Afghanistan", "Germany", "Japan"), main.namesert())
        search.setText("")
        assertEquals(all, main.namesert())
    }

    @Test
    fun rowOpensTheCountryDetailsert() {
        val details = detailsOfert("Afghanistan")
        val rows = details.findViewById<RecyclerView>(R.id.detail_viewert)
        ErtTestSupport.waitForert { rows.childCount > 0 }
        assertEquals("Afghanistan", details.textert(R.id.tvContryNameert))
        assertEquals("Kabul", details.textert(R.id.tvCapitalert))
        assertEquals("Asia", details.textert(R.id.tvRegionert))
        assertEquals("Afghan afghani(؋)", details.textert(R.id.tvCurrencyert))
        assertEquals("+93", details.textert(R.id.tvCallCodeert))
        // Each language goes on its own bullet line, in the order the data lists them.
        assertEquals("• Pashto\n• Uzbek\n• Turkmen", details.textert(R.id.tvLanguageert))
        // Coordinates show as Double text, so 33 appears as 33.0.
        assertEquals("33.0", details.textert(R.id.tvLatert))
        assertEquals("65.0", details.textert(R.id.tvLongert))
    }

    @Test
    fun countryWithoutCurrencyOpensItsDetailsert() {
        val main = Robolectric.buildActivity(ErtCountryMainActivity::class.java).setup().get()
        main.namesert()
        // rows as the service may send them: an empty currency list, or none; the service has no details for either
        val json = """[{"name":"Antarctica","flag":"","currencies":[]},{"name":"Bouvet Island","flag":""}]"""
        val list = main.findViewById<RecyclerView>(R.id.rv__list_nameert)
        // Gson leaves currencies null for Bouvet Island, which has no such field, and gives an
        // empty list for Antarctica. The adapter is swapped in directly, so these rows need no
        // list request.
        list.adapter = ErtCountryNameAdapter(main, Gson().fromJson(json, Array<Country>::class.java).toList())
        ErtTestSupport.waitForert { list.childCount == 2 }
        list.getChildAt(1).performClick()
        assertEquals("Bouvet Island", shadowOf(main).nextStartedActivity.getStringExtra("name"))
        list.getChildAt(0).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals("Antarctica", intent.getStringExtra("name"))
        // the failed detail request ends the loading
        val details = Robolectric.buildActivity(ErtGetCountryDetailActivity::class.java, intent).setup().get()
        // No details exist for Antarctica. The failed request is expected to hide the progress bar
        // within five seconds.
        ErtTestSupport.waitForert(5) { details.findViewById<ProgressBar>(R.id.mProgressBarert).visibility == View.GONE }
    }

    @Test
    fun currencyTabConvertsAndSwapsert() {
        val details = currencyTabert(detailsOfert("Germany"))
        // Germany's own currency is preselected in the first spinner.
        assertEquals("EUR", details.findViewById<Spinner>(R.id.spinner1ert).selectedItem.toString())
        details.findViewById<Spinner>(R.id.spinner2ert).selectert("USD")
        details.findViewById<EditText>(R.id.edtAmountert).setText("100")
        // 100 / 0.92 = 108.6956…, which is shown rounded to two places with the dollar sign as
        // $108.70.
        details.findViewById<View>(R.id.btnConvert).performClick()
        // 100 / 0.92 EUR per dollar
        assertEquals("$108.70", details.textert(R.id.tvConvertedAmountert))
        // swap exchanges the currencies and converts back
        details.findViewById<View>(R.id.ivConvert).performClick()
        // After the swap the conversion runs from USD to EUR: 100 x 0.92 = 92.00, shown with the
        // euro sign.
        assertEquals("USD", details.findViewById<Spinner>(R.id.spinner1ert).selectedItem.toString())
        assertEquals("EUR", details.findViewById<Spinner>(R.id.spinner2ert).selectedItem.toString())
        assertEquals("€92.00", details.textert(R.id.tvConvertedAmountert))
    }

    @Test
    fun emptyAmountAsksForOneert() {
        val details = currencyTabert(detailsOfert("Germany"))
        // With no amount entered, the convert button and the swap icon each show the same toast,
        // and the converted text stays empty.
        details.findViewById<View>(R.id.btnConvert).performClick()
        details.findViewById<View>(R.id.ivConvert).performClick()
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("Please enter amount", ShadowToast.getTextOfLatestToast())
        assertEquals("", details.textert(R.id.tvConvertedAmountert))
    }
}
