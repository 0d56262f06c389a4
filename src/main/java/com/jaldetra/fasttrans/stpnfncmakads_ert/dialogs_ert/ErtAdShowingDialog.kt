/*
 * Shows a message in the loading dialog layout. On API 24 and later the message is rendered as
 * HTML; on older devices it is shown as plain text.
 */
package com.jaldetra.fasttrans.stpnfncmakads_ert.dialogs_ert

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html

import androidx.appcompat.widget.AppCompatTextView

import com.jaldetra.fasttrans.R

class ErtAdShowingDialog : Dialog {
    var mContextert: Context
    private var messageert: String?

    constructor(mContextert: Context, messageert: String?) : super(mContextert) {
        this.mContextert = mContextert
        this.messageert = messageert
    }

    protected override fun onCreate(savedInstanceStateert: Bundle?) {
        super.onCreate(savedInstanceStateert)
        setContentView(R.layout.layout_loading_dialog_ert)
        // The fromHtml overload with flags needs API 24, so older devices show any markup tags
        // literally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<AppCompatTextView>(R.id.tvMessageert).text =
                Html.fromHtml(messageert, Html.FROM_HTML_MODE_LEGACY)
        } else {
            findViewById<AppCompatTextView>(R.id.tvMessageert).text = messageert
        }
    }


}
