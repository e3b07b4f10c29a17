/*
 * Moves a Google Maps Marker smoothly to a new position by animating its position property with
 * ObjectAnimator. Intermediate points come from a caller-supplied LatLngInterpolator, and an
 * optional listener hears when the animation ends or is cancelled.
 */
package com.brivivo.angkas.common.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.util.Property

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

object MarkerAnimator {

    private const val KEY_POSITION = "position"
    private const val DURATION_DEFAULT = 500L

    interface Listener {
        fun onFinish(marker: Marker)
    }

    fun animateMarker(
        marker: Marker?,
        finalPosition: LatLng?,
        latLngInterpolator: LatLngInterpolator,
        listener: (Listener)? = null,
        duration: Long? = null
    ) {
        // A null marker or target does nothing, and the listener is not called.
        if (marker != null && finalPosition != null) {
            // Property.of reaches the Marker's position accessors through reflection. Since only
            // the end value is given, the animator reads the start value from the marker's current
            // position.
            ObjectAnimator.ofObject(
                marker,
                Property.of(Marker::class.java, LatLng::class.java, KEY_POSITION),
                TypeEvaluator<LatLng> { fraction: Float, startValue: LatLng, endValue: LatLng ->
                    latLngInterpolator.interpolate(fraction, startValue, endValue)
                },
                finalPosition
            ).apply {
                // A null duration falls back to 500 ms.
                this.duration = duration ?: DURATION_DEFAULT
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        listener?.onFinish(marker)
                    }

                    // Cancellation also reports onFinish, so a caller is notified even when the
                    // move is cut short.
                    override fun onAnimationCancel(animation: Animator) {
                        listener?.onFinish(marker)
                    }

                    override fun onAnimationStart(animation: Animator) {}
                })
                start()
            }
        }
    }
}
