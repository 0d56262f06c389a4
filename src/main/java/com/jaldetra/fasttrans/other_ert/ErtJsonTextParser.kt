package com.jaldetra.fasttrans.other_ert

import com.jaldetra.fasttrans.common_ert.ErtConstants

import java.net.URL

import org.apache.http.NameValuePair
import org.json.JSONObject

class ErtJsonTextParser {
    /**
     * Fetches the translation page markers ("lang1", "lang2") from markers.json on the server of
     * the address setting. Null when no server is set or the fetch fails, so the caller keeps its
     * default markers. The callers' list is empty, so nothing from it is sent.
     */
    fun getJsonForTextert(paramsert: List<NameValuePair>?): JSONObject? {
        val hostert = ErtConstants.hostert(null) ?: return null
        return try {
            JSONObject(URL(hostert + "markers.json").readText())
        } catch (e: Exception) {
            null
        }
    }
}
