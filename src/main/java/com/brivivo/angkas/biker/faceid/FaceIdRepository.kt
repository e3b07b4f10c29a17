/*
 * Backs the face-ID data source: camera permission and photo storage go straight to the cache
 * source, and submitFaceId chains API calls with cache reads and writes. Each step in submitFaceId
 * depends on what an earlier step saved to the cache.
 */
package com.brivivo.angkas.biker.faceid

import com.brivivo.angkas.biker.datasource.FaceIdApiDataSource
import com.brivivo.angkas.biker.datasource.FaceIdCacheDataSource
import com.brivivo.angkas.biker.datasource.FaceIdDataSource
import com.brivivo.angkas.biker.models.BikerFaceIdRegistrationRequirements
import com.brivivo.angkas.common.extensions.nullCheck
import com.brivivo.angkas.common.models.Solo
import io.reactivex.rxjava3.core.Single

class FaceIdRepository(
        private val apiDataSource: FaceIdApiDataSource,
        private val cacheDataSource: FaceIdCacheDataSource
) : FaceIdDataSource {
    override fun isCameraPermissionGranted(): Boolean =
        cacheDataSource.isCameraPermissionGranted()

    override fun getCapturedPhoto(): String? =
        cacheDataSource.getCapturedPhoto()

    override fun saveCapturedPhoto(image: ByteArray): Single<String> =
        cacheDataSource.saveCapturedPhoto(image)

    /**
     * In order: read the cached photo, upload it, cache the returned photo, detect the biker, read
     * the cached user id, fetch and cache the display name, register with photo, id and name, then
     * store the user id as the person id. Any failing step ends the Single with that error.
     */
    override fun submitFaceId(): Single<Boolean> =
        Single.just(Solo(cacheDataSource.getCapturedPhoto()))
            .nullCheck()
            .flatMap { apiDataSource.uploadFaceId(it) }
            .doOnSuccess { cacheDataSource.saveUserPhoto(it) }
            .flatMap { apiDataSource.detectBiker(it) }
            .map { Solo(cacheDataSource.getUserId()) }
            .nullCheck()
            .flatMap { apiDataSource.getDisplayName(it) }
            .doOnSuccess { cacheDataSource.saveDisplayName(it) }
            .map {
                // The !! calls throw if the cached photo or user id is null here, and map turns
                // that throw into a failed Single.
                BikerFaceIdRegistrationRequirements(
                        cacheDataSource.getUserPhoto()!!,
                        cacheDataSource.getUserId()!!,
                        it
                )
            }
            .flatMap { apiDataSource.registerBiker(it) }
            .doOnSuccess { cacheDataSource.savePersonId(cacheDataSource.getUserId()!!) }
}
