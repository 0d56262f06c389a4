/*
 * Wraps one private SharedPreferences file named "shared_preferences" with typed save, read and
 * remove calls. Each write opens its own editor and applies it, so the value is readable at once
 * and reaches disk later. A missing key reads back as a fixed default, so absent and
 * stored-default values look the same.
 */
package com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert

import android.content.Context
import android.content.SharedPreferences

class ErtPreferenceManager(var mContextert: Context) {


    private val sharedPreferenceFileNameert = "shared_preferences"
    private val sharedPreferencesert: SharedPreferences =
        mContextert.getSharedPreferences(sharedPreferenceFileNameert, Context.MODE_PRIVATE)

    // Save String
    fun saveert(keyert: String, valueert: String?) {
        val editor = sharedPreferencesert.edit()
        // Reading a null-saved key therefore yields "", the same as a key never saved.
        editor.putString(keyert, valueert ?: "") // Default to empty if valueert is null
        editor.apply()  // Use `apply()` for async, or `commit()` for immediate write
    }

    // Save Int
    fun saveert(keyert: String, valueert: Int) {
        val editor = sharedPreferencesert.edit()
        editor.putInt(keyert, valueert)
        editor.apply()
    }

    // Save Boolean
    fun saveert(keyert: String, valueert: Boolean) {
        val editor = sharedPreferencesert.edit()
        editor.putBoolean(keyert, valueert)
        editor.apply()
    }

    // Save Float
    fun saveert(keyert: String, valueert: Float) {
        val editor = sharedPreferencesert.edit()
        editor.putFloat(keyert, valueert)
        editor.apply()
    }

    // Save Long
    fun saveert(keyert: String, valueert: Long) {
        val editor = sharedPreferencesert.edit()
        editor.putLong(keyert, valueert)
        editor.apply()
    }


    fun getStringert(keyert: String): String {
        // The non-null assertion holds because the default is ""; a key saved under another type
        // makes getString throw.
        return sharedPreferencesert.getString(keyert, "")!!
    }

    /**
     * With no stored value this yields -1, unlike the 0 defaults of getLongert and getFloatert.
     */
    fun getIntert(keyert: String, defaultValueert: Int = -1): Int {
        return sharedPreferencesert.getInt(keyert, defaultValueert)
    }

    fun getLongert(keyert: String): Long {
        return sharedPreferencesert.getLong(keyert, 0)
    }

    fun getFloatert(keyert: String): Float {
        return sharedPreferencesert.getFloat(keyert, 0.0f)
    }

    fun getBooleanert(keyert: String, defaultValueert: Boolean = false): Boolean {
        return sharedPreferencesert.getBoolean(keyert, defaultValueert)
    }

    // Clear all SharedPreferences
    fun clearAllPreferencesert() {
        val editor = sharedPreferencesert.edit()
        // This empties every key in this file, not only those written through this class.
        editor.clear()
        editor.apply()
    }

    // Clear a specific key
    fun clearPreferenceert(keyert: String) {
        val editor = sharedPreferencesert.edit()
        // Afterwards each getter returns its default for this key.
        editor.remove(keyert)
        editor.apply()
    }
}
