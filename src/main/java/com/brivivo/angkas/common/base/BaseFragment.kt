/*
 * A base fragment for ViewBinding screens that shows its loading, text and error dialogs on
 * parentFragmentManager. binding stays null until setViewBinding and becomes null again in
 * onDestroyView, which also dismisses the loading dialog. Only the loading dialog is tracked. Text
 * and error dialogs are not deduplicated, so each call shows a new one.
 */
package com.brivivo.angkas.common.base

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.brivivo.angkas.common.dialog.ErrorDialog
import com.brivivo.angkas.common.dialog.LoadingDialog
import com.brivivo.angkas.common.dialog.TextDialog
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.utils.PermissionsUtil

abstract class BaseFragment<VB : ViewBinding> : Fragment(), BaseViewFragment {

	protected var binding: VB? = null

	private var loadingDialog: LoadingDialog? = null
	protected val attachToRoot = false

	protected lateinit var permissionsUtil: PermissionsUtil

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// If there is no activity at this point, permissionsUtil stays uninitialized, and reading
		// it then throws.
		activity?.let { permissionsUtil = PermissionsUtil(it) }
	}

	/**
	 * Dropping the loading dialog and the binding here means nothing keeps a reference to the
	 * destroyed view.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		loadingDialog?.dismissAllowingStateLoss()
		loadingDialog = null
		binding = null
	}

	/**
	 * Showing creates a dialog only when none is held. Hiding dismisses it and clears the field
	 * directly.
	 */
	override fun setLoadingDialogVisibility(isVisible: Boolean) {
		if (isVisible && loadingDialog == null) {
			val fragmentManager = parentFragmentManager
			loadingDialog = LoadingDialog.newInstance()

			loadingDialog?.show(
				fragmentManager,
				"DialogFragment.LoadingDialog"
			)
		} else if (!isVisible && loadingDialog != null) {
			loadingDialog?.dismissAllowingStateLoss()
			loadingDialog = null
		}
	}

	override fun showDialog(message: String?) {
		// A null message falls back to a fixed text.
		TextDialog.newInstance(message ?: "An unknown error occurred")
			.show(
				parentFragmentManager,
				TextDialog.TAG
			)
	}

	override fun showError(error: Error) {
		ErrorDialog.newInstance(error)
			.apply {
				show(
					this@BaseFragment.parentFragmentManager,
					"DialogFragment.ErrorDialog"
				)
			}
	}

	override fun showError(code: Int, message: String) {
		ErrorDialog.newInstance(code, message)
			.apply {
				show(
					this@BaseFragment.parentFragmentManager,
					"DialogFragment.ErrorDialog"
				)
			}
	}

	override fun showToast(message: String) {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
	}

	abstract fun bind()

	/**
	 * This stores the binding, runs bind with it set, and returns its root view.
	 */
	protected fun setViewBinding(binding: VB): View? {
		this.binding = binding
		this.binding?.run { bind() }
		return this.binding?.root
	}
}
