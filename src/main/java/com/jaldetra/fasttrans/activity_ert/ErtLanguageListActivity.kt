/*
 * Lists the languages held by ErtTranslateViewModel, and lets the user download, delete or pick
 * one as the first or second language. onCreate builds one false download flag per language, then
 * waits for availableModelsert to emit before it creates the adapter and hides the progress bar.
 * The adapter reports clicks back through onItemClickert, which dispatches on the clicked view's
 * id. Picking a name saves its position and text in ErtSharedPrefHelper and pushes both languages
 * into the static view model on ErtAllDictonaryActivity. It also sets that activity's isChangeert
 * to 1 and closes this screen. The launching intent must carry a "come_from" extra.
 */
package com.jaldetra.fasttrans.activity_ert

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.common_ert.ErtSharedPrefHelper
import com.jaldetra.fasttrans.fncadapter_ert.ErtLanguageAdapter
import com.jaldetra.fasttrans.model_ert.ErtcheckDownloadOrNot
import com.jaldetra.fasttrans.other_ert.ErtAppUtils
import com.jaldetra.fasttrans.viewmodel_ert.ErtTranslateViewModel

/**
 * This class is its own adapter click listener, so the adapter receives this activity twice: as
 * context and as listener.
 */
class ErtLanguageListActivity : AppCompatActivity(), ErtLanguageAdapter.ItemClickListener {
    private var languageDownloadListert: MutableList<String>? = null
    /**
     * Holds one flag per entry in availableLanguagesert, at the same index, handed to the adapter.
     */
    var mdownloadert: ArrayList<ErtcheckDownloadOrNot.download>? = null
    private var viewModelSTEDert: ErtTranslateViewModel? = null
    override fun onCreate(saveInstanceStateert: Bundle?) {
        super.onCreate(saveInstanceStateert)
        setContentView(R.layout.activity_language_list_ert)
        ErtAppUtils.backGroundColorert(this)
        languageDownloadListert = ArrayList<String>()
        mdownloadert = ArrayList<ErtcheckDownloadOrNot.download>()
        findViewById<TextView>(R.id.tvTitleert).text = resources.getText(R.string.all_language_translator)
        // Scoped to this activity's ViewModelStore, so the same instance survives configuration
        // changes of this screen.
        viewModelSTEDert = ViewModelProvider(this).get(ErtTranslateViewModel::class.java)
        // For example, 3 available languages yield 3 entries, each with download set to false.
        for (i in viewModelSTEDert!!.availableLanguagesert.indices) {
            val download = ErtcheckDownloadOrNot.download()
            download.setDownloadert(false)
            mdownloadert!!.add(download)
        }

        // The observer runs on every emission, rebuilding the layout manager and adapter from the
        // new model list. The mdownloadert flags are reused as they are, not rebuilt.
        viewModelSTEDert!!.availableModelsert
                .observe(this, { list ->
                    findViewById<RecyclerView>(R.id.rcvLanguageert).layoutManager = LinearLayoutManager(this)
                    findViewById<RecyclerView>(R.id.rcvLanguageert).adapter = ErtLanguageAdapter(this, viewModelSTEDert!!.availableLanguagesert, mdownloadert, this, list)
                    findViewById<ProgressBar>(R.id.pbert).visibility = View.GONE
                })

        findViewById<ImageView>(R.id.ivBackert).setOnClickListener {
            finish()
        }
    }

    /**
     * positionert indexes availableLanguagesert, the same list the adapter was built from.
     */
    override fun onItemClickert(positionert: Int, viewert: View) {
        when (viewert.id) {
            R.id.ivDeleteert -> showAlert(positionert)
            // Download goes straight to the view model with no confirmation, unlike delete.
            R.id.ivDownloadert -> if (viewModelSTEDert != null) viewModelSTEDert!!.downloadLanguageert(viewModelSTEDert!!.availableLanguagesert[positionert])
            R.id.tvLanguageNameert -> {
                // The `!!` throws if the extra is absent. "first_language" selects the first slot,
                // and any other value selects the second.
                if (intent.getStringExtra("come_from")!! == "first_language") {
                    ErtAllDictonaryActivity.isChangeert = 1
                    ErtSharedPrefHelper.getInstance()
                            .saveert("first_selected_language_position", positionert)
                    ErtSharedPrefHelper.getInstance()
                            .saveert("first_selected_language", viewModelSTEDert!!.availableLanguagesert[positionert].toString())
                    // Both languages are re-read from preferences, so a side never saved falls
                    // back to position 0. For example, picking position 5 as first with no second
                    // saved sets source to language 5 and target to language 0.
                    ErtAllDictonaryActivity.viewModelSTEDert!!.sourceLangert
                            .setValue(viewModelSTEDert!!.availableLanguagesert[ErtSharedPrefHelper.getInstance().getert("first_selected_language_position", 0)])
                    ErtAllDictonaryActivity.viewModelSTEDert!!.targetLangert
                            .setValue(viewModelSTEDert!!.availableLanguagesert[ErtSharedPrefHelper.getInstance().getert("second_selected_language_position", 0)])
                } else {
                    ErtAllDictonaryActivity.isChangeert = 1
                    ErtSharedPrefHelper.getInstance()
                            .saveert("second_selected_language_position", positionert)
                    ErtSharedPrefHelper.getInstance()
                            .saveert("second_selected_language", viewModelSTEDert!!.availableLanguagesert[positionert].toString())
                    // Same refresh as the first branch, so either pick updates source and target
                    // together.
                    ErtAllDictonaryActivity.viewModelSTEDert!!.sourceLangert
                            .setValue(viewModelSTEDert!!.availableLanguagesert[ErtSharedPrefHelper.getInstance().getert("first_selected_language_position", 0)])
                    ErtAllDictonaryActivity.viewModelSTEDert!!.targetLangert
                            .setValue(viewModelSTEDert!!.availableLanguagesert[ErtSharedPrefHelper.getInstance().getert("second_selected_language_position", 0)])
                    Log.e("position1", positionert.toString())
                }
                // Closes only after a name pick. Download and delete leave the list open.
                finish()
            }
        }
    }

    /**
     * Deletion happens only on Ok. Cancel dismisses the dialog with no change.
     */
    private fun showAlert(positionert: Int) {
        val builder = AlertDialog.Builder(this)
        // setCancelable(false) stops back presses and outside taps from dismissing the dialog, so
        // the user must choose Ok or Cancel.
        builder.setMessage("Are you sure? You want to delete?").setCancelable(false)
                .setPositiveButton("Ok") { dialog, which -> if (viewModelSTEDert != null) viewModelSTEDert!!.deleteLanguageert(viewModelSTEDert!!.availableLanguagesert[positionert]) }
                .setNegativeButton("Cancel") { dialog, which -> dialog.cancel() }

        val alert = builder.create()
        alert.setTitle("Language")
        alert.show()
    }
}
