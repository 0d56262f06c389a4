/*
 * Holds one currency entry of a country, which Gson reads from the JSON keys code, name and
 * symbol.
 */
package com.jaldetra.fasttrans.country_ert

import com.google.gson.annotations.SerializedName

data class Currency(
    @field:SerializedName("code")
    val codeert: String,
    @field:SerializedName("name")
    val nameert: String,
    @field:SerializedName("symbol")
    val symbolert: String
)
