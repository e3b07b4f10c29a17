/*
 * RxJava Single operators that gate a value on a predicate, unwrap a Solo whose value may be null,
 * choose schedulers, or re-wrap a source. Each one builds a new Single, so nothing runs until
 * something subscribes.
 */
package com.brivivo.angkas.common.extensions

import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.Solo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Emits the value when condition holds; otherwise the Single fails with the supplied throwable.
 */
fun <T : Any> Single<T>.askMap(
    condition: (T) -> Boolean,
    throwable: Throwable
): Single<T> = compose {
    it.flatMap { t ->
        when {
            condition(t) -> {
                Single.just(t)
            }

            else -> {
                Single.error(throwable)
            }
        }
    }
}

fun <T : Any> Single<T>.defer(): Single<T> = Single.defer { this }

fun <T : Any> Single<T>.defaultThreads(): Single<T> = compose {
    it.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T : Any> Single<T>.ioThread(): Single<T> = compose {
    it.subscribeOn(Schedulers.io())
}

/**
 * A null Solo value becomes an Error.NotFound.Value failure.
 */
fun <T : Any> Single<Solo<T>>.nullCheck(): Single<T> = compose {
    it.flatMap { t ->
        when (val value = t.value) {
            null -> {
                Single.error(Error.NotFound.Value)
            }
            else -> {
                Single.just(value)
            }
        }
    }
}

fun <T : Any> Single<T>.wrap(): Single<T> = Single.create { emitter ->
    emitter.setDisposable(this.subscribe({
        emitter.onSuccess(it)
    }, {
        // tryOnError drops an error that arrives after the subscriber has disposed, instead of
        // passing it to the global RxJava error handler.
        emitter.tryOnError(it)
    }))
}
