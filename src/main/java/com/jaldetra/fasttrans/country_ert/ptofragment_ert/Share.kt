package com.jaldetra.fasttrans.country_ert.ptofragment_ert

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Checks on the converter's amount field.
 */
object Share {
    /**
     * Keeps the amount a decimal number while it is typed: a leading dot becomes "0." and a
     * second dot is dropped.
     */
    fun dotvalidation(editTextert: EditText) {
        editTextert.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(sert: Editable) {
                // Each edit below runs this again, so one fix is made per pass.
                if (sert.startsWith(".")) {
                    sert.insert(0, "0")
                } else if (sert.indexOf('.') != sert.lastIndexOf('.')) {
                    sert.delete(sert.lastIndexOf('.'), sert.lastIndexOf('.') + 1)
                }
            }
        })
    }

    /**
     * True when the field holds an amount the converter can read as a number.
     */
    fun validate(editTextert: EditText): Boolean {
        return editTextert.text.toString().trim().toDoubleOrNull() != null
    }
}
