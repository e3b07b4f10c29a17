package com.brivivo.angkas.common.base

import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The Service-side twin of BasePresenter: holds the bound service and the subscriptions.
 */
abstract class BaseController<S : BaseViewService> {

	protected var service: S? = null

	protected val disposable = CompositeDisposable()

	open fun bindService(service: S) {
		this.service = service
	}

	open fun unbindService() {
		this.service = null
		disposable.clear()
	}

	open fun dispose() {
		disposable.dispose()
	}

	open fun handleError(throwable: Throwable) {
		throwable.printStackTrace()
	}
}
