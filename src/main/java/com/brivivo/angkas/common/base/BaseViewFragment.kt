/*
 * Declares the loading, dialog, error and toast actions that both base classes provide to screens.
 */
package com.brivivo.angkas.common.base

import com.brivivo.angkas.common.models.Error

interface BaseViewFragment {
	fun setLoadingDialogVisibility(isVisible: Boolean)
	fun showDialog(message: String?)
	fun showError(code: Int, message: String)
	fun showError(error: Error)
	fun showToast(message: String)
}
