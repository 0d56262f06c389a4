/*
 * Callbacks reporting whether a native ad succeeded or failed.
 */
package com.jaldetra.fasttrans.stpnfncmakads_ert.interfaces_ert

interface ErtNativeAdListener {
    fun setNativeSuccessert()
    fun setNativeFailedert()
}
