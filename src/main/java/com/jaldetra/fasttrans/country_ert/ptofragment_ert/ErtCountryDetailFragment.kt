/*
 * Shows the details of one country chosen on a previous screen. The country name comes from the
 * host activity's intent, and a Retrofit service built on the RxJava 2 call adapter fetches
 * matching countries by that name. The fetch runs on the I/O scheduler, and its result is
 * delivered on the main thread. There it hides the spinner and fills a RecyclerView through
 * ErtDetailViewAdaptor. The subscription is kept in a field so that onDestroyView can cancel it.
 */
package com.jaldetra.fasttrans.country_ert.ptofragment_ert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.common_ert.ErtConstants
import com.jaldetra.fasttrans.country_ert.Country
import com.jaldetra.fasttrans.country_ert.INetworkAPI_detail
import com.jaldetra.fasttrans.country_ert.ptoadapter_ert.ErtCountryNameAdapter
import com.jaldetra.fasttrans.country_ert.ptoadapter_ert.ErtDetailViewAdaptor
import com.jaldetra.fasttrans.country_ert.ptoadapter_ert.ErtTabsPagerAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ErtCountryDetailFragment : Fragment() {
    internal lateinit var adapterert: ErtTabsPagerAdapter;
    private lateinit var layoutManagerert: RecyclerView.LayoutManager
    /**
     * Set only by initert and cleared by onDestroyView, so it always holds the subscription for
     * the current view.
     */
    private var requestert: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        val rootViewert: View = inflater.inflate(R.layout.fragment_country_detail_ert, container, false)

        initert(rootViewert);
        return rootViewert
    }

    private fun initert(view: View) {
        // The name is read from the activity's intent, not from fragment arguments, so the
        // fragment depends on the activity that hosts it.
        val countryNameert = activity?.intent?.getStringExtra(ErtCountryNameAdapter.CustomViewHolder.country_nameert)

        // A new Retrofit instance is built on each view creation, with "v2/name/" appended to
        // whatever ErtConstants.hostert returns.
        val retrofitert = Retrofit.Builder()
            .baseUrl(ErtConstants.hostert("https://restcountries.com/") + "v2/name/")
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        val detail_apiert = retrofitert.create(INetworkAPI_detail::class.java)

        // If the intent carries no name, the !! throws here, before any request is sent or the
        // spinner is hidden.
        requestert = detail_apiert.getAllCountryByNameert(countryNameert!!, "true")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { countriesert: List<Country> ->
                val progressBarert: ProgressBar = view.findViewById(R.id.mProgressBarert)
                // The progress bar is hidden when a response succeeds, or by the error handler below.
                progressBarert.visibility =View.GONE;
                // The layout manager is created only when data arrives, so the lateinit field
                // stays unset until the first success.
                layoutManagerert = LinearLayoutManager(activity);

                val recyclerView: RecyclerView = view.findViewById(R.id.detail_viewert)
                recyclerView.layoutManager = layoutManagerert

                // The adapter receives the full response list and the requested name, so it can
                // pick what to show among several matches.
                view.findViewById<RecyclerView>(R.id.detail_viewert).adapter = ErtDetailViewAdaptor(requireActivity(),countriesert,countryNameert);
            }) { view.findViewById<ProgressBar>(R.id.mProgressBarert).visibility = View.GONE }
    }

    override fun onDestroyView() {
        // A response arriving after the view is gone is dropped; a new view requests again.
        requestert?.dispose()
        super.onDestroyView()
    }
    companion object {
        /**
         * Takes no arguments, because the country name arrives through the activity intent
         * instead.
         */
        fun newInstanceert() = ErtCountryDetailFragment()
    }
}
