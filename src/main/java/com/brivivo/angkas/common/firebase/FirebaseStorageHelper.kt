/*
 * Uploads local images to Firebase Storage and returns each stored file's download URL as an
 * RxJava Single. The listener-based Firebase tasks are bridged into Rx through Single.create or
 * Completable.create. Each operation is capped by a 30-second timeout. On any error, the upload
 * task is cancelled if it is not already cancelled. The upload task is created when a method is
 * called, before anything subscribes, so the timeout and cancel logic refer to that one task.
 */
package com.brivivo.angkas.common.firebase

import android.net.Uri

import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.UploadTask
import com.brivivo.angkas.common.extensions.getCurrentTimestamp
import com.brivivo.angkas.common.extensions.logDynatraceError

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.util.concurrent.TimeUnit

open class FirebaseStorageHelper(protected val firebaseStorage: FirebaseStorage) {

    /**
     * The target path is usersAvatars, then userId, then the current timestamp, so calls at
     * different timestamps write separate objects instead of overwriting one. On success the
     * Single emits the download URL as a string.
     */
    fun uploadUserProfilePhoto(userId: String, photoUri: Uri): Single<String> {
        val islandRef = firebaseStorage.reference
            .child(FOLDER_USERS_AVATARS)
            .child(userId).child(getCurrentTimestamp().toString())

        // The task is created outside Single.create so that doOnError below can cancel this same
        // task. Subscribing again attaches another listener to it rather than starting a second
        // upload.
        val uploadTask = islandRef.putFile(photoUri)
        return Single.create<String> { emitter ->
            uploadTask.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The download URL is requested only after the upload succeeds, because the
                    // object must exist before its URL can be resolved.
                    islandRef.downloadUrl.addOnCompleteListener { uriTask ->
                        if (uriTask.isSuccessful) {
                            emitter.onSuccess(uriTask.result.toString())
                        } else {
                            logDynatraceError(
                                taskName = "Upload User Profile Photo",
                                path = "Firebase Storage-usersAvatars",
                                params = "userId: $userId, photoUri: ${photoUri.path}",
                                errorMessage = uriTask.exception?.message
                            )
                            // tryOnError is used because a timeout may already have ended the
                            // stream; in that case it drops the error instead of sending it to
                            // RxJava's global error handler.
                            emitter.tryOnError(uriTask.exception!!)
                        }
                    }
                } else {
                    // A failure that arrives after the subscriber has disposed, for example after
                    // a timeout, is neither logged nor emitted.
                    if (!emitter.isDisposed) {
                        logDynatraceError(
                            taskName = "Upload User Profile Photo",
                            path = "Firebase Storage-usersAvatars",
                            params = "userId: $userId, photoUri: ${photoUri.path}",
                            errorMessage = task.exception?.message
                        )
                        emitter.tryOnError(task.exception!!)
                    }
                }
            }
        }.timeout(DURATION_MAX_OPERATION_DURATION, TimeUnit.MILLISECONDS)
            .doOnError {
                // The error may come from the timeout or from either task. A still-running upload
                // is stopped here so it does not keep transferring after the caller has received
                // the failure.
                if (!uploadTask.isCanceled) {
                    uploadTask.cancel()
                }
            }
    }

    /**
     * Follows the same upload, URL lookup, timeout and cancel flow as uploadUserProfilePhoto, but
     * stores under faceId/userId/timestamp and logs with Face Id labels.
     */
    fun uploadFaceId(userId: String, photoUri: Uri): Single<String> {
        val islandRef = firebaseStorage.reference
            .child(FOLDER_FACE_ID)
            .child(userId).child(getCurrentTimestamp().toString())

        val uploadTask = islandRef.putFile(photoUri)
        return Single.create<String> { emitter ->
            uploadTask.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    islandRef.downloadUrl.addOnCompleteListener { uriTask ->
                        if (uriTask.isSuccessful) {
                            emitter.onSuccess(uriTask.result.toString())
                        } else {
                            logDynatraceError(
                                taskName = "Upload Face Id",
                                path = "Firebase Storage-faceId",
                                params = "userId: $userId, photoUri: ${photoUri.path}",
                                errorMessage = uriTask.exception?.message
                            )
                            emitter.tryOnError(uriTask.exception!!)
                        }
                    }
                } else {
                    if (!emitter.isDisposed) {
                        logDynatraceError(
                            taskName = "Upload Face Id",
                            path = "Firebase Storage-faceId",
                            params = "userId: $userId, photoUri: ${photoUri.path}",
                            errorMessage = task.exception?.message
                        )
                        emitter.tryOnError(task.exception!!)
                    }
                }
            }
        }.timeout(DURATION_MAX_OPERATION_DURATION, TimeUnit.MILLISECONDS)
            .doOnError {
                if (!uploadTask.isCanceled) {
                    uploadTask.cancel()
                }
            }
    }

    /**
     * Lets subclasses turn a task they have already started into a Completable with the same
     * timeout and cancel-on-error rules. It does no logging and does not fetch a URL.
     */
    protected fun UploadTask.upload(): Completable =
        Completable.create { emitter ->
            addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // A completion that arrives after disposal is ignored, so nothing is signalled
                    // to a subscriber that has gone away.
                    if (!emitter.isDisposed) {
                        emitter.onComplete()
                    }
                } else {
                    if (!emitter.isDisposed) {
                        emitter.tryOnError(task.exception!!)
                    }
                }
            }
        }.timeout(DURATION_MAX_OPERATION_DURATION, TimeUnit.MILLISECONDS)
            .doOnError {
                if (!isCanceled) {
                    cancel()
                }
            }

    companion object {
        /**
         * Timeout in milliseconds (30000 ms is 30 s). For the photo methods it covers the upload
         * and the URL lookup together, because the timeout wraps the whole Single.
         */
        const val DURATION_MAX_OPERATION_DURATION = 30000L
        private const val FOLDER_USERS_AVATARS = "usersAvatars"
        private const val FOLDER_FACE_ID = "faceId"
    }
}
