/*
 * Declares remote face-verification calls as Singles; upload and detection yield Strings, and
 * verification yields an Int result.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BikerFaceIdVerificationRequirements
import io.reactivex.rxjava3.core.Single

interface FaceIdTestApiDataSource {
    fun detectFace(photoUrl: String): Single<String>
    fun uploadUserPhoto(photoPath : String): Single<String>
    fun verifyBikerFace(requirements: BikerFaceIdVerificationRequirements): Single<Int>
}
