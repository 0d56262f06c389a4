/*
 * Translation screen. Each edit of the input posts its text to ErtTranslateViewModel, and an
 * observer on translatedTextert shows the result or puts the error on the input. Tapping a
 * language label opens ErtLanguageListActivity. onResume reloads both labels from
 * ErtSharedPrefHelper and resets the swap flag, so swapping starts again from stored order. The
 * views, flag and view model live in companion fields, which each onCreate overwrites.
 */
package com.jaldetra.fasttrans.activity_ert

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.common_ert.ErtSharedPrefHelper
import com.jaldetra.fasttrans.other_ert.ErtAppUtils
import com.jaldetra.fasttrans.stpnfncmakads_ert.interfaces_ert.ErtadmobCloseEvent
import com.jaldetra.fasttrans.stpnfncmakads_ert.main_ert.ErtAdsGlobalClassEveryTime
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtCommon
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtMyPreferenceManager
import com.jaldetra.fasttrans.viewmodel_ert.ErtTranslateViewModel

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class ErtAllDictonaryActivity : Hilt_ErtAllDictonaryActivity() {

    /**
     * Filled by Hilt before onResume reads gBannerIDert from it for the banner.
     */
    @Inject
    lateinit var myPreferenceManagerert: ErtMyPreferenceManager
    /**
     * Holds the latest successful translation, and a swap copies it into the input so it becomes
     * the new source. It starts empty, so a swap before any result clears the input.
     */
    var lastTranslationert = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_dictonary_ert)
        ErtAppUtils.backGroundColorert(this)
        edtInputTextert = findViewById(R.id.edtInputTextert)
        tvFirstLanguageert = findViewById(R.id.tvFirstLanguageert)
        tvSecondLanguageert = findViewById(R.id.tvSecondLanguageert)
        viewModelSTEDert = ViewModelProvider(this).get(ErtTranslateViewModel::class.java)
        // The two label handlers differ only in the come_from extra, which marks which label was
        // tapped.
        tvFirstLanguageert?.setOnClickListener {
            val intent = Intent(this@ErtAllDictonaryActivity, ErtLanguageListActivity::class.java)
            intent.putExtra("come_from", "first_language")
            startActivity(intent)

        }
        tvSecondLanguageert?.setOnClickListener {
            val intent = Intent(this@ErtAllDictonaryActivity, ErtLanguageListActivity::class.java)
            intent.putExtra("come_from", "second_language")
            startActivity(intent)
        }
        // Swaps source and target languages, alternating direction on each tap
        findViewById<ImageView>(R.id.swap_languageert).setOnClickListener(object :
            View.OnClickListener {
            // Shows the progress bar and hides the swap icon, puts the last translation into the
            // input, points the view model at the reversed language pair, then exchanges the two
            // label texts.
            override fun onClick(arg0: View?) {
                try {
                    val mProgress = findViewById<ProgressBar>(R.id.progressBarert)
                    mProgress.visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.swap_languageert).visibility =
                        View.INVISIBLE
                    // Setting the text fires afterTextChanged at once, so a translation request is
                    // posted before the languages below change.
                    edtInputTextert?.setText(lastTranslationert)
                    // Flag 1 means stored order, so the pair is reversed and the flag becomes 2,
                    // while flag 2 restores stored order. Example: first position 3 and second
                    // position 7 give source index 7 and target 3, and the next tap gives source 3
                    // and target 7. Missing keys default to 0.
                    if (isChangeert == 1) {
                        viewModelSTEDert!!.apply {
                            sourceLangert.value = (availableLanguagesert.get(ErtSharedPrefHelper.getInstance().getert("second_selected_language_position", 0)))
                            targetLangert.value = (availableLanguagesert.get(ErtSharedPrefHelper.getInstance().getert("first_selected_language_position", 0)))
                        }
                        isChangeert = 2
                    } else {
                        isChangeert = 1
                        viewModelSTEDert!!.apply {
                            sourceLangert.value = (availableLanguagesert.get(ErtSharedPrefHelper.getInstance().getert("first_selected_language_position", 0)))
                            targetLangert.value = (availableLanguagesert.get(ErtSharedPrefHelper.getInstance().getert("second_selected_language_position", 0)))
                        }
                    }
                    Log.e("viewModel1", viewModelSTEDert!!.sourceLangert.value.toString())
                    Log.e("viewModel2", viewModelSTEDert!!.targetLangert.value.toString())
                    // The labels are swapped by their shown text, apart from the view model values
                    // set above.
                    val firstLabelert = tvFirstLanguageert?.text.toString()

                    tvFirstLanguageert?.text = tvSecondLanguageert?.text.toString()
                    tvSecondLanguageert?.text = firstLabelert
                    edtInputTextert?.apply {
                        setSelection(text.length)
                    }

                    // Handler() binds to the UI thread running onClick. The worker sleeps 1.5
                    // seconds and then posts back, so the icon stays hidden and cannot be tapped
                    // during that time.
                    val handler = Handler()
                    Thread {
                        try {
                            Thread.sleep(1500)
                        } catch (e: Exception) {
                        }
                        handler.post {
                            mProgress.visibility = View.INVISIBLE
                            findViewById<ImageView>(R.id.swap_languageert).visibility =
                                View.VISIBLE
                        }
                    }.start()
                } catch (e: Exception) {
                }
            }
        })

        edtInputTextert?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Each change replaces the target text with a progress message and then posts the text
            // to the view model. postValue delivers it to observers on the main thread later, not
            // at once.
            override fun afterTextChanged(sert: Editable) {
                setProgressTextert(findViewById(R.id.targetTextert))
                viewModelSTEDert!!.sourceTextert.postValue(sert.toString())
            }
        })
        // Bound to this activity's lifecycle. On error the target view keeps its progress message
        // and lastTranslationert is unchanged. On success both take the new result.
        viewModelSTEDert!!.translatedTextert.observe(this, object : Observer<ErtTranslateViewModel.ResultOrError> {
            override fun onChanged(resultOrError: ErtTranslateViewModel.ResultOrError) {
                if (resultOrError.errorert != null) {
                    edtInputTextert?.error = resultOrError.errorert!!.localizedMessage
                } else {
                    findViewById<TextView>(R.id.targetTextert).setText(resultOrError.resultert)
                    lastTranslationert = resultOrError.resultert.toString()
                }
            }
        })
        // Starts ErtMainActivity explicitly and finishes this screen rather than returning through
        // the back stack.
        findViewById<ImageView>(R.id.ivBackert).setOnClickListener {
            startActivity(Intent(this@ErtAllDictonaryActivity, ErtMainActivity::class.java))
            finish()
        }
    }

    private fun setProgressTextert(tv: TextView) {
        tv.setText(resources.getString(R.string.translate_progress))
    }

    override fun onResume() {
        super.onResume()
        // Get the selected language names from SharedPreferences
        tvFirstLanguageert?.text = ErtSharedPrefHelper.getInstance().getert("first_selected_language", "Select")
        tvSecondLanguageert?.text = ErtSharedPrefHelper.getInstance().getert("second_selected_language", "Select")
        // The labels are back in stored order, so the next swap starts from that order.
        isChangeert = 1
        // A banner is requested into the adViewert container on every resume, and both callbacks
        // are empty.
        ErtAdsGlobalClassEveryTime().showBannerAdert(this, object : ErtadmobCloseEvent {
            override fun setSuccessert() {}


            override fun setAdmobCloseEventert() {}
        }, myPreferenceManagerert.gBannerIDert, findViewById<LinearLayout>(R.id.adViewert))
        ErtCommon.setUpadDialogert(this)
    }

    /**
     * isChangeert only takes the values 1 and 2, and nothing here clears these fields when the
     * activity ends.
     */
    companion object {
        var edtInputTextert: EditText? = null
        var tvFirstLanguageert: TextView? = null
        var tvSecondLanguageert: TextView? = null
        var isChangeert: Int = 1
        var viewModelSTEDert: ErtTranslateViewModel? = null
    }

}
