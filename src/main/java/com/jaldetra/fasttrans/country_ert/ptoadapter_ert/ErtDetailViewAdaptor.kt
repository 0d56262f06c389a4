/*
 * RecyclerView adapter that shows one detail card per Country in the given list, filling each
 * card's text views from that country's fields. onBindViewHolder turns list-valued fields
 * (timezones, currencies, calling codes, languages) into multi-line text, with a bullet per entry
 * when there are several. It then loads the flag through GlideToVectorYou. Every card shows the
 * same countryNameert string passed to the constructor, not a name taken from the list item.
 */
package com.jaldetra.fasttrans.country_ert.ptoadapter_ert

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.country_ert.Country
import com.jaldetra.fasttrans.country_ert.Currency
import com.jaldetra.fasttrans.country_ert.Language

class ErtDetailViewAdaptor(
    var contextert: Context,
    var CountryListert: List<Country>,
    var countryNameert: String
) : RecyclerView.Adapter<ErtDetailViewAdaptor.ViewHolder>() {
    /**
     * Looks up all views once when the holder is created, so binding only sets values on the
     * stored references.
     */
    class ViewHolder(viewert: View) : RecyclerView.ViewHolder(viewert) {
        var image: ImageView = viewert.findViewById(R.id.flagimageViewert)
        var countryName: TextView = viewert.findViewById(R.id.tvContryNameert)
        var capital: TextView = viewert.findViewById(R.id.tvCapitalert)
        var region: TextView = viewert.findViewById(R.id.tvRegionert)
        var subregion: TextView = viewert.findViewById(R.id.tvSubRegionert)
        var timezones: TextView = viewert.findViewById(R.id.tvTimeZoneert)
        var currency: TextView = viewert.findViewById(R.id.tvCurrencyert)
        var callingCodes: TextView = viewert.findViewById(R.id.tvCallCodeert)
        var population: TextView = viewert.findViewById(R.id.tvPopulationert)
        var area: TextView = viewert.findViewById(R.id.tvAreaert)
        var lat: TextView = viewert.findViewById(R.id.tvLatert)
        var lng: TextView = viewert.findViewById(R.id.tvLongert)
        var langName: TextView = viewert.findViewById(R.id.tvLanguageert)
    }

    override fun onCreateViewHolder(parentert: ViewGroup, viewTypeert: Int): ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(contextert)
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        val view: View =
            layoutInflater.inflate(R.layout.detail_layout_new_ert, parentert, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return CountryListert.size
    }

    override fun onBindViewHolder(holderert: ViewHolder, positionert: Int) {
        holderert.capital.setText(CountryListert.get(positionert).capitalert)
        holderert.region.setText(CountryListert.get(positionert).regionert)
        holderert.subregion.setText(CountryListert.get(positionert).subregionert)
        holderert.population.setText(CountryListert.get(positionert).populationert.toString())
        holderert.area.setText(CountryListert.get(positionert).areaert.toString())

        var timezoneListert: List<String> = CountryListert.get(positionert).timezonesert
        // An empty timezone list shows fallback text instead of a blank field.
        if (timezoneListert.isEmpty()) {
            var emptyStr: String = "Timezone Not Available"
            holderert.timezones.setText(emptyStr.trim())
        } else {
            // The text starts with "\n", and trim() later strips leading and trailing newlines;
            // for example ["UTC+01:00","UTC+02:00"] ends up as "• UTC+01:00\n• UTC+02:00", while a
            // single zone gets no bullet.
            var zonesTextert: String = "\n"
            if (timezoneListert.size == 1) {
                zonesTextert = zonesTextert + "" + timezoneListert[0]
            } else {
                for (element in timezoneListert) {
                    zonesTextert = zonesTextert + "\u2022" + " " + element
                    zonesTextert += "\n"
                }
            }
            holderert.timezones.setText(zonesTextert.trim())
        }


        // orEmpty() turns a null currency list into an empty one, which skips the loop and leaves
        // "\n", trimmed to an empty string.
        var currencyert: List<Currency> = CountryListert.get(positionert).currenciesert.orEmpty()
        var currencyStr = "\n"
        if (currencyert.size == 1) {
            // A single currency named Euro with symbol € is shown as "Euro(€)", without a bullet.
            currencyStr = currencyStr + currencyert[0].nameert + "(" + currencyert[0].symbolert + ")"
            currencyStr += "\n"
        } else {
            for (currencyItem in currencyert) {
                currencyStr = currencyStr + "\u2022" + " " +currencyItem.nameert + "(" + currencyItem.symbolert + ")"
                currencyStr += "\n"
            }
        }
        holderert.currency.setText(currencyStr.trim())


        val callingCodes: List<String> = CountryListert.get(positionert).callingCodesert
        if (callingCodes.isEmpty()) {
            holderert.callingCodes.setText(" Calling Codes Not Available".trim())
        } else {
            // Each code gets a "+" prefix on its own line, so ["1","44"] becomes "+1\n+44" after
            // trimming the last newline.
            var callingCodesTextert = ""
            for (callingCodeert in callingCodes) {
                callingCodesTextert += "+"
                callingCodesTextert += callingCodeert
                callingCodesTextert += "\n"

            }
            holderert.callingCodes.setText(callingCodesTextert.trim())
        }


        // Index 0 is shown as latitude and index 1 as longitude, so a non-empty list must hold
        // both values.
        var latLngListert: List<Double> = CountryListert.get(positionert).latlngert
        if (latLngListert.isEmpty()) {
            var notAvailableert: String = "Not Available"
            holderert.lat.setText(notAvailableert)
            holderert.lng.setText(notAvailableert)
        } else {
            var latvalue: String = latLngListert[0].toString()
            var lngValue: String = latLngListert[1].toString()
            holderert.lat.setText(latvalue)
            holderert.lng.setText(lngValue)
        }


        var languagesList: List<Language> = CountryListert.get(positionert).languagesert
        // Languages have no fallback text, so an empty list leaves the field blank.
        var languageStr = ""
        if (languagesList.size == 1) {
            languageStr = languageStr + "" + languagesList[0].nameert
        } else {
            for (element in languagesList) {
                languageStr = languageStr + "\u2022" + " " + element.nameert
                languageStr += "\n"
            }
        }
        holderert.langName.setText(languageStr.trim())
        // The same constructor-supplied name is written into every row, whatever the position.
        holderert.countryName.setText(countryNameert)
        var urlert: String = CountryListert.get(positionert).flagert
        var flagUri = Uri.parse(urlert)
        // The cast throws unless contextert is an Activity or null, so the adapter expects to be
        // built with an Activity context.
        GlideToVectorYou.justLoadImage(contextert as Activity?, flagUri, holderert.image);
    }
}
