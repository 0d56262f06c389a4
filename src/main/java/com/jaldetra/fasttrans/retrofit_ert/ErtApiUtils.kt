package com.jaldetra.fasttrans.retrofit_ert

import android.content.Context
import com.jaldetra.fasttrans.stpnfncmakads_ert.api_ert.ErtApi as ErtApiInterface

object ErtApiUtils {
    @JvmStatic
    fun getAPIServiceSplert(ctert: Context): ErtApiInterface {
        // Throws if clientert is still null, so the client must exist first.
        return ErtApiClientSpl.clientert?.create(ErtApiInterface::class.java)!!
    }
}
