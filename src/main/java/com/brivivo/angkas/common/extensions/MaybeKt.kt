/*
 * Scheduler helpers for Maybe chains: defaultThreads subscribes on the io pool and delivers
 * results on the Android main thread, while ioThread only moves subscription work to io.
 */
package com.brivivo.angkas.common.extensions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

fun <T : Any> Maybe<T>.defer(): Maybe<T> = Maybe.defer { this }

fun <T : Any> Maybe<T>.defaultThreads(): Maybe<T> = compose {
    it.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T : Any> Maybe<T>.ioThread(): Maybe<T> = compose {
    it.subscribeOn(Schedulers.io())
}
