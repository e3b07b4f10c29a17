/*
 * Pairs a camera face-photo fragment with its presenter. The presenter starts, captures, redoes,
 * saves and submits a photo, and the view opens the camera, shows or hides the preview and redo
 * option, and reports success or a photo error.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewFragment

class FaceIdContract {
    interface View: BaseViewFragment {
        fun openCamera()
        fun capturePhoto()
        fun showCapturedPhoto(photoUrl: String)
        fun hidePreview()
        fun hideRedoOption()
        fun showRedoOption()
        fun showSuccess()
        fun showPhotoError()
        fun requestCameraPermission()
    }

    abstract class Presenter: BasePresenter<View>() {
        abstract fun requestPhotoCapture()
        abstract fun requestStart()
        abstract fun requestRedo()
        /**
         * capturedPhoto is nullable, so implementations must accept a missing byte array.
         */
        abstract fun saveCapturedPhoto(capturedPhoto: ByteArray?)
        abstract fun requestCameraPermission(shouldOpenCamera: Boolean)
        abstract fun submitFaceId()
    }
}
