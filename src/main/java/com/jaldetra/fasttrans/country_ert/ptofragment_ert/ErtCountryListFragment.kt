/*
 * Lists all countries from a REST service and filters them as the user types. On success, the
 * response fills a RecyclerView through ErtCountryNameAdapter, and its elements are copied into
 * countriesert. The search field's TextWatcher matches each change against that copy. It rebuilds
 * displayListert and installs a new adapter over it. Filtering only has data after the first
 * response arrives, and every new view sends a new request.
 */
package com.jaldetra.fasttrans.country_ert.ptofragment_ert

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.common_ert.ErtConstants
import com.jaldetra.fasttrans.country_ert.Country
import com.jaldetra.fasttrans.country_ert.INetworkAPI
import com.jaldetra.fasttrans.country_ert.ptoadapter_ert.ErtCountryNameAdapter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ErtCountryListFragment : Fragment() {
    private lateinit var layoutManagerert: RecyclerView.LayoutManager
    /**
     * The full list from the last response is the source for every filter pass and is never
     * changed by typing.
     */
    var countriesert: MutableList<Country> = ArrayList<Country>()
    /**
     * One list object is reused for each filter result, cleared and refilled on every text change
     * and handed to the new adapter.
     */
    var displayListert: MutableList<Country> = ArrayList<Country>()

    override fun onCreateView(
        inflaterert: LayoutInflater,
        containerert: ViewGroup?,
        savedInstanceStateert: Bundle?
    ): View {
        val rootViewert: View = inflaterert.inflate(R.layout.fragment_country_list_ert, containerert, false)

        inItert(rootViewert);

        return rootViewert
    }

    private fun inItert(viewert: View) {
        // The watcher is attached right after the request is started, so typing before the
        // response arrives filters an empty countriesert.
        var searchEditTextert: EditText = viewert.findViewById(R.id.svSearch)


        val retrofitert = Retrofit.Builder()
            .baseUrl(ErtConstants.hostert("https://restcountries.com/") + "v2/")
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        // getAllPostsert has no parameters, so each view creation fetches the whole set and
        // filters it locally.
        val networkAPIert = retrofitert.create(INetworkAPI::class.java)
        val allPostsert: Observable<List<Country>> = networkAPIert.getAllPostsert()
        try {
            // Retrofit sends the request when this subscribes. The call runs on the shared I/O
            // scheduler and the consumer on the main thread. Errors hide the spinner and leave the
            // list empty. The outer catch covers only exceptions thrown by subscribe itself.
            allPostsert.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    Consumer { list: List<Country> ->
                        try {
                            // requireView throws if the view has been destroyed before the
                            // response arrives, and control then passes to the catch below.
                            val progressBarert: ProgressBar = requireView().findViewById(R.id.mProgressBarert)
                            progressBarert.visibility = View.GONE;
                            layoutManagerert = LinearLayoutManager(requireContext());
                            requireView().findViewById<RecyclerView>(R.id.rv__list_nameert)
                                .layoutManager = layoutManagerert;
                            requireView().findViewById<RecyclerView>(R.id.rv__list_nameert)
                                .adapter = ErtCountryNameAdapter(requireContext(), list);


                            // Until this copy runs, typing filters an empty list and shows
                            // nothing. A recreated view requests again, so the old copy goes.
                            countriesert.clear()
                            // The elements are copied into the field's own list, so later
                            // filtering does not depend on the response list object.
                            for(listElemert in list)
                            {

                                countriesert.add(listElemert)

                            }


                        }
                        catch (e:Exception)
                        {

                            val progressBarert: ProgressBar = requireView().findViewById(R.id.mProgressBarert)
                            progressBarert.visibility = View.GONE;

                        }
                    }
                ) { viewert.findViewById<ProgressBar>(R.id.mProgressBarert).visibility = View.GONE }
        } catch (e: Exception) {
        }

        searchEditTextert.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(sert: CharSequence, startert: Int, countert: Int, afterert: Int)
            {

            }
            override fun onTextChanged(
                sertert: CharSequence,
                startert: Int,
                beforeert: Int,
                countert: Int
            ) {

                // Clearing first makes each pass start fresh, so results never pile up across
                // keystrokes.
                displayListert.clear()
                // An empty query restores the complete list, for example after the user deletes
                // the last character.
                if (sertert.toString().isNotEmpty()) {
                    // Both sides are lowercased, so the match ignores case: "LAND" becomes "land"
                    // and matches "Finland" and "Iceland" as substrings.
                    val searchTextert: String = sertert.toString().lowercase(Locale.ROOT)
                    for (country in countriesert) {
                        // Locale.ROOT keeps lowercasing the same on every device, so locales with
                        // special casing rules, such as Turkish dotted and dotless i, do not
                        // change the matches.
                        val countryNameert: String = country.nameert.lowercase(Locale.ROOT)
                        if (countryNameert.contains(searchTextert)) {
                            Log.d("TAG",country.nameert);
                            displayListert.add(country)
                        }
                    }
                }
                else
                {
                    displayListert.addAll(countriesert)
                }

                // Each change installs a new adapter over displayListert, so the list shows the
                // current filter result. The !! throws if the fragment has no view when text
                // changes.
                view!!.findViewById<RecyclerView>(R.id.rv__list_nameert).adapter = ErtCountryNameAdapter(requireContext(),displayListert)
                view!!.findViewById<RecyclerView>(R.id.rv__list_nameert).adapter?.notifyDataSetChanged()

            }

            override fun afterTextChanged(sert: Editable)
            {

            }
        })
    }
    companion object
    {
        // Builds a fragment with no arguments, because all data comes from the network request.
        fun newInstanceert() = ErtCountryListFragment()
    }
}
