/*
 * Keeps the face ID test's local state by reading permission and profile data from injected
 * sources, and writes a captured photo to a file. The work in saveCapturedPhoto runs only when its
 * Single is subscribed.
 */
package com.brivivo.angkas.biker.faceidtest

import com.brivivo.angkas.biker.datasource.FaceIdTestCacheDataSource
import com.brivivo.angkas.common.datasource.UserProfileDataSource
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.utils.PermissionsDataSource
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

class FaceIdTestCacheImpl(
        private val fileDirectory: File?,
        private val permissionsDataSource: PermissionsDataSource,
        private val userProfileDataSource: UserProfileDataSource
): FaceIdTestCacheDataSource {

  override fun isCameraPermissionGranted(): Boolean =
      permissionsDataSource.isCameraPermissionGranted()

  override fun getCapturedPhoto(): String? = userProfileDataSource.getCapturedPhotoPath()

  override fun getUserId(): String? = userProfileDataSource.getUserId()

  override fun saveCapturedPhoto(image: ByteArray): Single<String> =
      Single.create<String> {
        // The photo file is named after the current time in seconds
        val photoSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString()
        // A null fileDirectory makes File use the name as a relative path.
        val file = File(fileDirectory, photoSeconds)
        // Saves in the same second share a name, so 5500 ms and 5900 ms both give "5", and the
        // older file is replaced.
        if (file.exists()) file.delete()
        val outStream = FileOutputStream(file.path)

        image.apply {
          // On a write error, tryOnError reports it and returns before the path is saved, and
          // finally still closes the stream.
          try { outStream.write(this) }
          catch (ioException: IOException) { it.tryOnError(ioException); return@create }
          finally { outStream.close() }
        }

        // The path is stored before success is emitted, so getCapturedPhoto already returns it.
        userProfileDataSource.saveCapturedPhotoPath(file.absolutePath)
        it.onSuccess(file.absolutePath)
      }.defaultThreads()

}
