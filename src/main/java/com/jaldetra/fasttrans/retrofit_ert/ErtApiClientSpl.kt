package com.jaldetra.fasttrans.retrofit_ert

import retrofit2.Retrofit

/**
 * Holds the Retrofit client ErtApiUtils builds the splash service from; null until a caller sets it.
 */
object ErtApiClientSpl {
    var clientert: Retrofit? = null
}
