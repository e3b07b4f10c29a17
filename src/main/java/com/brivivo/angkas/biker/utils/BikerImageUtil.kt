/*
 * Loads a user photo into an ImageView through the common ImageUtil, with fit-center scaling and
 * the biker placeholder shown until the image arrives.
 */
package com.brivivo.angkas.biker.utils

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.request.RequestOptions
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.common.utils.ImageUtil

object BikerImageUtil {

    /**
     * Built once and shared by every call, since the options never change.
     */
    private val bikerPhotoRequestOptions: RequestOptions = RequestOptions().fitCenter()
            .placeholder(R.drawable.ic_biker_placeholder)

    fun loadUserImage(context: Context, target: ImageView,
                      source: String?) {
        ImageUtil.loadUserImage(context, target, source, bikerPhotoRequestOptions)
    }
}
