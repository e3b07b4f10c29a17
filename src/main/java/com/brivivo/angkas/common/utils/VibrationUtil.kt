/*
 * Makes the device vibrate once if it has a vibrator, using the vibration call that matches the
 * platform version.
 */
package com.brivivo.angkas.common.utils

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object VibrationUtil {

    fun vibrateDevice(
        vibratorService: Vibrator,
        duration: Long? = null
    ) {
        if (vibratorService.hasVibrator()) {
            // On API 26 and later, a null duration falls back to Constants.VIBRATION_DURATION at
            // the default amplitude.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibratorService.vibrate(
                    VibrationEffect.createOneShot(duration ?: Constants.VIBRATION_DURATION, VibrationEffect.DEFAULT_AMPLITUDE)
                )
            } else {
                vibratorService.vibrate(Constants.VIBRATION_DURATION)
            }
        }
    }
}
