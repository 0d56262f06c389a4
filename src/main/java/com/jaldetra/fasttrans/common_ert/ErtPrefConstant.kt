/*
 * Holds the preference key names for the two selected languages and their list positions, exposed
 * through the interface's companion object.
 */
package com.jaldetra.fasttrans.common_ert

interface ErtPrefConstant {

    companion object {
        const val First_SelectedLanguageert = "first_selected_language"
        const val First_SelectedLanguage_Positionert = "first_selected_language_position"
        const val Second_SelectedLanguageert = "second_selected_language"
        const val Second_SelectedLanguage_Positionert = "second_selected_language_position"

    }
}
