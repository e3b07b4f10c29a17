/*
 * Shortcuts for Android system services, location clients, API level checks, intent flags, hiding
 * the keyboard, clearing the back stack and fade transitions. Each service getter casts the result
 * of getSystemService with a non-null cast, so a null result throws an exception instead of
 * returning null.
 */
package com.brivivo.angkas.common.extensions

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Vibrator
import android.telephony.TelephonyManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient

fun audioManager(context: Context): AudioManager =
    context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

fun vibrator(context: Context): Vibrator =
    context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

fun Context.connectivityManager(): ConnectivityManager =
    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

fun Context.locationManager(): LocationManager =
    getSystemService(Context.LOCATION_SERVICE) as LocationManager

fun Context.notificationManager(): NotificationManager =
    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

fun Context.telephonyManager(): TelephonyManager =
    getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

/**
 * The Play services clients come from LocationServices, not from getSystemService.
 */
fun Context.fusedLocationProviderClient(): FusedLocationProviderClient =
    LocationServices.getFusedLocationProviderClient(this)

fun Context.settingsClient(): SettingsClient = LocationServices.getSettingsClient(this)

/**
 * True only on API 29 exactly, unlike isAndroidTenOrAbove, which also covers later levels.
 */
fun isAndroidTen(): Boolean = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q

fun isAndroidTenOrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

/**
 * R is API level 30, so this is true from Android 11 on.
 */
fun isAndroidElevenOrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

/**
 * Starts the activity as the root of a new task, clearing the old one.
 */
fun Intent.asNewTask(): Intent =
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

/**
 * Returns true when the soft keyboard was showing and is now hidden.
 */
fun Activity.hideSoftKeyboard(): Boolean {
    // With no focused view there is no window token to hide the keyboard from, so it returns
    // false.
    val view = currentFocus ?: return false
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags 0 hides the keyboard however it was shown. The call returns false when the keyboard
    // was not showing.
    return inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Pops every entry, back to the first fragment added without the back stack.
 */
fun FragmentManager.clearBackStack() {
    // Entry 0 is the oldest, so popping its id inclusively removes every entry at once; for
    // example, with entries A, B and C, popping A's id removes all three. An empty stack is
    // skipped.
    if (backStackEntryCount > 0)
        popBackStack(getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}

/**
 * The same fade is used for enter, exit, pop enter and pop exit.
 */
fun FragmentTransaction.defaultAnimations(): FragmentTransaction = setCustomAnimations(
    android.R.anim.fade_in,
    android.R.anim.fade_out,
    android.R.anim.fade_in,
    android.R.anim.fade_out
)
