/*
 * Tests ProfileActivity for a signed-in biker whose user info and add-on list are saved in
 * @Before. One test fills the profile from the getUserProfile function and then signs out, one
 * makes that function fail so the screen must use a GraphQL query and the database's add-on flags,
 * and one covers the refresh button and its time limit. Screen values are read from TextViews, and
 * the vehicle model is the value each loading test waits on before checking the rest.
 */
package com.brivivo.angkas.biker.profile

import android.widget.TextView
import com.brivivo.angkas.biker.AppTest
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.dialog.RefreshProfileDialog
import com.brivivo.angkas.biker.signin.SignInActivity
import com.brivivo.angkas.biker.status.StatusService
import com.brivivo.angkas.biker.utils.BusinessRulesUtil
import com.brivivo.angkas.common.dialog.ColoredTextDialog
import com.brivivo.angkas.common.dialog.ConfirmationDialog
import com.brivivo.angkas.common.models.BusinessRulesAddOn
import com.brivivo.angkas.common.models.UserInfo
import com.brivivo.angkas.standin.StandInBackend
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.moengage.core.analytics.MoEAnalyticsHelper
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ProfileTest : AppTest() {

    /**
     * The function's reply, shared by the first and third tests: vehicles, fleets, wallets and
     * add-ons come as nested lists of maps.
     */
    private val profile = mapOf(
        "firebase_id" to "biker-1", "id" to 417, "first_name" to "Juan", "last_name" to "Cruz",
        "email" to "juan@mail.example", "gender" to "male", "phone_number" to "+639171234567",
        "br_vehicles" to listOf(mapOf("plate_number" to "ABC 123", "br_vehicle_model" to mapOf("model" to "Click 125"))),
        "br_biker_fleets" to listOf(mapOf("br_fleet" to listOf(mapOf("name" to "North", "commission_rate" to 0.2)))),
        "bw_biker_wallets" to listOf(9), "service_type_ids" to listOf(1),
        "add_ons" to listOf(mapOf("id" to "box", "label" to "Top box"))
    )

    @Before
    fun signedInBiker() {
        signIn("biker-1")
        BikerApp.userProfileDataSource.saveUserInfo(UserInfo("biker-1", "+639171234567", "Juan Cruz", null))
        // Saves the add-on with id box and its label, the label both loading tests expect on
        // screen.
        BusinessRulesUtil(BikerApp.sharedPreferences).saveAddOns(listOf(BusinessRulesAddOn("box", "Top box", true, null, null)))
    }

    private fun ProfileActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsProfileFromCloudFunctionThenSignsOut() {
        StandInBackend.function("getUserProfile") { profile }
        // The push token is read before sign-out so the test can show afterwards that a different
        // one exists.
        val token = FirebaseMessaging.getInstance().token.result
        // Seeds a user attribute so the check after sign-out shows the attributes were cleared.
        MoEAnalyticsHelper.userAttributes["unique_id"] = "biker-1"

        val screen = launch(ProfileActivity::class.java)
        assertTrue(settle { screen.text(R.id.textview_profile_biker_vehicle_model) == "Click 125" })
        assertEquals("Juan Cruz", screen.text(R.id.textview_profile_biker_display_name))
        // The number is shown without its leading country code.
        assertEquals("9171234567", screen.text(R.id.textview_profile_biker_mobile_number))
        assertEquals("ABC 123", screen.text(R.id.textview_profile_biker_license_plate))
        assertEquals("Top box", screen.text(R.id.textview_profile_biker_add_ons))

        screen.findViewById<android.view.View>(R.id.button_profile_sign_out).performClick()
        settle(500)
        // The confirmation is a DialogFragment wrapping an AlertDialog; its positive button
        // confirms the sign-out.
        val confirm = screen.dialog<ConfirmationDialog>()!!.dialog as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(next() is SignInActivity)
        // After confirming, the Firebase user, the MoEngage attributes and the push token are all
        // checked as reset.
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(MoEAnalyticsHelper.userAttributes.isEmpty())
        assertTrue(FirebaseMessaging.getInstance().token.result != token)
    }

    @Test
    fun fallsBackToGraphQlAndDatabaseAddOnsWhenTheFunctionFails() {
        // Throwing a Failure makes the function call fail, which sends the screen to the GraphQL
        // query registered next.
        StandInBackend.function("getUserProfile") { throw StandInBackend.Failure("INTERNAL", "down") }
        StandInBackend.http("BikerProfileQuery") {
            """{"data":{"br_bikers":[{"id":417,"firebase_id":"biker-1","email":null,"gender":"male",
              "first_name":"Juan","last_name":"Cruz","phone_number":"+639171234567","photo_url":"",
              "created_on":"2023-01-01","onboarded_on":null,
              "br_vehicles":[{"br_vehicle_model":{"br_vehicle_brand":{"brand":"Honda"},"model":"Beat"},"plate_number":"XYZ 9"}],
              "br_bikers_fleets":[{"br_fleet":{"name":"North","commission_rate":0.2,"service_type_id":1}}],
              "bw_biker_wallets":[{"id":9}]}]}}"""
        }
        // Only the add-on set to true appears in the text asserted below; rack, set to false, does
        // not.
        db("addOnsBikers/biker-1").setValue(mapOf("box" to true, "rack" to false))

        val screen = launch(ProfileActivity::class.java)
        // In this path the model text joins brand and model, so the wait targets that combined
        // value.
        assertTrue(settle { screen.text(R.id.textview_profile_biker_vehicle_model) == "Honda Beat" })
        assertEquals("XYZ 9", screen.text(R.id.textview_profile_biker_license_plate))
        assertEquals("Top box", screen.text(R.id.textview_profile_biker_add_ons))
    }

    @Test
    fun refreshCallsTheFunctionThenForcesSignOutAndASecondIsRefusedWithinTheLimit() {
        StandInBackend.function("getUserProfile") { profile }
        var refreshed = 0
        // Counts calls, so the refused second refresh can be shown to reach no function.
        StandInBackend.function("refreshBikerUID") { refreshed++; null }
        val screen = launch(ProfileActivity::class.java)

        screen.findViewById<android.view.View>(R.id.button_profile_refresh).performClick()
        settle(300)
        screen.dialog<RefreshProfileDialog>()!!.requireView()
            .findViewById<android.view.View>(R.id.button_confirmation_positive).performClick()
        // The ColoredTextDialog appearing marks the end of the first refresh.
        assertTrue(settle { screen.dialog<ColoredTextDialog>() != null })
        assertEquals(1, refreshed)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(next() is SignInActivity)
        // The forced sign-out also stops StatusService, as the shadow's last stopped service
        // shows.
        assertEquals(Intent(app, StatusService::class.java).component, shadowOf(app).nextStoppedService?.component)

        // back on the profile within the time limit: the refresh is refused with the timeout message
        signIn("biker-1")
        BikerApp.userProfileDataSource.saveUserInfo(UserInfo("biker-1", "+639171234567", "Juan Cruz", null))
        val again = launch(ProfileActivity::class.java)
        again.findViewById<android.view.View>(R.id.button_profile_refresh).performClick()
        settle(300)
        again.dialog<RefreshProfileDialog>()!!.requireView()
            .findViewById<android.view.View>(R.id.button_confirmation_positive).performClick()
        // The refusal shows in the same RefreshProfileDialog: its description text changes to the
        // timeout message.
        assertTrue(settle { again.dialog<RefreshProfileDialog>()?.view?.findViewById<TextView>(R.id.textview_confirmation_desc)
            ?.text == app.getString(R.string.profile_refresh_timeout_dialog_desc) })
        // Still one call: the refused refresh never reached refreshBikerUID.
        assertEquals(1, refreshed)
    }
}
