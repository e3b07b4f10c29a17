/*
 * Holds an optional view and a CompositeDisposable. unbindView drops the view and clears
 * subscriptions so the presenter can be bound again.
 */
package com.brivivo.angkas.biker.test

import io.reactivex.rxjava3.disposables.CompositeDisposable

class TestPresenter(
    private val dataSource: TestDataSource
) {

    private var view: TestContract.View? = null

    private val disposable = CompositeDisposable()

    fun bindView(view: TestContract.View) {
        this.view = view
    }

    fun unbindView() {
        this.view = null
        disposable.clear()
    }

    fun dispose() {
        // After dispose, anything added to the composite is disposed at once.
        disposable.dispose()
    }
}
