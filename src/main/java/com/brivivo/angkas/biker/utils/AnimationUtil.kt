package com.brivivo.angkas.biker.utils

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

object AnimationUtil {

    fun getFadeInAnimation(startOffset: Int, duration: Int): Animation =
        AlphaAnimation(0f, 1f).apply {
            this.startOffset = startOffset.toLong()
            this.duration = duration.toLong()
        }

    /**
     * Grows the view from nothing to full size around its centre.
     */
    fun getScaleAnimation(startOffset: Int, duration: Int): Animation =
        ScaleAnimation(
            0f, 1f, 0f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            this.startOffset = startOffset.toLong()
            this.duration = duration.toLong()
        }

    /**
     * The animation starts when the returned view is attached.
     */
    fun setAnimationToView(view: View, animation: Animation): View =
        view.apply { this.animation = animation }
}
