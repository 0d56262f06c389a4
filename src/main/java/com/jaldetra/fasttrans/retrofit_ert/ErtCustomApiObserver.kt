package com.jaldetra.fasttrans.retrofit_ert

import io.reactivex.Observer
import io.reactivex.observers.DisposableObserver

import retrofit2.HttpException

abstract class ErtCustomApiObserver :

    //BASE CLASS WITH ERROR CALLBACKS
    DisposableObserver<String>(), Observer<String> {
    /**
     * Completion and each value are ignored; subclasses only supply the error callbacks.
     */
    override fun onComplete() {}
    override fun onNext(resert: String) {}
    /**
     * Every error ends in exactly one of the two callbacks below.
     */
    override fun onError(eert: Throwable) {
        // HTTP errors are all reported as a bad gateway
        if (eert is HttpException) {
            onBadGatewayert("Something went wrong")
        } else {
            // any other error passes on its message, or a generic one
            onCommonErrorert(if (eert.message != null) eert.message!! else "Something went wrong")
        }
    }
    abstract fun onCommonErrorert(messageert: String?)
    abstract fun onBadRequestert(messageert: String?)
    abstract fun onBadGatewayert(messageert: String?)
}
