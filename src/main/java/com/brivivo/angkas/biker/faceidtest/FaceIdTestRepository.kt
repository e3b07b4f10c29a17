/*
 * Reads permission and photo storage from the cache source, and for verification chains cache and
 * API calls into one Single of the confidence score.
 */
package com.brivivo.angkas.biker.faceidtest

import com.brivivo.angkas.biker.datasource.FaceIdTestApiDataSource
import com.brivivo.angkas.biker.datasource.FaceIdTestCacheDataSource
import com.brivivo.angkas.biker.datasource.FaceIdTestDataSource
import com.brivivo.angkas.biker.models.BikerFaceIdVerificationRequirements
import com.brivivo.angkas.common.extensions.nullCheck
import com.brivivo.angkas.common.models.Solo

import io.reactivex.rxjava3.core.Single

class FaceIdTestRepository(
    private val apiDataSource: FaceIdTestApiDataSource,
    private val cacheDataSource: FaceIdTestCacheDataSource
) : FaceIdTestDataSource {

    override fun isCameraPermissionGranted() =
        cacheDataSource.isCameraPermissionGranted()

    override fun getCapturedPhoto() =
        cacheDataSource.getCapturedPhoto()

    override fun saveCapturedPhoto(image: ByteArray) =
        cacheDataSource.saveCapturedPhoto(image)

    /**
     * The cached photo goes through nullCheck and is uploaded, and the upload result feeds
     * detectFace. The face id is then paired with the cached user id for verifyBikerFace. A
     * failure at any step ends the Single with that error, and a null user id throws inside map,
     * which RxJava also delivers as an error.
     */
    override fun verifyFace(): Single<Int> {
        return Single.just(
            Solo(cacheDataSource.getCapturedPhoto())
        )
            .nullCheck()
            .flatMap(apiDataSource::uploadUserPhoto)
            .flatMap(apiDataSource::detectFace)
            .map { faceId ->
                BikerFaceIdVerificationRequirements(faceId, cacheDataSource.getUserId()!!)
            }
            .flatMap(apiDataSource::verifyBikerFace)
    }
}
