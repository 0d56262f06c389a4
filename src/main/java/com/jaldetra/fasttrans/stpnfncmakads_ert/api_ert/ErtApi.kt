package com.jaldetra.fasttrans.stpnfncmakads_ert.api_ert

import com.jaldetra.fasttrans.stpnfncmakads_ert.model_ert.ErtSettings

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ErtApi {
    /**
     * The caller's string fills the path; Retrofit percent-encodes reserved characters.
     */
    @GET("{fullUrl}")
    fun getsuperHeroesert(@Path("fullUrl") fullUrlert: String): Call<ErtSettings>
}
