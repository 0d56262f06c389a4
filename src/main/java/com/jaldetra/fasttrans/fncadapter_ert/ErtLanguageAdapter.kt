/*
 * Fills RecyclerView rows for translation languages, each with a name, a download icon, a delete
 * icon, a progress bar and a selected tick. It reads three inputs by the same row position:
 * listDataert for the languages, mdownloadert for per-row downloading flags, and
 * languageDownloadListert for the codes already downloaded. Binding picks the icons by whether the
 * row's code is downloaded, the tick by matching the two stored selected languages, and the
 * progress bar by the flag. Taps on the name, download and delete views all reach one
 * ItemClickListener with the position and the tapped view.
 */
package com.jaldetra.fasttrans.fncadapter_ert

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.common_ert.ErtSharedPrefHelper
import com.jaldetra.fasttrans.model_ert.ErtcheckDownloadOrNot
import com.jaldetra.fasttrans.viewmodel_ert.ErtTranslateViewModel

/**
 * The click listener and the downloaded-code list are received here and copied into fields by the
 * init block.
 */
class ErtLanguageAdapter(
    val contextert: Context, private var listDataert: List<ErtTranslateViewModel.Language>,
    var mdownloadert: List<ErtcheckDownloadOrNot.download>?,
    onItemClickListenerert: ItemClickListener, languageDownloadListert: List<String>
) :
    RecyclerView.Adapter<ErtLanguageAdapter.ViewHolder>() {
    private val onItemClickListenerert: ItemClickListener
    private var languageDownloadListert: List<String>
    /**
     * Looks up the row's five child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    class ViewHolder(itemViewert: View) : RecyclerView.ViewHolder(itemViewert) {
        val tvLanguageNameert: TextView
        val ivDownloadert: ImageView
        val ivSelectedert: ImageView
        val ivDeleteert: ImageView
        val pbert: ProgressBar

        init {
            tvLanguageNameert = itemViewert.findViewById(R.id.tvLanguageNameert)
            ivDownloadert = itemViewert.findViewById(R.id.ivDownloadert)
            ivSelectedert = itemViewert.findViewById<ImageView>(R.id.ivSelectedert)
            ivDeleteert = itemViewert.findViewById<ImageView>(R.id.ivDeleteert)
            pbert = itemViewert.findViewById<ProgressBar>(R.id.pbert)
        }
    }


    /**
     * The count comes only from listDataert, but binding also indexes mdownloadert by position, so
     * that list must have at least as many entries.
     */
    override fun getItemCount(): Int {
        return listDataert.size
    }

    /**
     * positionert is captured by the click listeners below, so each listener reports the position
     * the row had when it was bound.
     */
    override fun onBindViewHolder(holderert: ViewHolder, @SuppressLint("RecyclerView") positionert: Int) {
        val isDownloadingert: Boolean
        // Downloaded row: the delete icon replaces the download icon, and the flag is cleared so
        // the check further down keeps the bar hidden.
        if (languageDownloadListert.contains(listDataert[positionert].getCodeert())) {
            holderert.ivDownloadert.visibility = View.INVISIBLE
            holderert.ivDeleteert.visibility = View.VISIBLE
            holderert.pbert.visibility = View.GONE
            mdownloadert!![positionert].setDownloadert(false)
        } else {
            holderert.ivDownloadert.visibility = View.VISIBLE
            holderert.ivDeleteert.visibility = View.INVISIBLE
            // This visibility is overridden further down by the downloading flag, which alone
            // decides whether the bar shows.
            holderert.pbert.visibility = View.VISIBLE
        }
        // Matches the language's display text against both stored selections; the "" default means
        // a row is ticked without a stored value only if its text is empty.
        if (ErtSharedPrefHelper.Companion.getInstance()
                .getert("first_selected_language", "") == listDataert[positionert].toString()
            || (ErtSharedPrefHelper.Companion.getInstance()
                .getert(
                    "second_selected_language",
                    ""
                ) == listDataert[positionert].toString())
        ) {
            holderert.ivSelectedert.visibility = View.VISIBLE
        } else {
            holderert.ivSelectedert.visibility = View.INVISIBLE
        }
        holderert.tvLanguageNameert.text = listDataert[positionert].toString()
        holderert.tvLanguageNameert.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                // The name, download and delete taps share one callback; the caller tells them
                // apart by the view passed.
                onItemClickListenerert.onItemClickert(positionert, holderert.tvLanguageNameert)
            }

        })
        // Both !! require mdownloadert and this entry's flag to be non-null.
        isDownloadingert = mdownloadert!![positionert].isDownloadert()!!
        if (isDownloadingert == true) {
            holderert.pbert.visibility = View.VISIBLE
        } else {
            holderert.pbert.visibility = View.GONE
        }
        holderert.ivDownloadert.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                onItemClickListenerert.onItemClickert(positionert, holderert.ivDownloadert)
                // Marks the row as downloading and rebinds it; for a code not yet downloaded the
                // flag becomes true, so the progress bar shows.
                mdownloadert!![positionert].setDownloadert(true)
                notifyItemChanged(positionert)
            }

        })
        holderert.ivDeleteert.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                onItemClickListenerert.onItemClickert(positionert, holderert.ivDeleteert)
                // Only clears the flag; the row is redrawn when the caller updates or rebinds it.
                mdownloadert!![positionert].setDownloadert(false)
            }

        })
        // Stores the bound position on the row view.
        holderert.itemView.tag = positionert
    }


    override fun onCreateViewHolder(parentert: ViewGroup, viewTypeert: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return ViewHolder(LayoutInflater.from(parentert.context).inflate(R.layout.row_language_ert, parentert, false))
    }

    /**
     * The caller handles all row taps; viewert tells which part of the row was tapped.
     */
    interface ItemClickListener {
        fun onItemClickert(positionert: Int, viewert: View)
    }

    init {
        this.onItemClickListenerert = onItemClickListenerert
        this.languageDownloadListert = languageDownloadListert
    }
}
