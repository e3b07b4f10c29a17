/*
 * Declares remote face-ID operations as Singles: a photo path or URL goes in, Strings come back,
 * and registration reports its outcome as a Boolean.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BikerFaceIdRegistrationRequirements
import io.reactivex.rxjava3.core.Single

interface FaceIdApiDataSource {
    fun uploadFaceId(photoPath: String): Single<String>
    fun registerBiker(requirements: BikerFaceIdRegistrationRequirements): Single<Boolean>
    fun detectBiker(photoUrl: String): Single<String>
    fun getDisplayName(userId: String): Single<String>
}
