/*
 * Converts an entered amount from one currency to another, both chosen from spinners filled with
 * the CurrencyConverter library's currency list. onCreateView inflates the layout and passes it to
 * initViewsert, which sets up both spinners and wires every listener. The first spinner is
 * preselected from a currency code carried in the host activity's intent. The two position fields
 * are written by the spinner listeners and read by the swap button. Results arrive through a
 * callback that shows the formatted value, or clears the text on error.
 */
package com.jaldetra.fasttrans.country_ert.ptofragment_ert

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.country_ert.ptoadapter_ert.ErtCountryNameAdapter

import java.util.Currency

import kotlinx.android.synthetic.main.fragment_currency_conveter_ert.view.*

import vas.com.currencyconverter.CurrencyConverter

class ErtCurrencyConveterFragment : Fragment() {
    companion object {
        fun newInstance(): ErtCurrencyConveterFragment {
            return ErtCurrencyConveterFragment()
        }
    }

    /**
     * Last positions reported by the two spinner listeners; both start at 0, and the swap handler
     * reads them to exchange the selections.
     */
    var spinnerOnePositionert :Int = 0
    var spinnerTwoPositionert :Int = 0

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val rootView = inflater.inflate(R.layout.fragment_currency_conveter_ert, container, false)
        initViewsert(rootView)
        return rootView
    }

    private fun initViewsert(rootView: View) {
        // May be null when the intent lacks the extra; then nothing matches below and spinner1ert
        // keeps position 0.
        val currencycode = activity?.intent?.getStringExtra(ErtCountryNameAdapter.CustomViewHolder.currency_codeert)
        val currencyList : List<Currency> = CurrencyConverter.getCurrencyList()
        // Creating adapter for spinner
        val dataAdapter: ArrayAdapter<Currency> =
                ArrayAdapter(requireActivity(), R.layout.row_spinner_ert, currencyList)

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // attaching data adapter to spinner
        rootView.spinner1ert.adapter = dataAdapter
        // The loop does not break, so if several entries matched, the last one would stay
        // selected.
        for (i in currencyList.indices) {
            if (currencyList[i].currencyCode == currencycode) {
                rootView.spinner1ert.setSelection(i)
            }
        }
        // Both spinners share one adapter, so a position means the same currency in each, which
        // the swap relies on.
        rootView.spinner2ert.adapter = dataAdapter

        Share.dotvalidation(rootView.edtAmountert)
        rootView.btnConvert.setOnClickListener(View.OnClickListener {
            if (Share.validate(rootView.edtAmountert)) {
                // The text is parsed only after Share.validate accepted it.
                val amount : Double = rootView.edtAmountert.text.toString().toDouble()
                // Each selected Currency's toString supplies the source and target codes for the
                // conversion.
                CurrencyConverter.calculate(
                        amount,
                        rootView.spinner1ert.selectedItem.toString(),
                        rootView.spinner2ert.selectedItem.toString(),object :CurrencyConverter.Callback{
                            override fun onValueCalculated(result: Double, error: Exception?) {
                                if (error!=null){
                                    Log.e("-->","excepion->"+error.message)
                                    // On a failed conversion the error is only logged and any
                                    // earlier result is cleared.
                                    rootView.tvConvertedAmountert.text = ""
                                }else {
                                    // The target code is read from spinner2ert again when the
                                    // callback runs, to format the result.
                                    rootView.tvConvertedAmountert.text = CurrencyConverter.formatCurrencyValue(requireView().spinner2ert.selectedItem.toString(),result)
                                }
                            }

                        })
            }else{
                Toast.makeText(activity,"Please enter amount",Toast.LENGTH_SHORT).show()
            }
        }
        )

        rootView.ivConvert.setOnClickListener(View.OnClickListener {
            if (Share.validate(rootView.edtAmountert)) {
                // Exchanges the selections: with positions 3 and 7, spinner1ert moves to 7 and
                // spinner2ert to 3.
                rootView.spinner1ert.setSelection(spinnerTwoPositionert)
                rootView.spinner2ert.setSelection(spinnerOnePositionert)

                // The conversion then runs in the swapped direction, reusing the same amount.
                val amount : Double = rootView.edtAmountert.text.toString().toDouble()
                CurrencyConverter.calculate(
                        amount,
                        rootView.spinner1ert.selectedItem.toString(),
                        rootView.spinner2ert.selectedItem.toString(),object :CurrencyConverter.Callback{
                    override fun onValueCalculated(result: Double, error: Exception?) {
                        if (error!=null){
                            Log.e("-->","excepion->"+error.message)
                            rootView.tvConvertedAmountert.text = ""
                        }else {
                            rootView.tvConvertedAmountert.text = CurrencyConverter.formatCurrencyValue(requireView().spinner2ert.selectedItem.toString(),result)
                        }
                    }

                })
            }else{
                // Shown when validation fails; the spinners are not swapped in that case.
                Toast.makeText(activity,"Please enter amount",Toast.LENGTH_SHORT).show()
            }
        })


        rootView.spinner1ert.onItemSelectedListener = (object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {

            }

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                // Records the source position for a later swap.
                spinnerOnePositionert = position
            }
        })


        rootView.spinner2ert.onItemSelectedListener = (object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {

            }

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                // Records the target position for a later swap.
                spinnerTwoPositionert = position
            }
        })
    }
}
