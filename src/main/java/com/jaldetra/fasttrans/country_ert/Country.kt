/*
 * Holds one country record that Gson reads from JSON. Each @field:SerializedName puts the JSON
 * key, such as "alpha2Code", on the backing field, so the data's key names still match even though
 * every Kotlin property ends in "ert". Nested arrays and objects become lists of Currency,
 * Language and RegionalBloc values, plus a single Translations object.
 */
package com.jaldetra.fasttrans.country_ert

import com.google.gson.annotations.SerializedName

/**
 * As a data class it gets equals, hashCode, copy and toString over all properties. Only currencies
 * is declared nullable. Renaming a property leaves parsing unchanged as long as its SerializedName
 * key stays the same.
 */
data class Country(
    @field:SerializedName("alpha2Code")
    val alpha2Codeert: String,
    @field:SerializedName("alpha3Code")
    val alpha3Codeert: String,
    @field:SerializedName("altSpellings")
    val altSpellingsert: List<String>,
    @field:SerializedName("area")
    val areaert: Double,
    @field:SerializedName("borders")
    val bordersert: List<String>,
    @field:SerializedName("callingCodes")
    val callingCodesert: List<String>,
    @field:SerializedName("capital")
    val capitalert: String,
    @field:SerializedName("cioc")
    val ciocert: String,
    @field:SerializedName("currencies")
    val currenciesert: List<Currency>?,
    @field:SerializedName("demonym")
    val demonymert: String,
    @field:SerializedName("flag")
    val flagert: String,
    @field:SerializedName("gini")
    val giniert: Double,
    @field:SerializedName("languages")
    val languagesert: List<Language>,
    @field:SerializedName("latlng")
    val latlngert: List<Double>,
    @field:SerializedName("name")
    val nameert: String,
    @field:SerializedName("nativeName")
    val nativeNameert: String,
    @field:SerializedName("numericCode")
    val numericCodeert: String,
    @field:SerializedName("population")
    val populationert: Int,
    @field:SerializedName("region")
    val regionert: String,
    @field:SerializedName("regionalBlocs")
    val regionalBlocsert: List<RegionalBloc>,
    @field:SerializedName("subregion")
    val subregionert: String,
    @field:SerializedName("timezones")
    val timezonesert: List<String>,
    @field:SerializedName("topLevelDomain")
    val topLevelDomainert: List<String>,
    @field:SerializedName("translations")
    val translationsert: Translations
)
