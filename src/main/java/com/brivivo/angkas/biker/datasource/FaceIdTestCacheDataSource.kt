/*
 * Declares the local side of face verification; saving captured bytes yields a String through a
 * Single.
 */
package com.brivivo.angkas.biker.datasource

import io.reactivex.rxjava3.core.Single

interface FaceIdTestCacheDataSource {
    fun isCameraPermissionGranted(): Boolean
    fun getUserId(): String?
    fun saveCapturedPhoto(capturedPhoto: ByteArray): Single<String>
    fun getCapturedPhoto(): String?
}
