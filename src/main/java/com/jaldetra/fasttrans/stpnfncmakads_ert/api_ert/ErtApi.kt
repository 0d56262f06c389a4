package com.jaldetra.fasttrans.stpnfncmakads_ert.api_ert

import com.jaldetra.fasttrans.stpnfncmakads_ert.model_ert.ErtSettings

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface ErtApi {
    /**
     * The caller's string is the URL: a full URL as it is, or a path (slashes kept) resolved
     * against the base URL.
     */
    @GET
    fun getSettingsert(@Url fullUrlert: String): Call<ErtSettings>
}
