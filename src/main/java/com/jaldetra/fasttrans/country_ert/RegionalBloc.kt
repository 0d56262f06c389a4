/*
 * Holds one regional bloc read by Gson, mapping the JSON keys acronym, name, otherAcronyms and
 * otherNames onto its fields.
 */
package com.jaldetra.fasttrans.country_ert

import com.google.gson.annotations.SerializedName

data class RegionalBloc(
    @SerializedName("acronym")
    val acronymert: String,
    @SerializedName("name")
    val nameert: String,
    @SerializedName("otherAcronyms")
    val otherAcronymsert: List<Any>,
    @SerializedName("otherNames")
    val otherNamesert: List<Any>
)
