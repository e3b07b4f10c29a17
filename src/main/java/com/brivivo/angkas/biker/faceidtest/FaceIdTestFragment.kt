/*
 * Runs the face-ID step of profile setup: the rider takes a front-camera photo, sees a preview,
 * and confirms it for verification, which returns a confidence score and a match result. Lifecycle
 * callbacks and button taps are forwarded to the presenter, and the presenter calls back into this
 * view to ask for camera permission, open the camera, take the picture and switch between capture,
 * redo and result states. The camera listener closes the loop by showing the captured bytes and
 * handing them to the presenter to save. The presenter is bound from onStart to onStop, and
 * isCameraInitialized decides whether lifecycle changes touch the camera.
 */
package com.brivivo.angkas.biker.faceidtest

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
import com.brivivo.angkas.biker.contracts.FaceIdTestContract
import com.brivivo.angkas.biker.databinding.FragmentFaceIdTestBinding
import com.brivivo.angkas.biker.firebase.FirebaseFunctionsHelper
import com.brivivo.angkas.biker.utils.Constants
import com.brivivo.angkas.biker.utils.UserProfileUtil
import com.brivivo.angkas.common.extensions.gone
import com.brivivo.angkas.common.extensions.invisible
import com.brivivo.angkas.common.extensions.isVisibleElseInvisible
import com.brivivo.angkas.common.extensions.visible
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import com.brivivo.angkas.common.firebase.FirebaseStorageHelper
import com.brivivo.angkas.common.models.AngkasError
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.profilesetup.ProfileSetupItemFragment
import com.brivivo.angkas.common.profilesetup.ProfileSetupItemType
import com.brivivo.angkas.common.utils.ImageUtil

class FaceIdTestFragment : ProfileSetupItemFragment<FragmentFaceIdTestBinding>(), FaceIdTestContract.View {

    companion object {
        const val TAG = "FaceIdTestFragment"

        fun newInstance() = FaceIdTestFragment()
    }

    /**
     * Set to true only in openCamera, so onResume and onPause leave the camera alone until the
     * presenter has asked for it to be opened.
     */
    private var isCameraInitialized = false
    private var presenter: FaceIdTestContract.Presenter? = null
    override val type: ProfileSetupItemType = ProfileSetupItemType.FACE_ID_TEST

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is built only when an activity is attached; otherwise it stays null and
        // every presenter call in this class does nothing.
        this.activity?.let {
            presenter =
                FaceIdTestPresenter(
                    FaceIdTestRepository(
                        FaceIdTestApiImpl(
                            FirebaseAuthHelper(FirebaseAuth.getInstance()),
                            FirebaseFunctionsHelper(BikerApp.firebaseFunctions),
                            FirebaseStorageHelper(FirebaseStorage.getInstance())
                        ),
                        FaceIdTestCacheImpl(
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
    ): View? = setViewBinding(FragmentFaceIdTestBinding.inflate(inflater, container, false))

    override fun bind() {
        binding?.apply {
            // The capture button hides itself at once, so it cannot be tapped again while the
            // picture is being taken.
            buttonFaceIdTestCapture.setOnClickListener {
                presenter?.requestPhotoCapture()
                buttonFaceIdTestCapture.invisible()
            }
            buttonFaceIdTestCancel.setOnClickListener { presenter?.requestRedo() }
            buttonFaceIdTestConfirm.setOnClickListener { presenter?.verifyFace() }
            buttonFaceIdTestForceRetake.setOnClickListener { presenter?.requestRedo() }
        }
    }

    /**
     * The start request is sent only from this first-visibility hook, while bindView is also
     * called from onStart. Binding happens first so the presenter has a view for its first
     * callbacks.
     */
    override fun onIsFirstVisibleToUser() {
        super.onIsFirstVisibleToUser()
        presenter?.bindView(this)
        presenter?.requestStart()
    }

    override fun onStart() {
        super.onStart()
        presenter?.bindView(this)
    }

    override fun onResume() {
        super.onResume()
        // On resume this reopens the camera and reattaches the listener, and onPause undoes both,
        // but only after openCamera has run.
        if (isCameraInitialized) setCameraVisibility(true)
    }

    override fun onPause() {
        super.onPause()
        if (isCameraInitialized) setCameraVisibility(false)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with bindView in onStart, so the presenter holds no view while the fragment is
        // stopped.
        presenter?.unbindView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is disposed before the camera view is destroyed.
        presenter?.dispose()
        binding?.cameraviewFaceIdTest?.destroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The grant results are not read here; for the camera request code, control goes back to
        // the presenter through requestCameraPermission(false).
        if (requestCode == Constants.PERMISSION_REQUEST_CAMERA) {
            presenter?.requestCameraPermission(false)
        }
    }

    override fun capturePhoto() {
        binding?.cameraviewFaceIdTest?.takePicture()
    }

    override fun hideConfidenceScore() {
        binding?.apply {
            textviewFaceIdTestConfidenceScore.gone()
            textviewFaceIdTestDescription.text =
                getString(R.string.profile_setup_face_id_test_description)
            textviewFaceIdTestDescription.visible()
        }
    }

    override fun hidePreview() {
        binding?.imageviewFaceIdTestPreview?.invisible()
    }

    override fun hideRedoOption() {
        binding?.apply {
            // The confirm listener is reset to plain verification because showConfidenceScore
            // replaces it with a handler that depends on the match result.
            buttonFaceIdTestConfirm.setOnClickListener { presenter?.verifyFace() }
            textviewFaceIdTestDescription.text =
                getString(R.string.profile_setup_face_id_description)
            buttonFaceIdTestCancel.invisible()
            buttonFaceIdTestConfirm.invisible()
            buttonFaceIdTestForceRetake.gone()
            buttonFaceIdTestCapture.visible()
        }
    }

    override fun openCamera() {
        setCameraVisibility(true)
        isCameraInitialized = true
    }

    override fun requestCameraPermission() {
        requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA
            ), Constants.PERMISSION_REQUEST_CAMERA
        )
    }

    override fun showCapturedPhoto(path: String) {
        binding?.apply {
            ImageUtil.loadImageFromFrontCamera(
                requireContext(),
                imageviewFaceIdTestPreview,
                path
            )
        }
    }

    /**
     * After a match, confirm finishes the step through showSuccess. After a mismatch, it runs
     * verifyFace again. The score text is green for a match and red otherwise. For example, a
     * score of 42 with isIdentical false shows in red, with the failed-match description.
     */
    override fun showConfidenceScore(confidenceScore: Int, isIdentical: Boolean) {
        binding?.apply {
            buttonFaceIdTestConfirm.setOnClickListener {
                if (isIdentical) showSuccess() else presenter?.verifyFace()
            }

            textviewFaceIdTestDescription.text = getString(
                if (isIdentical)
                    R.string.profile_setup_face_id_test_match_success
                else
                    R.string.profile_setup_face_id_test_match_failed
            )

            textviewFaceIdTestConfidenceScore.apply {
                text = getString(R.string.template_confidence_score, confidenceScore)
                setTextColor(resources.getColor(if (isIdentical) R.color.green else R.color.red, null))
                visible()
            }
        }
    }

    override fun showPhotoError() = showDialog("Unable to fetch photo")

    /**
     * When isValid is true, cancel and confirm are shown and the description asks for a retry.
     * When it is false, both are made invisible and only the force-retake button appears, and the
     * description is left as it was.
     */
    override fun showRedoOption(isValid: Boolean) {
        binding?.apply {
            buttonFaceIdTestCapture.invisible()
            buttonFaceIdTestCancel.isVisibleElseInvisible(isValid)
            buttonFaceIdTestConfirm.isVisibleElseInvisible(isValid)
            if (isValid) textviewFaceIdTestDescription.text =
                getString(R.string.profile_setup_face_id_retry)
            else buttonFaceIdTestForceRetake.visible()
        }
    }

    /**
     * Completing the step is left to the listener, if one is set; otherwise nothing happens.
     */
    override fun showSuccess() {
        listener?.onComplete()
    }

    /**
     * Showing opens the camera if it is not already open and attaches the listener, so pictures
     * and errors are delivered. Hiding closes the camera and detaches the listener. The guide
     * overlay follows the camera view's visibility.
     */
    private fun setCameraVisibility(isVisible: Boolean) {
        binding?.apply {
            cameraviewFaceIdTest.isVisibleElseInvisible(isVisible)
            imageviewFaceIdTestGuide.isVisibleElseInvisible(isVisible)
            cameraviewFaceIdTest.apply {
                if (isVisible) {
                    if (!cameraviewFaceIdTest.isOpened) open()
                    addCameraListener(cameraListener)
                    return@apply
                }

                close()
                removeCameraListener(cameraListener)
            }
        }
    }

    override fun validate() = Unit

    private val cameraListener = object : CameraListener() {
        override fun onPictureTaken(result: PictureResult) {
            binding?.apply {
                // The preview is filled from the raw picture bytes before the camera is hidden.
                // Hiding the camera also removes this listener. The same bytes are then passed to
                // the presenter to save.
                result.data.let {
                    ImageUtil.loadImageFromFrontCamera(
                        context!!,
                        imageviewFaceIdTestPreview,
                        it
                    )
                    imageviewFaceIdTestPreview.visible()
                    setCameraVisibility(false)
                    presenter?.saveCapturedPhoto(it)
                }
            }
        }

        override fun onCameraError(exception: CameraException) {
            super.onCameraError(exception)
            // A camera-disconnected error reopens the camera and is not shown; any other mapped
            // error goes to showError.
            when (val error = AngkasError.handle(exception)) {
                Error.Biker.CameraDisconnected -> binding?.cameraviewFaceIdTest?.open()
                else -> showError(error)
            }
        }
    }
}
