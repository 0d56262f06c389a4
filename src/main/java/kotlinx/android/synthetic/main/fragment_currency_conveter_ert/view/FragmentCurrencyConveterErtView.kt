// Synthetic view properties of fragment_currency_conveter_ert that the Kotlin Android Extensions
// plugin generates (written out here, as no such compiler plugin runs in this build).
package kotlinx.android.synthetic.main.fragment_currency_conveter_ert.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import com.jaldetra.fasttrans.R

val View.spinner1ert: Spinner get() = findViewById(R.id.spinner1ert)
val View.spinner2ert: Spinner get() = findViewById(R.id.spinner2ert)
val View.edtAmountert: EditText get() = findViewById(R.id.edtAmountert)
val View.btnConvert: View get() = findViewById(R.id.btnConvert)
val View.tvConvertedAmountert: TextView get() = findViewById(R.id.tvConvertedAmountert)
val View.ivConvert: ImageView get() = findViewById(R.id.ivConvert)
