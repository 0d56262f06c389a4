/*
 * Holds app settings that Gson reads from JSON, with each @SerializedName giving the short JSON
 * key that fills the field below it. The class is Serializable, so an instance can be put into an
 * Intent or Bundle.
 */
package com.jaldetra.fasttrans.stpnfncmakads_ert.model_ert

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ErtSettings : Serializable {

    /**
     * The private setter lets outside code only read this value, while Gson still fills it by
     * reflection when parsing.
     */
    @SerializedName("isS")
    var isStartScreenert = false
        private set

    @SerializedName("gB")
    var googleBannerert: String? = null

    @SerializedName("gN")
    var googleNativeert: String? = null

    @SerializedName("gO")
    var googleOpenAdIdert: String? = null

    @SerializedName("gI")
    var googleInterstitialert: String? = null

    @SerializedName("gR")
    var googleRewardedert: String? = null

    /**
     * These three start with non-null defaults, which remain when the JSON lacks the key because
     * Gson builds the object through its no-argument constructor.
     */
    @SerializedName("pP")
    var privacyPolicyert: String? = "http://www.google.com"

    @SerializedName("tC")
    var termsandconditionert: String? = "http://www.google.com"

    @SerializedName("mA")
    var moreAppsert: String? = "https://play.google.com/store/apps/developer?id="

    @SerializedName("mM")
    var maintainceMessageert: String? = null

    @SerializedName("iMnc")
    var isMaintainceert = false


    @SerializedName("v")
    var versionert = 0
        private set

    @SerializedName("vm")
    var versionMessageert: String? = null

    @SerializedName("iMo")
    var isMovedert = false

    @SerializedName("mD")
    var movedDescriptionert: String? = null

    @SerializedName("mU")
    var movedURLert: String? = null


}
