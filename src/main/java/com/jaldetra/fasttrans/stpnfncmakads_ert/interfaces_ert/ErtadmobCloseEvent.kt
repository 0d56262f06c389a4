/*
 * Implementers must supply the close callback; success and failure default to doing nothing.
 */
package com.jaldetra.fasttrans.stpnfncmakads_ert.interfaces_ert

interface ErtadmobCloseEvent {
    fun setAdmobCloseEventert()
    fun setFailedert(){}
    fun setSuccessert(){}
}
