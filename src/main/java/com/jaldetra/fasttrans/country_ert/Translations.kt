/*
 * Holds translated strings read by Gson, one String field per two-letter JSON key, ten keys from
 * "it" through "pt"; each field's name is its key plus "ert".
 */
package com.jaldetra.fasttrans.country_ert

import com.google.gson.annotations.SerializedName

data class Translations(
    @SerializedName("it")
    val itert: String,
    @SerializedName("br")
    val brert: String,
    @SerializedName("de")
    val deert: String,
    @SerializedName("es")
    val esert: String,
    @SerializedName("fa")
    val faert: String,
    @SerializedName("fr")
    val frert: String,
    @SerializedName("hr")
    val hrert: String,
    @SerializedName("ja")
    val jaert: String,
    @SerializedName("nl")
    val nlert: String,
    @SerializedName("pt")
    val ptert: String
)
