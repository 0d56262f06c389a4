/*
 * Retrofit endpoint that GETs "all/" and emits the parsed country list as an Observable.
 */
package com.jaldetra.fasttrans.country_ert

import io.reactivex.Observable
import retrofit2.http.GET

interface INetworkAPI {
    @GET("all/")
    fun getAllPostsert(): Observable<List<Country>>
}
