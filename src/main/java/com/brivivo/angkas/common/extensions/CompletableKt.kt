/*
 * Scheduling helpers for Completables, applied through compose so they chain like operators.
 */
package com.brivivo.angkas.common.extensions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Wraps this in Completable.defer, which still hands back this same instance at each subscription.
 */
fun Completable.defer(): Completable = Completable.defer { this }

/**
 * Subscribes on the io scheduler and delivers completion or error on the Android main thread.
 */
fun Completable.defaultThreads(): Completable = compose {
    it.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun Completable.ioThread(): Completable = compose {
    it.subscribeOn(Schedulers.io())
}
