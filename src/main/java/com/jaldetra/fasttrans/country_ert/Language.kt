/*
 * Gson model of one language entry, whose SerializedName annotations map the JSON keys iso639_1,
 * iso639_2, name and nativeName to these properties.
 */
package com.jaldetra.fasttrans.country_ert

import com.google.gson.annotations.SerializedName

data class Language(
    @SerializedName("iso639_1")
    val iso6391ert: String,
    @SerializedName("iso639_2")
    val iso6392ert: String,
    @SerializedName("name")
    val nameert: String,
    @SerializedName("nativeName")
    val nativeNameert: String
)
