/*
 * Holds a serializable pair of nullable-string records: an outer msg and flag plus an optional Obj
 * whose seventeen string fields are plain mutable properties. Obj is an inner class, so each one
 * is created through an ErtSettings instance, as settings.Obj(), and serializing it also writes
 * that enclosing instance.
 */
package com.jaldetra.fasttrans.model_ert

import java.io.Serializable

class ErtSettings : Serializable {
    var msgert: String? = null
    var flagert: String? = null
    var objert: Obj? = null

    /**
     * Labels drop the ert suffix and nulls print as null, so setting only msgert to "ok" gives
     * "ClassPojo [msg = ok, flag = null, obj = null]".
     */
    override fun toString(): String {
        return "ClassPojo [msg = $msgert, flag = $flagert, obj = $objert]"
    }

    inner class Obj : Serializable {
        var Admob_AppOpenert: String? = null
        var Admob_Bannerert: String? = null
        var Admob_Interstitalert: String? = null
        var Admob_Nativeert: String? = null
        var Admob_Rewarded_Interstitalert: String? = null
        var Admob_Rewardedert: String? = null
        var AppPackageert: String? = null
        var Fb_Bannerert: String? = null
        var Fb_Interstitalert: String? = null
        var Fb_Nativeert: String? = null
        var Fb_Rewardedert: String? = null
        var Is_Movedert: String? = null
        var Moved_Descriptionert: String? = null
        var Moved_Destinationert: String? = null
        var Version_Codeert: String? = null
        var Version_Descriptionert: String? = null
        var idert: String? = null

        /**
         * Lists the fields in a fixed order that differs from their declaration order, under names
         * without the ert suffix.
         */
        override fun toString(): String {
            return "Obj(AppPackage=$AppPackageert, Admob_Banner=$Admob_Bannerert, Admob_Rewarded_Interstital=$Admob_Rewarded_Interstitalert, Admob_Interstital=$Admob_Interstitalert, Admob_Native=$Admob_Nativeert, Admob_Rewarded=$Admob_Rewardedert, Admob_AppOpen=$Admob_AppOpenert, Fb_Banner=$Fb_Bannerert, Fb_Interstital=$Fb_Interstitalert, Fb_Native=$Fb_Nativeert, Fb_Rewarded=$Fb_Rewardedert, Is_Moved=$Is_Movedert, Moved_Description=$Moved_Descriptionert, Moved_Destination=$Moved_Destinationert, Version_Description=$Version_Descriptionert, Version_Code=$Version_Codeert, id=$idert)"
        }
    }
}
