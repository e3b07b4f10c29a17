/*
 * Declares the face-ID capture and submit steps, and submitting reports its outcome as a
 * Single<Boolean>.
 */
package com.brivivo.angkas.biker.datasource

import io.reactivex.rxjava3.core.Single

interface FaceIdDataSource {
    fun isCameraPermissionGranted(): Boolean

    fun submitFaceId(): Single<Boolean>

    fun saveCapturedPhoto(photoPath: ByteArray): Single<String>

    fun getCapturedPhoto(): String?
}
