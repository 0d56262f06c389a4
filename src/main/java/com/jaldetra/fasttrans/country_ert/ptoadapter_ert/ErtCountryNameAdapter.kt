/*
 * Lists countries in a RecyclerView. Each row shows the name, "Capital - " followed by the
 * capital, and a flag image loaded from the country's flag URI. Tapping a row starts
 * ErtGetCountryDetailActivity with two extras: the country name and its first currency code. The
 * extra keys live in the holder's companion object, so the sender and the receiving activity share
 * them.
 */
package com.jaldetra.fasttrans.country_ert.ptoadapter_ert

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import com.makeramen.roundedimageview.RoundedImageView
import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.country_ert.Country
import com.jaldetra.fasttrans.country_ert.Currency
import com.jaldetra.fasttrans.country_ert.ErtGetCountryDetailActivity

class ErtCountryNameAdapter(
    val contextert: Context,
    private var CountryListert: List<Country>,
) : RecyclerView.Adapter<ErtCountryNameAdapter.CustomViewHolder>() {

    /**
     * Shared by every row. A click overwrites it just before it is sent, so it only holds the last
     * clicked row's code.
     */
    private var currencyCodeert: String = ""

    class CustomViewHolder(var viewert: View, var nameert: String? = null) : RecyclerView.ViewHolder(viewert) {
        init {
            viewert.setOnClickListener {
                val intent = Intent(this.viewert.context, ErtGetCountryDetailActivity::class.java)
                intent.putExtra(com.jaldetra.fasttrans.country_ert.ptoadapter_ert.ErtCountryNameAdapter.CustomViewHolder.country_nameert, this.nameert)
                intent.putExtra(com.jaldetra.fasttrans.country_ert.ptoadapter_ert.ErtCountryNameAdapter.CustomViewHolder.currency_codeert, currency_codeert)
                this.viewert.context.startActivity(intent)
            }
        }

        /**
         * Both keys are var, so reassigning one changes the key for every later intent.
         */
        companion object {
            /**
             * key and value pair country_name used to pass to ErtGetCountryDetailActivity
             */
            public var country_nameert: String = "name"

            public var currency_codeert = "currency_code"
        }
    }

    /**
     * to inflate the layout
     */
    override fun onCreateViewHolder(parentert: ViewGroup, viewTypeert: Int): CustomViewHolder {
        // The parent is passed with attachToRoot false. The row then gets the parent's layout
        // params, and RecyclerView attaches the view itself.
        val layoutInflaterert = LayoutInflater.from(contextert)

        val cellForRowert = layoutInflaterert.inflate(R.layout.country_name_layout_ert,
            parentert,
            false)
        return com.jaldetra.fasttrans.country_ert.ptoadapter_ert.ErtCountryNameAdapter.CustomViewHolder(cellForRowert)
    }

    /**
     * to count no. of items
     */
    override fun getItemCount(): Int {
        return CountryListert.size
    }

    /**
     * to inflate the data in each row
     */
    override fun onBindViewHolder(holderert: CustomViewHolder, positionert: Int) {
        // The name is read at bind time, so the click listener below sends the name of the row
        // bound at that moment.
        val nameert = CountryListert.get(positionert).nameert
        holderert.viewert.findViewById<TextView>(R.id.nameert)?.text = CountryListert[positionert].nameert
        holderert.viewert.findViewById<TextView>(R.id.capitalert)?.text = "Capital - " + CountryListert[positionert].capitalert

        val flag_imageViewert = holderert.viewert.findViewById<RoundedImageView>(R.id.flag_imageViewert)


        // Setting the listener replaces the one from the holder's init and any listener left from
        // an earlier position. A recycled view therefore opens the country it shows now.
        holderert.viewert.setOnClickListener {
            // Only the first currency is sent; none is sent when the list is empty or absent.
            currencyCodeert = CountryListert[positionert].currenciesert?.firstOrNull()?.codeert ?: ""

            val intent = Intent(holderert.viewert.context, ErtGetCountryDetailActivity::class.java)
            intent.putExtra(com.jaldetra.fasttrans.country_ert.ptoadapter_ert.ErtCountryNameAdapter.CustomViewHolder.country_nameert, nameert)
            intent.putExtra(com.jaldetra.fasttrans.country_ert.ptoadapter_ert.ErtCountryNameAdapter.CustomViewHolder.currency_codeert, currencyCodeert)
            holderert.viewert.context.startActivity(intent)
        }

        // The cast needs contextert to be an Activity or null. Any other Context type throws
        // ClassCastException here.
        GlideToVectorYou.justLoadImage(contextert as Activity?,
            Uri.parse(CountryListert[positionert].flagert),
            flag_imageViewert)

        // Stores the bound name on the holder, so the holder's nameert matches the row it now
        // shows.
        holderert.nameert = nameert
    }
}
