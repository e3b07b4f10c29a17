/*
 * Runs ProfileSetupActivity's face registration across its three pager pages: start on page 0,
 * take a picture on page 1, see the success page at 2. takePicture hands FaceIdFragment's private
 * camera listener a PictureResult built by reflection around a small JPEG, so the handler runs
 * without camera output. The main test checks that detection gets the biker's storage path, that
 * registration carries the display name from BikerDisplayNameQuery, and that the person id is
 * saved; the other tests cover a failed detection and leaving by back.
 */
package com.brivivo.angkas.biker.profilesetup

import android.Manifest
import android.content.DialogInterface
import android.graphics.Bitmap
import androidx.appcompat.app.AlertDialog
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.brivivo.angkas.biker.AppTest
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.booking.BookingActivity
import com.brivivo.angkas.biker.faceid.FaceIdFragment
import com.brivivo.angkas.common.dialog.ConfirmationDialog
import com.brivivo.angkas.common.dialog.ErrorDialog
import com.brivivo.angkas.common.models.UserInfo
import com.brivivo.angkas.standin.StandInBackend
import com.google.firebase.auth.FirebaseAuth
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

class ProfileSetupTest : AppTest() {

    @Before
    fun signedInBikerWithNoFace() {
        // as the splash and the requirements leave it: a zone, a signed-in biker with no person id
        BikerApp.businessRulesDataSource.saveServiceZoneCode("MNL")
        BikerApp.businessRulesDataSource.saveBusinessRulesTimestamps(arrayListOf(0L, 0L, 0L, 0L))
        signIn("biker-1")
        BikerApp.userProfileDataSource.saveUserInfo(UserInfo(FirebaseAuth.getInstance().currentUser!!))
        // Default answers for the whole flow; a test can replace one, as the failure test does for
        // detectBikerFace.
        StandInBackend.function("detectBikerFace") { mapOf("faceId" to "face-1") }
        StandInBackend.http("BikerDisplayNameQuery") { """{"data":{"br_bikers":[{"first_name":"Juan","last_name":"Cruz"}]}}""" }
        StandInBackend.function("registerNewBikerFace") { mapOf("success" to true) }
    }

    private fun ProfileSetupActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        // Each tap is followed by a settle so page changes and dialogs have caught up before the
        // next check.
        settle(500)
    }

    private fun ProfileSetupActivity.page() = findViewById<ViewPager>(R.id.viewpager_profile_setup_container).currentItem

    /** The camera is a device: the picture it would give goes to the fragment's own picture handler. */
    private fun ProfileSetupActivity.takePicture() {
        tap(R.id.button_face_id_capture)
        val jpeg = ByteArrayOutputStream().also {
            // An 8 by 8 bitmap compressed to JPEG at quality 90 gives real JPEG bytes for the
            // picture.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        // PictureResult.Stub and the PictureResult constructor are reached by reflection with
        // isAccessible set, to build a result whose data is the JPEG.
        val stub = PictureResult.Stub::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        stub.data = jpeg
        val picture = PictureResult::class.java.getDeclaredConstructor(PictureResult.Stub::class.java)
            .apply { isAccessible = true }.newInstance(stub)
        val fragment = supportFragmentManager.fragments.filterIsInstance<FaceIdFragment>().single()
        // Reads FaceIdFragment's private cameraListener field by name; renaming that field breaks
        // this test only when it runs, not when it compiles.
        val listener = FaceIdFragment::class.java.getDeclaredField("cameraListener")
            .apply { isAccessible = true }.get(fragment) as CameraListener
        listener.onPictureTaken(picture)
        // The confirm button becoming visible marks the picture as taken and ready to confirm.
        settle(1000) { findViewById<View>(R.id.button_face_id_confirm).visibility == View.VISIBLE }
    }

    @Test
    fun faceIsTakenUploadedRegisteredAndTheMainScreenOpens() {
        val screen = launch(ProfileSetupActivity::class.java)
        screen.tap(R.id.button_face_id_start)
        assertEquals(1, screen.page())
        screen.takePicture()
        screen.tap(R.id.button_face_id_confirm)
        // The wait can end without reaching page 2, so the assertion that follows is what fails
        // the test.
        settle(3000) { screen.page() == 2 }
        assertEquals(2, screen.page())

        val detect = StandInBackend.requests.single { it.name == "detectBikerFace" }
        // %2F is a URL-encoded slash, so the body holds a faceId path with the biker's uid as a
        // folder; the body is also the failure message.
        assertTrue(detect.body, detect.body.contains("faceId%2Fbiker-1%2F"))
        val register = StandInBackend.requests.single { it.name == "registerNewBikerFace" }
        assertTrue(register.body, register.body.contains("Juan Cruz") && register.body.contains("biker-1"))
        // Registration success stores the biker's uid as the person id.
        assertEquals("biker-1", BikerApp.userProfileDataSource.getPersonId())

        screen.tap(R.id.button_face_id_success)
        assertEquals(BookingActivity::class.java, next().javaClass)
        // Finishing setup also clears the first-install flag.
        assertFalse(BikerApp.settingsDataSource.isFirstInstall())
    }

    @Test
    fun failedDetectionShowsTheErrorAndOffersAnotherPicture() {
        StandInBackend.function("detectBikerFace") { throw StandInBackend.Failure("NOT_FOUND", "No face detected") }
        // no camera is opened (the camera errors of the host would show dialogs too): only the picture step runs
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val screen = launch(ProfileSetupActivity::class.java)
        screen.tap(R.id.button_face_id_start)
        screen.takePicture()
        // No error yet: taking the picture alone does not show the detection error; the confirm
        // tap does.
        assertTrue(screen.supportFragmentManager.fragments.none { it is ErrorDialog })
        screen.tap(R.id.button_face_id_confirm)
        settle(2000) { screen.supportFragmentManager.fragments.any { it is ErrorDialog } }

        // Exactly one ErrorDialog, the pager stays on the picture page and capture is offered
        // again.
        assertEquals(1, screen.supportFragmentManager.fragments.count { it is ErrorDialog })
        assertEquals(1, screen.page())
        assertTrue(StandInBackend.requests.none { it.name == "registerNewBikerFace" })
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.button_face_id_capture).visibility)
        assertNull(BikerApp.userProfileDataSource.getPersonId())
    }

    @Test
    fun backAsksToConfirmThenSignsOut() {
        val screen = launch(ProfileSetupActivity::class.java)
        screen.onBackPressed()
        settle(300)
        val dialog = screen.dialog<ConfirmationDialog>()
        assertNotNull(dialog)
        // Still signed in while the dialog is open, so only its positive button signs out.
        assertNotNull(FirebaseAuth.getInstance().currentUser)
        (dialog!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait ends once the screen is finishing, after the sign-out.
        settle(1000) { screen.isFinishing }
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(screen.isFinishing)
    }
}
