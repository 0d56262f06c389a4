package com.jaldetra.fasttrans.model_ert

class ErtcheckDownloadOrNot {
    var mdownloadert: List<download>? = null

    class download {
        /**
         * Three states: null when unset, otherwise true or false.
         */
        var isDownloadert: Boolean? = null
    }
}
