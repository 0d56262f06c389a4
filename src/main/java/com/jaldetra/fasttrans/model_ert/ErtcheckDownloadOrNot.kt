/*
 * Wraps a nullable list of download entries, each holding one nullable Boolean behind an explicit
 * getter and setter.
 */
package com.jaldetra.fasttrans.model_ert

class ErtcheckDownloadOrNot {
    var mdownloadert: List<download>? = null

    class download {
        private var downloadert: Boolean? = null
        fun isDownloadert(): Boolean? = downloadert
        fun setDownloadert(downloadert: Boolean?) { this.downloadert = downloadert }
    }
}
