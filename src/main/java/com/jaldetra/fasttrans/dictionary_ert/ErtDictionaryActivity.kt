/*
 * Shows a searchable list of English words read from a database and opens a word screen for the
 * one tapped. MyAsyncTask shows a progress dialog, reads the words on a worker thread and builds
 * an ArrayAdapter, then attaches it and stores its filter in filterert. Search text changes run
 * through filterert, which stays null until loading finishes. Back, the back icon and picking a
 * word all leave this screen with a fade, and only back and the back icon return home.
 */
package com.jaldetra.fasttrans.dictionary_ert

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Filter
import android.widget.ImageView
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import com.google.android.gms.ads.AdView
import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.other_ert.ErtAppUtils

class ErtDictionaryActivity : AppCompatActivity(),
    SearchView.OnQueryTextListener,
    AdapterView.OnItemClickListener {

    /**
     * This is the adapter's filter, and it stays null until onPostExecute runs.
     */
    var filterert: Filter? = null
    var listert: ListView? = null
    var dbHelperert: ErtDbHelperert? = null
    var wordListert = ArrayList<String>()
    var sharedpreferencesert: SharedPreferences? = null
    var mAdViewert: AdView? = null
    var loadTaskert: MyAsyncTask? = null

    override fun onCreate(savedInstanceStateert: Bundle?) {
        super.onCreate(savedInstanceStateert)
        setContentView(R.layout.activity_dictionary_ert)
        ErtAppUtils.backGroundColorert(this)

        sharedpreferencesert = getSharedPreferences("appinfo", Context.MODE_PRIVATE)
        listert = findViewById<ListView>(R.id.listViewert)
        val searchViewert: SearchView = findViewById(R.id.searchViewert)
        // search_src_text is the SearchView's inner text field, and it is recoloured white so the
        // query can be read.
        val searchPlateup = searchViewert.findViewById<EditText>(R.id.search_src_text)
        searchPlateup.setTextColor(Color.WHITE)
        setupSearchViewert()
        listert!!.onItemClickListener = this
        // The task is kept in a field so onDestroy can reach its progress dialog.
        loadTaskert = MyAsyncTask(this)
        loadTaskert!!.execute()
        // The back icon does the same as onBackPressed: it starts home and finishes this screen
        // instead of popping the back stack.
        findViewById<ImageView>(R.id.ivBackert).setOnClickListener {
            startActivity(Intent(applicationContext, ErtHomeActivity::class.java))
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            finish()
        }
    }

    private fun setupSearchViewert() {

        val searchView_Forms = findViewById<SearchView>(R.id.searchViewert)
        searchView_Forms.setOnQueryTextListener(this)

    }

    /**
     * Filtering already happens on every text change, so submit adds nothing, and returning false
     * leaves the SearchView's default handling in place.
     */
    override fun onQueryTextSubmit(queryert: String): Boolean = false

    /**
     * filterert is set only in onPostExecute, so a query typed before loading finishes is applied
     * there. A null constraint restores the full list.
     */
    override fun onQueryTextChange(newTextert: String): Boolean {
        if (TextUtils.isEmpty(newTextert)) {
            filterert?.filter(null)
        } else {
            filterert?.filter(newTextert)
        }
        return true
    }

    override fun onItemClick(parentert: AdapterView<*>, viewert: View, positionert: Int, idert: Long) {
        // The item comes from the filtered adapter, so the chosen word itself, not an index into
        // wordListert, travels under "getPos".
        val selectedWordert = parentert.getItemAtPosition(positionert) as String
        val intent = Intent(applicationContext, ErtWordActivity::class.java)
        intent.putExtra("getPos", selectedWordert)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    override fun onBackPressed() {
        startActivity(Intent(applicationContext, ErtHomeActivity::class.java))
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // A list still loading takes its progress dialog down with the screen.
        loadTaskert?.pdert?.dismiss()
        super.onDestroy()
    }

    /**
     * As an inner class the task writes straight into the activity's fields. onPreExecute runs on
     * the UI thread, then doInBackground, then onPostExecute back on the UI thread.
     */
    inner class MyAsyncTask(var contextert: Context) : AsyncTask<String?, Void, Any>() {
        var pdert: ProgressDialog? = null
        var adapter: ArrayAdapter<String>? = null
        override fun onPreExecute() {
            // The dialog is indeterminate and cancelable, so the user can cancel it with back.
            pdert = ProgressDialog.show(contextert, "Loading", "Wait", true, true)
            // Cancelling during the load closes the whole screen rather than leaving an empty
            // list.
            pdert!!.setOnCancelListener { finish() }
        }

        override fun onPostExecute(resultert: Any?) {
            listert!!.adapter = adapter
            filterert = adapter!!.filter
            // Reapplying the current query covers text typed during loading; an empty query makes
            // ArrayAdapter's filter show every word.
            filterert!!.filter(findViewById<SearchView>(R.id.searchViewert).query)
            // The check skips dismissing a dialog that the user has already cancelled.
            if (pdert!!.isShowing) {
                pdert!!.dismiss()
            }
        }

        /**
         * The database is opened, read and closed within this call, so no connection outlives the
         * load.
         */
        override fun doInBackground(vararg paramsert: String?): Any? {
            dbHelperert = ErtDbHelperert(applicationContext)
            dbHelperert!!.opendbert()
            wordListert = dbHelperert!!.getEnglishWordsert()
            dbHelperert!!.closedbert()
            // The adapter wraps the wordListert list returned by getEnglishWordsert.
            adapter = ArrayAdapter(
                contextert,
                android.R.layout.simple_list_item_1, android.R.id.text1, wordListert
            )
            listert!!.isTextFilterEnabled = true
            // The result is ignored, because onPostExecute reads the adapter field instead.
            return null
        }

    }

    private fun loadAndDisplayBannerert() {
    }


}
