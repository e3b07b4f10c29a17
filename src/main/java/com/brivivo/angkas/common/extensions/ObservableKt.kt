/*
 * Scheduler helpers for Observable chains: defaultThreads subscribes on the io pool and delivers
 * items on the Android main thread, while ioThread only moves subscription work to io, leaving
 * delivery on that thread.
 */
package com.brivivo.angkas.common.extensions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

fun <T : Any> Observable<T>.defer(): Observable<T> = Observable.defer { this }

fun <T : Any> Observable<T>.defaultThreads(): Observable<T> = compose {
    it.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T : Any> Observable<T>.ioThread(): Observable<T> = compose {
    it.subscribeOn(Schedulers.io())
}
