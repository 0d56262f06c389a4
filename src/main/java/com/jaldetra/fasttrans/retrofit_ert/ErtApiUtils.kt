/*
 * Builds the ErtApi service from ErtApiClientSpl.clientert, throwing NullPointerException when
 * that client is null.
 */
package com.jaldetra.fasttrans.retrofit_ert

import android.content.Context
import com.jaldetra.fasttrans.stpnfncmakads_ert.api_ert.ErtApi

object ErtApiUtils {
    @JvmStatic
    fun getAPIServiceSplert(contextert: Context): ErtApi {
        return ErtApiClientSpl.clientert?.create(ErtApi::class.java)!!
    }
}
