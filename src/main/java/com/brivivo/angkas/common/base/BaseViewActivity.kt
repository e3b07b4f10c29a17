/*
 * Lists the feedback an activity-based view gives its presenter: loading and message dialogs,
 * errors by code or model, toasts, sounds, vibration and exception resolution.
 */
package com.brivivo.angkas.common.base

import com.brivivo.angkas.common.models.Error

/**
 * Display actions implemented by BaseActivity.
 */
interface BaseViewActivity {
	fun setLoadingDialogVisibility(isVisible: Boolean)
	fun showDialog(message: String?)
	fun showError(code: Int, message: String)
	fun showError(error: Error)
	fun showToast(message: String)
	fun playSound(soundFile: Int?, singleInstance: Boolean? = null)
	fun requestExceptionResolution(exception: Exception)
	fun vibrateDevice(duration: Long? = null)
}
