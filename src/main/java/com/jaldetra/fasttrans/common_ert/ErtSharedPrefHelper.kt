/*
 * Wraps a private SharedPreferences file named after the app's package name, which requires
 * ErtMyApp.instanceert to be set before first use. saveert writes supported value types and
 * commits synchronously, and getert reads the raw stored value or a default. Every construction
 * replaces the shared companion instance, and getInstance builds one only when none exists yet.
 */
package com.jaldetra.fasttrans.common_ert

import android.content.Context
import android.content.SharedPreferences

import com.jaldetra.fasttrans.ErtMyApp

class ErtSharedPrefHelper {
    private val SHARED_PREFS_NAMEert = ErtMyApp.instanceert.packageName
    private var sharedPreferencesert: SharedPreferences? = null

    init {
        // Each new construction overwrites the shared instance, so the most recently built helper
        // is the one getInstance returns.
        instanceert = this
        sharedPreferencesert = ErtMyApp.instanceert
            .getSharedPreferences(SHARED_PREFS_NAMEert, Context.MODE_PRIVATE)
    }

    /**
     * save method is used to saving keyErt and value Pair in SharePreferences
     * @param keyert its type is String representing Key for sharedPrefs.
     * @param valueert its type is Object representing value of key for sharedPrefs.
     */
    fun saveert(keyert: String, valueert: Any?) {
        // The getter calls edit() each time, so each save uses its own editor.
        val editor = editorert
        if (valueert is Boolean) {
            editor.putBoolean(keyert, valueert)
        } else if (valueert is Int) {
            editor.putInt(keyert, valueert)
        } else if (valueert is Float) {
            editor.putFloat(keyert, valueert)
        } else if (valueert is Long) {
            editor.putLong(keyert, valueert)
        } else if (valueert is String) {
            editor.putString(keyert, valueert)
        } else if (valueert is Enum<*>) {
            editor.putString(keyert, valueert.toString())
        } else if (valueert != null) {
            throw RuntimeException("Attempting to save non-supported preference")
        }
        editor.commit()
    }

    fun <T> getert(keyert: String, defValueert: T): T {
        // The cast is unchecked, so a type mismatch shows up only where the caller uses the
        // result; for example, an Int stored under a key and read with a String default fails when
        // the result is used as a String.
        return (sharedPreferencesert!!.all[keyert] ?: defValueert) as T
    }

    private val editorert: SharedPreferences.Editor
        private get() = sharedPreferencesert!!.edit()

    companion object {
        private var instanceert: ErtSharedPrefHelper? = null
        fun getInstance(): ErtSharedPrefHelper {
                if (instanceert == null) instanceert =
                    ErtSharedPrefHelper()
                return instanceert as ErtSharedPrefHelper
            }
    }
}
