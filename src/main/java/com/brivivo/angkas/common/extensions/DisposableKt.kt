/*
 * isOngoing treats null as not running, and tryDispose skips Disposables that are already
 * disposed.
 */
package com.brivivo.angkas.common.extensions

import io.reactivex.rxjava3.disposables.Disposable

fun Disposable?.isOngoing(): Boolean = this != null && !isDisposed

fun Disposable.tryDispose() {
    if (!isDisposed) dispose()
}
