package com.jaldetra.fasttrans.dictionary_ert

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The offline English-Hindi dictionary: one SQLite table of word pairs, filled when the database is
 * first created from assets/ert_words.txt ("english<TAB>hindi" lines).
 */
class ErtDbHelperert(private val contextert: Context) :
    SQLiteOpenHelper(contextert, "ert_words.db", null, 1) {
    private var databaseert: SQLiteDatabase? = null

    override fun onCreate(dbert: SQLiteDatabase) {
        dbert.execSQL("CREATE TABLE words (english TEXT, hindi TEXT)")
        contextert.assets.open("ert_words.txt").bufferedReader().forEachLine { lineert ->
            val pairert = lineert.split("\t")
            if (pairert.size == 2) {
                dbert.execSQL("INSERT INTO words (english, hindi) VALUES (?, ?)", arrayOf(pairert[0], pairert[1]))
            }
        }
    }

    override fun onUpgrade(dbert: SQLiteDatabase, oldVersionert: Int, newVersionert: Int) {}

    fun opendbert() {
        databaseert = readableDatabase
    }

    fun closedbert() {
        close()
    }

    /**
     * Every English word, in alphabetical order.
     */
    fun getEnglishWordsert(): ArrayList<String> = wordsert("SELECT english FROM words ORDER BY english")

    /**
     * Every Hindi word, in alphabetical order.
     */
    fun getHindiWordsert(): ArrayList<String> = wordsert("SELECT hindi FROM words ORDER BY hindi")

    /**
     * The Hindi meaning of an English word, or null when it is not in the list.
     */
    fun getmeaningert(wordert: String?): String? =
        wordsert("SELECT hindi FROM words WHERE english = ?", wordert ?: "").firstOrNull()

    /**
     * The English word for a Hindi word, or null when it is not in the list.
     */
    fun getwordert(wordert: String?): String? =
        wordsert("SELECT english FROM words WHERE hindi = ?", wordert ?: "").firstOrNull()

    private fun wordsert(sqlert: String, vararg argsert: String): ArrayList<String> {
        val listert = ArrayList<String>()
        databaseert!!.rawQuery(sqlert, argsert).use { cursorert ->
            while (cursorert.moveToNext()) {
                listert.add(cursorert.getString(0))
            }
        }
        return listert
    }
}
