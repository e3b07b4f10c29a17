package com.brivivo.angkas.common

import android.app.Application
import android.content.Context
import com.dynatrace.android.callback.Callback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins

abstract class CommonApp : Application() {
	override fun onCreate() {
		// Runs before super.onCreate and before every init step below.
		Callback.onCreate(this)
		super.onCreate()

		// Firebase is set up before initBaseErrorHandler, whose handler calls FirebaseCrashlytics.
		initFirebase(this)
		initApp()
		initBaseErrorHandler()
		initAppsFlyer()
		initDataSources()
	}

	abstract fun initApp()
	abstract fun initAppsFlyer()
	abstract fun initFirebase(context: Context)
	abstract fun initDataSources()

	private fun initBaseErrorHandler() {
		/*
		 *	This is to prevent RxException: The exception could not be delivered to the consumer
		 *	because it has already canceled/disposed the flow or the exception has nowhere to go to begin with.
		 *
		 */
		RxJavaPlugins.setErrorHandler { e ->
			if (e is UndeliverableException)
				FirebaseCrashlytics.getInstance().log("UndeliverableException: ${e.message}")
		}
	}
}
