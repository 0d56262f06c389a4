/*
 * Shows a two-button dialog whose layout, title, HTML message, button labels and button visibility
 * all come from constructor arguments and are applied once in onCreate. Button taps are only
 * passed on to an OnButtonClick listener given through setListener, and the click handlers expect
 * that listener to be set before either button is tapped. The dialog never dismisses itself.
 */
package com.jaldetra.fasttrans.dialog_ert

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import com.jaldetra.fasttrans.R

/**
 * buttonLandscapert picks one of two layouts, so both layouts must hold every view id that
 * onCreate looks up.
 */
class ErtCommonDialog(
    var contextert: Context,
    internal var titleert: String?,
    private val msgert: String?,
    private val negativeButtonTextert: String?,
    private val positiveButtonTextert: String?,
    private val negHideert: Boolean = false,
    private val posHideert: Boolean = false,
    private val buttonLandscapert: Boolean = false
) : Dialog(contextert) {

    private var onButtonClickert: OnButtonClick? = null


    fun setListener(onButtonClickert: OnButtonClick?) {
        this.onButtonClickert = onButtonClickert

    }

    /**
     * The callbacks decide what each button does, including whether the dialog closes.
     */
    interface OnButtonClick {
        fun onNegativeButtonClickert()
        fun onPositiveButtonClickert()

    }


    override fun onCreate(savedInstanceStateert: Bundle?) {
        super.onCreate(savedInstanceStateert)
        if (buttonLandscapert) {
            setContentView(R.layout.dialog_common_landscap_button_ert)

        } else {
            setContentView(R.layout.dialog_common_ert)

        }
        // The message is parsed as HTML: API 24 and later use the flagged overload in legacy mode,
        // and older versions use the single-argument call.
        msgert?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                findViewById<TextView>(R.id.messageert).text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
            else findViewById<TextView>(R.id.messageert).text = Html.fromHtml(it)
        }
        // A null or empty text keeps whatever text the layout already has.
        if (!titleert.isNullOrEmpty()) {
            findViewById<TextView>(R.id.dilog_titleert).text = titleert
        }
        if (!negativeButtonTextert.isNullOrEmpty()) {
            findViewById<TextView>(R.id.negative_buttonert).text = negativeButtonTextert
        }
        if (!positiveButtonTextert.isNullOrEmpty()) {
            findViewById<TextView>(R.id.positive_buttonert).text = positiveButtonTextert
        }
        // GONE removes the button from the layout rather than leaving an empty gap.
        if (negHideert) {
            findViewById<TextView>(R.id.negative_buttonert).visibility = View.GONE
        }
        if (posHideert) {
            findViewById<TextView>(R.id.positive_buttonert).visibility = View.GONE
        }
        findViewById<TextView>(R.id.negative_buttonert).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onButtonClickert!!.onNegativeButtonClickert()
            }

        })
        findViewById<TextView>(R.id.positive_buttonert).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onButtonClickert!!.onPositiveButtonClickert()
            }

        })
    }
}
