/*
 * Holds a message, a flag and an optional Obj of seventeen nullable strings as plain mutable
 * properties, with no serialization support. Obj is an inner class, so it can only be created
 * through an Erttest instance, as test.Obj(), and keeps a reference to that instance.
 */
package com.jaldetra.fasttrans.model_ert

class Erttest {
    var msgert: String? = null
    var flagert: String? = null
    var objert: Obj? = null

    /**
     * Embeds the Obj's own text, so an unset objert prints as obj = null.
     */
    override fun toString(): String {
        return "ClassPojo [msg = $msgert, flag = $flagert, obj = $objert]"
    }

    inner class Obj {
        var admob_Rewarded_Interstitalert: String? = null
        var fb_Interstitalert: String? = null
        var admob_Bannerert: String? = null
        var version_Descriptionert: String? = null
        var moved_Descriptionert: String? = null
        var moved_Destinationert: String? = null
        var admob_Interstitalert: String? = null
        var fb_Bannerert: String? = null
        var version_Codeert: String? = null
        var admob_AppOpenert: String? = null
        var is_Movedert: String? = null
        var fb_Rewardedert: String? = null
        var admob_Rewardedert: String? = null
        var appPackageert: String? = null
        var admob_Nativeert: String? = null
        var fb_Nativeert: String? = null
        var idert: String? = null

        /**
         * Prints each property under a capitalized label without the ert suffix, so fb_Bannerert
         * holding "x" appears as Fb_Banner = x, and unset fields print as null.
         */
        override fun toString(): String {
            return "ClassPojo [Admob_Rewarded_Interstital = $admob_Rewarded_Interstitalert, Fb_Interstital = $fb_Interstitalert, Admob_Banner = $admob_Bannerert, Version_Description = $version_Descriptionert, Moved_Description = $moved_Descriptionert, Moved_Destination = $moved_Destinationert, Admob_Interstital = $admob_Interstitalert, Fb_Banner = $fb_Bannerert, Version_Code = $version_Codeert, Admob_AppOpen = $admob_AppOpenert, Is_Moved = $is_Movedert, Fb_Rewarded = $fb_Rewardedert, Admob_Rewarded = $admob_Rewardedert, AppPackage = $appPackageert, Admob_Native = $admob_Nativeert, Fb_Native = $fb_Nativeert, id = $idert]"
        }
    }
}
