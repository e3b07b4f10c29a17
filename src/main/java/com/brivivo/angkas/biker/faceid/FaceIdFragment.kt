/*
 * A profile-setup step that captures a face photo with a camera view and passes the picture to a
 * presenter, which drives the rest of the flow through the view callbacks. The presenter is built
 * in onCreate from a repository over a remote API and a cache. It is bound when the page first
 * becomes visible and again on each onStart, unbound in onStop and disposed in onDestroy. The
 * camera opens and closes with resume and pause, but only after the presenter has called
 * openCamera. The camera listener stays attached only while the camera is shown.
 */
package com.brivivo.angkas.biker.faceid

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.api.ApiService
import com.brivivo.angkas.biker.contracts.FaceIdContract
import com.brivivo.angkas.biker.databinding.FragmentFaceIdBinding
import com.brivivo.angkas.biker.extensions.invisible
import com.brivivo.angkas.biker.extensions.visible
import com.brivivo.angkas.biker.firebase.FirebaseFunctionsHelper
import com.brivivo.angkas.biker.utils.BikerHeadersUtil
import com.brivivo.angkas.biker.utils.UserProfileUtil
import com.brivivo.angkas.common.extensions.isVisibleElseInvisible
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import com.brivivo.angkas.common.firebase.FirebaseStorageHelper
import com.brivivo.angkas.common.models.AngkasError
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.profilesetup.ProfileSetupItemFragment
import com.brivivo.angkas.common.profilesetup.ProfileSetupItemType
import com.brivivo.angkas.common.retrofit.ApiClient
import com.brivivo.angkas.common.utils.ImageUtil
import okhttp3.OkHttpClient

class FaceIdFragment : ProfileSetupItemFragment<FragmentFaceIdBinding>(), FaceIdContract.View {

    /**
     * Stays null if no activity was attached in onCreate, and then every presenter call below does
     * nothing.
     */
    private var presenter: FaceIdContract.Presenter? = null
    /**
     * Set only by openCamera and never cleared here, so onResume reopens the camera only after the
     * presenter has opened it once.
     */
    private var isCameraInitialized: Boolean = false
    private val cameraListener: CameraListener = object : CameraListener() {
        // Shows the bytes in the preview and hides the camera, which closes it and detaches this
        // listener. Only then are the bytes handed to the presenter to save.
        override fun onPictureTaken(result: PictureResult) {
            binding?.run {
                val bytes: ByteArray = result.data
                ImageUtil.loadImageFromFrontCamera(context!!, imageviewFaceIdPreview, bytes)
                imageviewFaceIdPreview.visible()
                setCameraVisibility(false)
                presenter?.saveCapturedPhoto(bytes)
            }
        }

        override fun onCameraError(exception: CameraException) {
            super.onCameraError(exception)
            // A disconnected camera is reopened instead of being reported as an error.
            when (val error: Error = AngkasError.handle(exception)) {
                is Error.Biker.CameraDisconnected -> {
                    binding?.run {
                        cameraviewFaceId?.open()
                    }
                }
                else -> showError(error)
            }
        }
    }

    override val type: ProfileSetupItemType = ProfileSetupItemType.FACE_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The repository needs requireContext().cacheDir, which would throw without a host, so the
        // presenter is only created when an activity is present.
        if (null != activity) {
            val customClient: OkHttpClient =
                ApiClient.getCustomClient(BikerHeadersUtil(BikerApp.authStatusDataSource))
            presenter = FaceIdPresenter(
                FaceIdRepository(
                    FaceIdApiImpl(
                        FirebaseAuthHelper(FirebaseAuth.getInstance()),
                        FirebaseFunctionsHelper(BikerApp.firebaseFunctions),
                        FirebaseStorageHelper(FirebaseStorage.getInstance()),
                        ApiService.getApolloApi(customClient)
                    ),
                    FaceIdCacheImpl(
                        requireContext().cacheDir,
                        permissionsUtil,
                        UserProfileUtil(BikerApp.sharedPreferences)
                    )
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = setViewBinding(FragmentFaceIdBinding.inflate(inflater, container, false))

    override fun bind() {
        binding?.run {
            // The capture button hides at once. showRedoOption and hideRedoOption later decide
            // whether it comes back.
            buttonFaceIdCapture.setOnClickListener {
                presenter?.requestPhotoCapture()
                buttonFaceIdCapture.invisible()
            }
            buttonFaceIdCancel.setOnClickListener {
                presenter?.requestRedo()
            }
            buttonFaceIdConfirm.setOnClickListener {
                presenter?.submitFaceId()
            }
        }
    }

    /**
     * The view is bound before requestStart, so the presenter can call back into it as soon as it
     * starts.
     */
    override fun onIsFirstVisibleToUser() {
        super.onIsFirstVisibleToUser()
        presenter?.bindView(this)
        presenter?.requestStart()
    }

    override fun validate() {
    }

    override fun onStart() {
        super.onStart()
        // Pairs with unbindView in onStop, so the presenter holds this view only between start and
        // stop.
        presenter?.bindView(this)
    }

    override fun onResume() {
        super.onResume()
        // With isCameraInitialized false, this call closes the camera, so the preview stays hidden
        // until openCamera runs.
        setCameraVisibility(isCameraInitialized)
    }

    override fun onPause() {
        super.onPause()
        setCameraVisibility(false)
    }

    override fun onStop() {
        super.onStop()
        presenter?.unbindView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is disposed before the camera view is destroyed.
        presenter?.dispose()
        binding?.cameraviewFaceId?.destroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // grantResults are not read here. Every result with this request code reaches the
            // presenter with false.
            REQUEST_CAMERA_PERMISSION -> presenter?.requestCameraPermission(false)
        }
    }

    override fun capturePhoto() {
        binding?.run {
            cameraviewFaceId?.takePicture()
        }
    }

    override fun hidePreview() {
        binding?.run {
            imageviewFaceIdPreview?.invisible()
        }
    }

    override fun hideRedoOption() {
        binding?.run {
            textviewFaceIdDescription.text = getString(R.string.profile_setup_face_id_description)
            buttonFaceIdCapture.visible()
            buttonFaceIdCancel.invisible()
            buttonFaceIdConfirm.invisible()
        }
    }

    /**
     * Shows and opens the camera, then records that it was opened so later resumes restore it.
     */
    override fun openCamera() {
        setCameraVisibility(true)
        isCameraInitialized = true
    }

    override fun requestCameraPermission() {
        requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
    }

    /**
     * Loads a saved photo from a file path, whereas onPictureTaken loads the raw bytes from the
     * camera.
     */
    override fun showCapturedPhoto(path: String) {
        binding?.run {
            ImageUtil.loadImageFromFrontCamera(requireContext(), imageviewFaceIdPreview, path)
        }
    }

    override fun showPhotoError() {
        showDialog("Unable to fetch photo")
    }

    /**
     * Switches to the review state: retry text is shown, and cancel and confirm replace the
     * capture button. hideRedoOption reverses each of these changes.
     */
    override fun showRedoOption() {
        binding?.run {
            textviewFaceIdDescription.text = getString(R.string.profile_setup_face_id_retry)
            buttonFaceIdCapture.invisible()
            buttonFaceIdCancel.visible()
            buttonFaceIdConfirm.visible()
        }
    }

    override fun showSuccess() {
        listener?.onComplete()
    }

    /**
     * Shared by the lifecycle callbacks, openCamera and onPictureTaken. Showing opens the camera
     * only if it is not already open and attaches the listener. Hiding closes the camera and
     * detaches the listener, so no picture or error callback is handled while the camera is
     * hidden. The face guide overlay follows the camera's visibility.
     */
    private fun setCameraVisibility(isVisible: Boolean) {
        binding?.run {
            cameraviewFaceId.isVisibleElseInvisible(isVisible)
            if (isVisible) {
                if (!cameraviewFaceId.isOpened) {
                    cameraviewFaceId.open()
                }
                cameraviewFaceId.addCameraListener(cameraListener)
                imageviewFaceIdGuide.visible()
            } else {
                cameraviewFaceId.close()
                cameraviewFaceId.removeCameraListener(cameraListener)
                imageviewFaceIdGuide.invisible()
            }
        }
    }

    companion object {
        const val TAG: String = "FaceIdFragment"
        /**
         * Must match the code checked in onRequestPermissionsResult, or the permission result
         * never reaches the presenter.
         */
        private const val REQUEST_CAMERA_PERMISSION = 226

        fun newInstance(): FaceIdFragment = FaceIdFragment()
    }
}
