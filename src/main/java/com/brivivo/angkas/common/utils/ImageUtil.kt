/*
 * Loads images into ImageViews with Glide and mirrors front camera pictures.
 */
package com.brivivo.angkas.common.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object ImageUtil {

    /**
     * Front camera pictures are mirrored back to how the user saw them.
     */
    fun loadImageFromFrontCamera(context: Context, target: ImageView, bytes: ByteArray) {
        Glide.with(context).load(bytes).into(target)
        // The flip is set on the view and not on the image, so it stays until scaleX is changed
        // again.
        target.scaleX = -1f
    }

    fun loadImageFromFrontCamera(context: Context, target: ImageView, path: String) {
        Glide.with(context).load(path).into(target)
        target.scaleX = -1f
    }

    fun loadUserImage(context: Context, target: ImageView, source: String?, options: RequestOptions? = null) {
        // With null options, a default RequestOptions is applied.
        Glide.with(context).load(source).apply(options ?: RequestOptions()).into(target)
    }
}
