/*
 * Implements the remote Face ID data source. It uploads a captured photo to storage under the
 * signed-in user's id, calls cloud functions to detect or register a biker face, and fetches a
 * display name through apolloApi. Each operation returns a Single with defaultThreads applied, so
 * callers subscribe without choosing threads themselves.
 */
package com.brivivo.angkas.biker.faceid

import android.net.Uri

import com.brivivo.angkas.biker.api.ApolloApi
import com.brivivo.angkas.biker.datasource.FaceIdApiDataSource
import com.brivivo.angkas.biker.firebase.FirebaseFunctionsHelper
import com.brivivo.angkas.biker.models.BikerFaceIdRegistrationRequirements
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import com.brivivo.angkas.common.firebase.FirebaseStorageHelper
import com.brivivo.angkas.common.models.Error

import io.reactivex.rxjava3.core.Single

import java.io.File

class FaceIdApiImpl(
    private val authHelper: FirebaseAuthHelper,
    private val functionsHelper: FirebaseFunctionsHelper,
    private val storageHelper: FirebaseStorageHelper,
    private val apolloApi: ApolloApi
) : FaceIdApiDataSource {

    override fun uploadFaceId(photoPath: String): Single<String> {
        // The local path becomes a file Uri, which is the form storageHelper.uploadFaceId
        // receives.
        val uri = Uri.fromFile(File(photoPath))
        // Fail when there is no user id
        val getUserId = authHelper.getUserId()?.let { Single.just(it) }
            ?: Single.error(Error.NotFound.Data)
        // The upload runs only after the user id resolves, so a signed-out state ends in
        // Error.NotFound.Data without touching storage.
        return getUserId
            .flatMap { userId ->
                storageHelper.uploadFaceId(userId, uri)
            }
            .defaultThreads()
    }

    override fun detectBiker(photoUrl: String): Single<String> {
        return functionsHelper.detectBikerFace(photoUrl)
            .defaultThreads()
    }

    override fun registerBiker(requirements: BikerFaceIdRegistrationRequirements): Single<Boolean> {
        // Arguments are passed by position as photo URL, user id, display name, so this order must
        // match registerNewBikerFace.
        return functionsHelper.registerNewBikerFace(
            requirements.photoUrl,
            requirements.userId,
            requirements.displayName
        ).defaultThreads()
    }

    override fun getDisplayName(userId: String): Single<String> {
        return apolloApi.getDisplayName(userId)
            .defaultThreads()
    }
}
