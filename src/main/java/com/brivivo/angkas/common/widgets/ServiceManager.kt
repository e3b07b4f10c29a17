/*
 * Registers itself on the given lifecycle as soon as it is built. On Android 8 and later, each
 * start or stop call is scheduled and held in one CompositeDisposable. When the lifecycle stops,
 * calls still waiting out their delay are dropped. On destroy, the manager removes itself as an
 * observer.
 */
package com.brivivo.angkas.common.widgets

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

/**
 * Starts and stops services, deferring the call by a short delay on Android 8+.
 */
class ServiceManager(
    private val lifecycle: Lifecycle
) : LifecycleObserver {
    /**
     * Holds every delayed start or stop call that has not fired yet.
     */
    val disposable = CompositeDisposable()

    init {
        lifecycle.addObserver(this)
    }

    fun startService(context: Context, intent: Intent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            context.startService(intent)
        } else {
            // Emits after 300 ms and runs the service call on the main thread.
            Single.just(true)
                .delaySubscription(DEFAULT_DELAY, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { context.startService(intent) })
                .addTo(disposable)
        }
    }

    fun stopService(context: Context, intent: Intent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            context.stopService(intent)
        } else {
            Single.just(true)
                .delaySubscription(DEFAULT_DELAY, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { context.stopService(intent) })
                .addTo(disposable)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stopped() {
        // Using clear instead of dispose lets later calls still be scheduled after the lifecycle
        // restarts.
        disposable.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        lifecycle.removeObserver(this)
    }

    private companion object {
        private const val DEFAULT_DELAY = 300L
    }
}
