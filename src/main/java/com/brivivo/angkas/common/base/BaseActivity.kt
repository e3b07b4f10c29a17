/*
 * A base activity for screens built on a ViewBinding. onCreate locks the screen to portrait,
 * creates permissionsUtil and then calls initActivity. setViewBinding sets the content view and
 * then calls bind. The loading, text and error dialogs are each kept in a field while shown, and
 * dismiss listeners clear those fields, so each kind has at most one dialog open at a time.
 */
package com.brivivo.angkas.common.base

import android.content.IntentSender
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.google.android.gms.common.api.ResolvableApiException
import com.brivivo.angkas.common.dialog.ErrorDialog
import com.brivivo.angkas.common.dialog.LoadingDialog
import com.brivivo.angkas.common.dialog.TextDialog
import com.brivivo.angkas.common.extensions.audioManager
import com.brivivo.angkas.common.extensions.vibrator
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.utils.LocationProvider
import com.brivivo.angkas.common.utils.PermissionsUtil
import com.brivivo.angkas.common.utils.SoundUtil
import com.brivivo.angkas.common.utils.VibrationUtil

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), BaseViewActivity {

	protected var errorDialog: ErrorDialog? = null
	protected var textDialog: TextDialog? = null

	private var loadingDialog: LoadingDialog? = null

	protected lateinit var binding: VB
	protected lateinit var permissionsUtil: PermissionsUtil

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

		// This is created before initActivity, so subclasses can use permissionsUtil inside it.
		permissionsUtil = PermissionsUtil(this)
		initActivity()
	}

	override fun onPause() {
		super.onPause()
		// Every pause calls SoundUtil.stop, the same utility that playSound goes through.
		SoundUtil.stop()
	}

	abstract fun initActivity()
	abstract fun bind()

	/**
	 * Nothing plays in silent ringer mode. A singleInstance of true goes to SoundUtil.play, and
	 * false or null goes to playOnce.
	 */
	override fun playSound(soundFile: Int?, singleInstance: Boolean?) {
		if (audioManager(this).ringerMode == AudioManager.RINGER_MODE_SILENT)
			return

		if (singleInstance == true)
			SoundUtil.play(this, soundFile)
		else
			SoundUtil.playOnce(this, soundFile)
	}

	/**
	 * Only a ResolvableApiException is acted on; any other exception is ignored. Its resolution is
	 * started with REQUEST_CODE_LOCATION_SETTINGS, so the outcome comes back to the activity's
	 * result callback under that code.
	 */
	@Throws(IntentSender.SendIntentException::class)
	override fun requestExceptionResolution(exception: Exception) {
		if (exception is ResolvableApiException) {
			exception.startResolutionForResult(
				this,
				LocationProvider.REQUEST_CODE_LOCATION_SETTINGS
			)
		}
	}

	override fun setLoadingDialogVisibility(isVisible: Boolean) {
		// A request to show is skipped while a loading dialog exists. The dismiss listener sets
		// the field back to null, so a later show creates a fresh dialog.
		if (isVisible && loadingDialog == null) {
			loadingDialog = LoadingDialog.newInstance().apply {
				setListener(object : BaseDialogFragment.Listener {
					override fun onDismiss() {
						loadingDialog = null
					}
				})
			}

			loadingDialog?.show(
				supportFragmentManager,
				"DialogFragment.LoadingDialog"
			)
		} else if (!isVisible) {
			// Hiding only dismisses the dialog and leaves clearing the field to the listener
			// above. dismissAllowingStateLoss lets this run even after the activity state is
			// saved.
			loadingDialog?.dismissAllowingStateLoss()
		}
	}

	override fun showDialog(message: String?) {
		// The call is ignored while a text dialog is showing, or when the message is null or
		// empty.
		if (textDialog == null && !message.isNullOrEmpty()) {
			textDialog = TextDialog.newInstance(message)
			textDialog?.setListener(object : BaseDialogFragment.Listener {
				override fun onDismiss() {
					textDialog = null
				}
			})
			textDialog?.show(
				supportFragmentManager,
				TextDialog.TAG
			)
		}
	}

	override fun showError(code: Int, message: String) {
		// Both showError overloads keep only one error dialog: a second call while one is open is
		// dropped, not queued.
		if (errorDialog != null) {
			return
		}

		errorDialog = ErrorDialog.newInstance(code, message)
		errorDialog?.setOnDismissListener { errorDialog = null }
		errorDialog?.show(supportFragmentManager, "DialogFragment.ErrorDialog")
	}

	override fun showError(error: Error) {
		if (errorDialog != null) {
			return
		}

		errorDialog = ErrorDialog.newInstance(error)
		errorDialog?.setOnDismissListener { errorDialog = null }
		errorDialog?.show(supportFragmentManager, "DialogFragment.ErrorDialog")
	}

	override fun showToast(message: String) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show()
	}

	override fun vibrateDevice(duration: Long?) {
		VibrationUtil.vibrateDevice(vibrator(this), duration)
	}

	/**
	 * bind runs only after binding is assigned and the content view is set, so bind can use
	 * binding.
	 */
	fun setViewBinding(binding: VB) {
		this.binding = binding
		setContentView(this.binding.root)

		bind()
	}
}
