/*
 * Implements the local Face ID data source. It writes a captured photo's bytes to a file named by
 * timestamp and records that file's absolute path in the user profile. The other methods pass
 * reads and writes of the user id, photo URL, display name and person id straight to
 * userProfileDataSource. Camera permission is answered by permissionsDataSource.
 */
package com.brivivo.angkas.biker.faceid

import com.brivivo.angkas.biker.datasource.FaceIdCacheDataSource
import com.brivivo.angkas.common.datasource.UserProfileDataSource
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.extensions.getCurrentTimestamp
import com.brivivo.angkas.common.utils.PermissionsDataSource

import io.reactivex.rxjava3.core.Single

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class FaceIdCacheImpl(
    private val fileDirectory: File?,
    private val permissionsDataSource: PermissionsDataSource,
    private val userProfileDataSource: UserProfileDataSource
) : FaceIdCacheDataSource {

    override fun isCameraPermissionGranted(): Boolean {
        return permissionsDataSource.isCameraPermissionGranted()
    }

    override fun saveCapturedPhoto(image: ByteArray): Single<String> {
        return Single.create<String> { emitter ->
            val filename = "${getCurrentTimestamp()}"
            // With a null fileDirectory, File treats the name as a relative path.
            val file = File(fileDirectory, filename)

            if (file.exists()) {
                file.delete()
            }

            // Opening the stream is outside the try, so a failure there escapes the create block
            // and RxJava delivers it as an error.
            val stream = FileOutputStream(file.path)
            try {
                stream.write(image)
            } catch (exception: IOException) {
                // Returning here skips saving the path, so after a failed write the profile keeps
                // its previous photo path; finally still closes the stream.
                emitter.tryOnError(exception)
                return@create
            } finally {
                stream.close()
            }

            // The path is stored before success is emitted, so subscribers can already read it
            // back through getCapturedPhoto.
            userProfileDataSource.saveCapturedPhotoPath(file.absolutePath)
            emitter.onSuccess(file.absolutePath)
        }.defaultThreads()
    }

    override fun getCapturedPhoto(): String? {
        return userProfileDataSource.getCapturedPhotoPath()
    }

    override fun saveUserPhoto(photoUrl: String) {
        userProfileDataSource.savePhotoUrl(photoUrl)
    }

    override fun getUserId(): String? {
        return userProfileDataSource.getUserId()
    }

    override fun getUserPhoto(): String? {
        return userProfileDataSource.getPhotoUrl()
    }

    override fun saveDisplayName(displayName: String) {
        userProfileDataSource.saveDisplayName(displayName)
    }

    override fun savePersonId(personId: String) {
        userProfileDataSource.savePersonId(personId)
    }
}
