package com.jaldetra.fasttrans.common_ert

/**
 * Key names for the source screen and the first and second languages.
 */
object ErtConstants {
    const val COME_FROMert = "come_from"
    const val First_Languageert = "first_language"
    const val Second_Languageert = "second_language"
}
