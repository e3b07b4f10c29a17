/*
 * Drives the face-ID capture screen: it checks camera permission through the data source, tells
 * the view to open the camera, capture a photo, show a preview and offer a redo, then saves and
 * submits the photo. Saving and submitting run as RxJava streams added to disposable, and the
 * loading dialog stays visible while each runs. A success or error that arrives while no view is
 * bound is kept in isSuccessful or error and replayed by bindView.
 */
package com.brivivo.angkas.biker.faceid

import com.brivivo.angkas.biker.contracts.FaceIdContract
import com.brivivo.angkas.biker.datasource.FaceIdDataSource
import com.brivivo.angkas.common.models.AngkasError

class FaceIdPresenter(
    private val dataSource: FaceIdDataSource
) : FaceIdContract.Presenter() {

    /**
     * Pending error message, kept only while no view is bound and cleared once a view shows it.
     */
    private var error: String? = null
    /**
     * Set by a successful submission and reset by handleSuccess once a view shows it, so a rebind
     * shows success only once.
     */
    private var isSuccessful = false

    override fun bindView(view: FaceIdContract.View) {
        super.bindView(view)

        // Replays pending results after super.bindView, so view is already set when they are
        // shown.
        if (isSuccessful) {
            handleSuccess()
        }

        error?.let { error ->
            if (error.isNotBlank()) {
                handleError(error)
            }
        }
    }

    override fun requestCameraPermission(tryIfNotGranted: Boolean) {
        if (dataSource.isCameraPermissionGranted()) {
            view?.openCamera()
            view?.hidePreview()
        } else {
            // When false, a missing permission leaves the view unchanged instead of prompting
            // again.
            if (tryIfNotGranted) {
                view?.requestCameraPermission()
            }
        }
    }

    override fun requestPhotoCapture() {
        view?.capturePhoto()
    }

    override fun requestRedo() {
        view?.openCamera()
        view?.hidePreview()
        view?.hideRedoOption()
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
        // A null image skips saving and shows the photo error instead.
        image?.let {
            disposable.add(
                dataSource
                    .saveCapturedPhoto(image)
                    .doOnSubscribe { view?.setLoadingDialogVisibility(true) }
                    .doFinally { view?.setLoadingDialogVisibility(false) }
                    .subscribe(
                        { path ->
                            view?.showCapturedPhoto(path)
                            view?.showRedoOption()
                        },
                        { handleError(AngkasError.handle(it).message) }
                    )

            )
        } ?: view?.showPhotoError()
    }

    override fun submitFaceId() {
        disposable.add(
            dataSource.submitFaceId()
                .doOnSubscribe { view?.setLoadingDialogVisibility(true) }
                .doFinally { view?.setLoadingDialogVisibility(false) }
                .subscribe(
                    {
                        isSuccessful = true
                        handleSuccess()
                    },
                    {
                        // The error is shown first, then requestRedo reopens the camera so a new
                        // photo can be captured.
                        handleError(AngkasError.handle(it).message)
                        requestRedo()
                    }
                )
        )
    }

    /*
    * Private Methods
    * */

    private fun handleError(error: String?) {
        // With no bound view, the message is stored rather than shown.
        view?.also { view ->
            AngkasError.handle(Throwable(error)).also { angkasError ->
                view.showError(angkasError)
            }

            this.error = null
        } ?: run {
            // Keep the error so it can be shown once a view is bound again
            this.error = error
        }
    }

    private fun handleSuccess() {
        view?.let { view ->
            view.setLoadingDialogVisibility(false)
            view.showSuccess()
            // Reset only inside the view branch, so success stays pending until a view exists.
            isSuccessful = false
        }
    }
}
