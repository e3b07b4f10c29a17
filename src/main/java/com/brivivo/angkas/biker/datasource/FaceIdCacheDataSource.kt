/*
 * Keeps face-ID data on the device; captured bytes are saved through a Single yielding a String,
 * and other values use plain setters and nullable getters.
 */
package com.brivivo.angkas.biker.datasource

import io.reactivex.rxjava3.core.Single

interface FaceIdCacheDataSource {
    fun saveCapturedPhoto(capturedPhoto: ByteArray): Single<String>
    fun isCameraPermissionGranted(): Boolean
    fun savePersonId(personId: String)
    fun getUserId(): String?
    fun saveUserPhoto(photoUrl: String)
    fun getUserPhoto(): String?
    fun saveDisplayName(displayName: String)
    fun getCapturedPhoto(): String?
}
