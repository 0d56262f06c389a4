/*
 * Shows a searchable list of words read through ErtDbHelperert.getHindiWordsert, and opens
 * ErtHindiWordActivity for the row the user taps. Loading runs in MyAsyncTask: onPreExecute shows
 * a progress dialog, doInBackground reads the words and builds an ArrayAdapter, and onPostExecute
 * attaches that adapter, keeps its Filter in filterert and filters by the current query. Query
 * changes go through filterert, so the safe calls skip them until loading has finished. The back
 * icon and the system back button both start ErtHomeActivity and finish this screen.
 */
package com.jaldetra.fasttrans.dictionary_ert

import android.annotation.SuppressLint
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

/**
 * The activity is its own query listener and row-click listener, so those callbacks work on the
 * fields set up in onCreate.
 */
class ErtHindiListActivity : AppCompatActivity(), SearchView.OnQueryTextListener, AdapterView.OnItemClickListener {
    var wordListert = ArrayList<String>()
    var listert: ListView? = null
    var sharedpreferencesert: SharedPreferences? = null
    var dbHelperert: ErtDbHelperert? = null
    var mAdViewert: AdView? = null
    var filterert: Filter? = null
    /**
     * Kept so onDestroy can reach the task's progress dialog.
     */
    var loadTaskert: MyAsyncTask? = null

    override fun onCreate(savedInstanceStateert: Bundle?) {
        super.onCreate(savedInstanceStateert)
        setContentView(R.layout.activity_hindi_list_ert)
        ErtAppUtils.backGroundColorert(this);
        sharedpreferencesert = getSharedPreferences("appinfo", Context.MODE_PRIVATE)

        listert = findViewById<ListView>(R.id.listViewert)
        val searchViewert = findViewById<SearchView>(R.id.searchViewert)
        // search_src_text is the SearchView's inner text field, and its typed text is made white.
        val searchTextView = searchViewert.findViewById<EditText>(R.id.search_src_text)
        searchTextView.setTextColor(Color.WHITE)
        setupSearchViewert()
        listert!!.onItemClickListener = this
        // The word list is read off the main thread; filterert and the adapter stay null until
        // onPostExecute has run, which then applies any query typed meanwhile.
        loadTaskert = MyAsyncTask(this)
        loadTaskert!!.execute()
        findViewById<ImageView>(R.id.ivBackert).setOnClickListener {
            val intent = Intent(applicationContext, ErtHomeActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    private fun setupSearchViewert() {
        val searchViewert = findViewById<SearchView>(R.id.searchViewert)
        searchViewert.setOnQueryTextListener(this)
    }

    override fun onQueryTextChange(newTextert: String): Boolean {
        // An empty query passes null, which makes an ArrayAdapter filter show the whole list
        // again, for example after "ab" is typed and then cleared.
        if (TextUtils.isEmpty(newTextert)) {
            filterert?.filter(null)
        } else {
            filterert?.filter(newTextert)
        }
        return true
    }

    override fun onQueryTextSubmit(queryert: String): Boolean {
        // Returning false leaves submit to the SearchView's default handling, since filtering
        // already runs on every change.
        return false
    }

    override fun onItemClick(parentert: AdapterView<*>, viewert: View, positionert: Int, idert: Long) {
        // The row comes from the adapter, so after filtering the position indexes the filtered
        // rows: with three matches, position 0 is the first match, not wordListert[0].
        val selectedert = parentert.getItemAtPosition(positionert) as String
        val intent = Intent(applicationContext, ErtHindiWordActivity::class.java)
        // The word is sent under the "getPos" key, which ErtHindiWordActivity reads back.
        intent.putExtra("getPos", selectedert)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out)
        finish()
    }

    @SuppressLint("StaticFieldLeak")
    inner class MyAsyncTask// Class constructor
        (var contextert: Context // Context to use within this AsyncTask
    ) : AsyncTask<String, Void, Any>() {
        var adapterert: ArrayAdapter<String>? = null
        var pdert: ProgressDialog? = null
        override fun onPreExecute() {
            // Initialize the ProgressDialog

            // 5th parameter is for "Cancelable"; cancelling the dialog closes the activity
            pdert = ProgressDialog.show(contextert, "Loading", "Wait", true, true)
            pdert!!.setOnCancelListener { this@ErtHindiListActivity.finish() }
        }

        override fun onPostExecute(resultert: Any?) {
            listert!!.adapter = adapterert
            filterert = adapterert!!.filter
            filterert!!.filter(findViewById<SearchView>(R.id.searchViewert).query)
            // The user can cancel the dialog before loading ends, so it is dismissed only while it
            // is still showing.
            if (pdert!!.isShowing) {
                pdert!!.dismiss()
            }
        }

        override fun doInBackground(vararg paramsert: String): Any? {
            // The database is opened and closed within this one background call, and its result
            // replaces wordListert.
            dbHelperert = ErtDbHelperert(applicationContext)
            dbHelperert!!.opendbert()
            wordListert = dbHelperert!!.getHindiWordsert()
            dbHelperert!!.closedbert()
            // The adapter is built on wordListert itself, and simple_list_item_1 with text1 shows
            // each word as one line.
            adapterert = ArrayAdapter(contextert, android.R.layout.simple_list_item_1, android.R.id.text1, wordListert)
            listert!!.isTextFilterEnabled = true
            return null
        }


    }

    override fun onBackPressed() {
        // The home screen is started fresh, because it finished itself when it opened this screen.
        startActivity(Intent(applicationContext, ErtHomeActivity::class.java))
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

    private fun loadAndDisplayBannerert() {
    }

}
