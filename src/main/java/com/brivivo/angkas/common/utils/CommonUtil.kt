/*
 * Builds Intents that open other apps or system screens for a given target, plus two view helpers
 * for pixel sizes and layout positions. Every function is stateless. The Intents are only built,
 * so starting them is up to the caller, as is handling a device with no app to receive them.
 */
package com.brivivo.angkas.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

object CommonUtil {
    fun buildAppPlayStoreIntent(packageName: String): Intent {
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        )
    }

    fun buildCallIntent(phoneNumber: String): Intent {
        return Intent(
            Intent.ACTION_DIAL,
            Uri.fromParts("tel", phoneNumber, null)
        )
    }

    /**
     * Wrapped in a chooser titled "Send Email", so the user picks the mail app each time.
     */
    fun buildEmailIntent(emailAddress: String): Intent {
        return Intent.createChooser(
            Intent(
                Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", emailAddress, null)
            ), "Send Email")
    }

    fun buildNavigationIntent(latitude: Double, longitude: Double, address: String? = null): Intent  {
        // With no address the query repeats the coordinates; with one it is URI-encoded, e.g.
        // 10.3, 123.9 and "Ayala Center" give geo:10.3,123.9?q=Ayala%20Center.
        return Intent(Intent.ACTION_VIEW, Uri.parse(
            "geo:$latitude,$longitude?q=${address?.let { Uri.encode(it) } ?: "$latitude,$longitude"}"))
    }

    fun buildSmsIntent(to: String, body: String? = null): Intent {
        val smsIntent = Intent(Intent.ACTION_VIEW)
        smsIntent.putExtra("address", to)
        body?.let { smsIntent.putExtra("sms_body", it) }
        smsIntent.setData(Uri.parse("smsto:$to"))
        return smsIntent
    }

    fun buildSettingIntent(packageName: String): Intent {
        return Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null))
    }

    fun dpToPx(context: Context, dp: Float): Float {
        // Scales by display density, e.g. 16dp at density 2.0 returns 32px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    }

    fun getViewTopHeight(
        parent: ViewGroup, targetViewId: Int, listener: Listener){
        parent.viewTreeObserver.apply {
            addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Report once, after the first layout pass
                    parent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val targetView = parent.findViewById<View>(targetViewId)
                    // top is measured from the target's own parent, and 0 is reported when no view
                    // with that id exists.
                    listener.onGetViewTopHeight(targetView?.top ?: 0)
                }
            })
        }
    }

    interface Listener {
        fun onGetViewTopHeight(topHeight: Int)
    }
}
