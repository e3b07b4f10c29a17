/*
 * Mirrors the face-photo contract for a test screen. Here the presenter ends with verifyFace
 * instead of a submission, and the view can show and hide a confidence score.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewFragment

class FaceIdTestContract {
    interface View: BaseViewFragment {
        fun openCamera()
        fun capturePhoto()
        /**
         * The view receives the match result as a separate flag next to the integer score, so it
         * does not have to work the match out from the score.
         */
        fun showConfidenceScore(confidenceScore: Int, isIdentical: Boolean)
        fun hideConfidenceScore()
        fun showCapturedPhoto(photoUrl: String)
        fun hidePreview()
        fun hideRedoOption()
        /**
         * Unlike FaceIdContract, showRedoOption here takes a showHint flag.
         */
        fun showRedoOption(showHint: Boolean)
        fun showSuccess()
        fun showPhotoError()
        fun requestCameraPermission()
    }

    abstract class Presenter: BasePresenter<View>() {
        abstract fun requestPhotoCapture()
        abstract fun requestStart()
        abstract fun requestRedo()
        abstract fun saveCapturedPhoto(capturedPhoto: ByteArray?)
        abstract fun requestCameraPermission(shouldOpenCamera: Boolean)
        abstract fun verifyFace()
    }
}
