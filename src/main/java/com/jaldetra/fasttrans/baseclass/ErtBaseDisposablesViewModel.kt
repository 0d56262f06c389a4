/*
 * A ViewModel base class whose subclasses add subscriptions to one CompositeDisposable, which is
 * disposed when the ViewModel is cleared.
 */
package com.jaldetra.fasttrans.baseclass

import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

abstract class ErtBaseDisposablesViewModel : ViewModel() {

    protected val myCompositeDisposableert = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        myCompositeDisposableert.dispose()
    }
}
