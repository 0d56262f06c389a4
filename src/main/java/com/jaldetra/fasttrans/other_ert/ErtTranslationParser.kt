package com.jaldetra.fasttrans.other_ert

import com.jaldetra.fasttrans.common_ert.ErtConstants

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class ErtTranslationParser {
    /**
     * Fetches the translation page and cuts out the text after textNativeert up to and including
     * its closing "</div>" (the caller drops those six characters). When the page also holds the
     * romanised reading after textAlphaert, it follows after a literal "\+", which the caller splits
     * off. A page without the first marker or an HTTP error gives "", any failure the exception's
     * text.
     */
    fun translationgetert(
        fromert: String?,
        toert: String?,
        textert: String?,
        textNativeert: String,
        textAlphaert: String
    ): String {
        return try {
            val urlert = ErtConstants.hostert(HOSTert) + "m?sl=" + fromert +
                    "&tl=" + toert + "&q=" + URLEncoder.encode(textert, "UTF-8")
            val connectionert = URL(urlert).openConnection() as HttpURLConnection
            if (connectionert.responseCode != HttpURLConnection.HTTP_OK) {
                return ""
            }
            val pageert = connectionert.inputStream.bufferedReader().use { it.readText() }
            val nativeert = partert(pageert, textNativeert) ?: return ""
            val alphaert = partert(pageert, textAlphaert)
            if (alphaert == null) nativeert else nativeert + "\\+" + alphaert
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * The text after markerert through the next "</div>", or null when either is missing.
     */
    private fun partert(pageert: String, markerert: String): String? {
        val startert = pageert.indexOf(markerert)
        if (markerert.isEmpty() || startert < 0) {
            return null
        }
        val endert = pageert.indexOf("</div>", startert)
        return if (endert < 0) null else pageert.substring(startert + markerert.length, endert + 6)
    }

    companion object {
        /** The translation page's host when the address setting is unset. */
        const val HOSTert = "https://translate.google.com/"
    }
}
