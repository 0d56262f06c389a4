/*
 * Two callbacks for native ad load success and failure.
 */
package com.jaldetra.fasttrans.stpnfncmakads_ert.interfaces_ert

interface ErtNativeAdLoadListener {
    fun setNativeSuccessert()
    fun setNativeFailedert()
}
