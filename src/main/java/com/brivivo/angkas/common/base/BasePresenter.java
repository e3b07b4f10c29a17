package com.brivivo.angkas.common.base;

import com.brivivo.angkas.common.models.AngkasError;
import com.brivivo.angkas.common.models.Error;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Holds the bound view and the subscriptions of a presenter. view is null while no view is bound.
 */
public abstract class BasePresenter<V> {

	protected V view;

	protected final CompositeDisposable disposable = new CompositeDisposable();

	public V getView() {
		return view;
	}

	public void bindView(V view) {
		this.view = view;
	}

	/**
	 * clear() drops current subscriptions but leaves the container usable: fragments dispose in
	 * onStop and bind again in onResume.
	 */
	public void unbindView() {
		this.view = null;
		disposable.clear();
	}

	public void dispose() {
		disposable.clear();
	}

	/**
	 * Shows the mapped error on the bound view; with no view bound the error is dropped.
	 */
	public void handleError(Throwable throwable) {
		Error error = AngkasError.Companion.handle(throwable);
		if (view instanceof BaseViewActivity) {
			((BaseViewActivity) view).showError(error);
		} else if (view instanceof BaseViewFragment) {
			((BaseViewFragment) view).showError(error);
		}
	}
}
