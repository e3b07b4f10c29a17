/*
 * Wraps the remote calls used by the face ID test: detecting a face at a photo URL, uploading the
 * local photo under the signed-in user's ID, and verifying a face ID against a user ID. Each call
 * returns a Single passed through defaultThreads.
 */
package com.brivivo.angkas.biker.faceidtest

import android.net.Uri
import com.brivivo.angkas.biker.datasource.FaceIdTestApiDataSource
import com.brivivo.angkas.biker.firebase.FirebaseFunctionsHelper
import com.brivivo.angkas.biker.models.BikerFaceIdVerificationRequirements
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.extensions.nullCheck
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import com.brivivo.angkas.common.firebase.FirebaseStorageHelper
import com.brivivo.angkas.common.models.Solo
import io.reactivex.rxjava3.core.Single
import java.io.File

class FaceIdTestApiImpl(
        private val authHelper: FirebaseAuthHelper,
        private val functionsHelper: FirebaseFunctionsHelper,
        private val storageHelper: FirebaseStorageHelper
): FaceIdTestApiDataSource {

  override fun detectFace(photoUrl: String): Single<String> =
      functionsHelper.detectBikerFace(photoUrl)
          .defaultThreads()

  override fun uploadUserPhoto(photoPath: String): Single<String> =
      Single.just(Solo(authHelper.getUserId()))
          .nullCheck()
          .flatMap { storageHelper.uploadUserProfilePhoto(it, Uri.fromFile(File(photoPath))) }
          .defaultThreads()

  override fun verifyBikerFace(requirements: BikerFaceIdVerificationRequirements): Single<Int> =
      functionsHelper.verifyBikerFace(requirements.faceId, requirements.userId)
          .defaultThreads()

}
