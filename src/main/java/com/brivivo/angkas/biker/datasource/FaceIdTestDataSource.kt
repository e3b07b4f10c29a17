/*
 * Declares the face-verification flow for callers; verifyFace yields an Int result through a
 * Single.
 */
package com.brivivo.angkas.biker.datasource

import io.reactivex.rxjava3.core.Single

interface FaceIdTestDataSource {
    fun isCameraPermissionGranted(): Boolean
    fun verifyFace(): Single<Int>
    fun saveCapturedPhoto(photoPath: ByteArray): Single<String>
    fun getCapturedPhoto(): String?
}
