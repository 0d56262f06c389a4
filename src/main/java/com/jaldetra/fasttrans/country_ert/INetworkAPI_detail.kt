/*
 * Retrofit endpoint that puts name into the {name} path segment, sends fullText as a query
 * parameter and emits the matching countries.
 */
package com.jaldetra.fasttrans.country_ert

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface INetworkAPI_detail {
    @GET("{name}")
    fun getAllCountryByNameert(
            @Path("name") name: String,
            @Query("fullText") fullText: String
    ): Observable<List<Country>>
}
