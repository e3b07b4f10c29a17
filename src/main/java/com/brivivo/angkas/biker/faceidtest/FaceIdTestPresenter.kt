/*
 * Presenter for a face check screen: it opens the camera once permission is granted, stores a
 * captured photo through the data source and asks it for a confidence score. Results and errors
 * wait in fields until a view can show them, so bindView can replay an outcome that arrived while
 * no view was bound.
 */
package com.brivivo.angkas.biker.faceidtest

import com.brivivo.angkas.biker.contracts.FaceIdTestContract
import com.brivivo.angkas.biker.datasource.FaceIdTestDataSource
import com.brivivo.angkas.common.models.AngkasError

class FaceIdTestPresenter(
    private val dataSource: FaceIdTestDataSource
) : FaceIdTestContract.Presenter() {

    /**
     * Pending success outcome, set by verifyFace and cleared by handleSuccess only after a view
     * has shown it.
     */
    private var confidence: Int? = null
    private var isSuccessful = false
    private var isIdentical: Boolean? = null
    private var error: String? = null

    /**
     * Replays a pending success and then a pending error, covering results that arrived while no
     * view was bound.
     */
    override fun bindView(view: FaceIdTestContract.View) {
        super.bindView(view)

        if (isSuccessful) {
            handleSuccess()
        }

        if (error.isNullOrBlank() == false) {
            handleError(error)
        }
    }

    /**
     * With tryIfNotGranted false and no permission, nothing happens, while requestStart asks for
     * permission in that case.
     */
    override fun requestCameraPermission(tryIfNotGranted: Boolean) {
        if (dataSource.isCameraPermissionGranted()) {
            view?.openCamera()
            view?.hidePreview()
        } else if (tryIfNotGranted) {
            view?.requestCameraPermission()
        }
    }

    override fun requestPhotoCapture() {
        view?.capturePhoto()
    }

    override fun requestRedo() {
        view?.apply {
            hideConfidenceScore()
            openCamera()
            hidePreview()
            hideRedoOption()
        }
    }

    override fun requestStart() {
        if (dataSource.isCameraPermissionGranted()) {
            view?.openCamera()
            view?.hidePreview()
        } else {
            view?.requestCameraPermission()
        }
    }

    override fun saveCapturedPhoto(image: ByteArray?) {
        // A null image skips the loading dialog and the save, and only shows the photo error.
        if (image != null) {
            view?.setLoadingDialogVisibility(true)

            disposable.add(
                dataSource
                    .saveCapturedPhoto(image)
                    .subscribe({ path ->
                        view?.setLoadingDialogVisibility(false)
                        view?.showCapturedPhoto(path)
                        view?.showRedoOption(true)
                    }, { e ->
                        error = e.message
                        handleError(error)
                    })
            )
        } else {
            view?.showPhotoError()
        }
    }

    override fun verifyFace() {
        view?.setLoadingDialogVisibility(true)

        disposable.add(
            dataSource
                .verifyFace()
                .subscribe({ confidence ->
                    isSuccessful = true
                    this.confidence = confidence
                    // A score of 65 or more counts as the same face
                    isIdentical = confidence >= 65
                    handleSuccess()
                }, { e ->
                    error = AngkasError.handle(e).label
                    handleError(error)
                })
        )
    }

    private fun handleSuccess() {
        view?.apply {
            setLoadingDialogVisibility(false)
            // The score is shown only once isIdentical is set, and a missing confidence is shown
            // as 0.
            isIdentical?.let { isIdentical ->
                showConfidenceScore(confidence ?: 0, isIdentical)
                showRedoOption(isIdentical)
            }
            // This reset runs inside view?.apply, so with no view bound the outcome stays stored
            // for bindView to replay.
            this@FaceIdTestPresenter.let {
                it.isSuccessful = false
                this@FaceIdTestPresenter.confidence = null
                this@FaceIdTestPresenter.isIdentical = null
            }
        }
    }

    private fun handleError(errorMessage: String?) {
        view?.apply {
            setLoadingDialogVisibility(false)
            // Wrapping the text in a new Throwable lets AngkasError.handle rebuild the shown error
            // from the stored message alone.
            showError(AngkasError.handle(Throwable(errorMessage)))
            this@FaceIdTestPresenter.error = null
        }
    }
}
