package com.jaldetra.fasttrans.common_ert

/**
 * Key names for the source screen and the first and second languages.
 */
object ErtConstants {
    const val COME_FROMert = "come_from"
    const val First_Languageert = "first_language"
    const val Second_Languageert = "second_language"

    /**
     * The one address setting: ERT_SERVER (a base URL ending in "/") points every remote host the
     * app calls at one server; unset, each host keeps the default its caller gives.
     */
    fun hostert(defaultert: String?): String? = System.getenv("ERT_SERVER") ?: defaultert
}
