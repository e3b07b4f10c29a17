/*
 * Implements the auth contract on one FirebaseAuth instance and wraps its Task callbacks in RxJava
 * Singles directly. Each reactive method reads currentUser when subscribed and fails with
 * Error.FirebaseAuth.UserNotFound if nobody is signed in. Failed tasks are logged through
 * logDynatraceError before the error is emitted. getUserId, isUserSignedIn and signOut work on the
 * same instance without waiting, so they reflect what signInWithCustomToken and signOut have done.
 */
package com.brivivo.angkas.common.firebase

import android.net.Uri
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest
import com.brivivo.angkas.common.extensions.logDynatraceError
import com.brivivo.angkas.common.models.Error
import io.reactivex.rxjava3.core.Single

class FirebaseAuthHelper(private val firebaseAuth: FirebaseAuth) : FirebaseAuthDataSource {

    /**
     * Emits the user who is signed in at subscription time; Single.create runs again for each
     * subscriber, so a later subscription can see a different user.
     */
    override fun getUser(): Single<FirebaseUser> {
        return Single.create { emitter ->
            firebaseAuth.currentUser?.let { user ->
                emitter.onSuccess(user)
            } ?: kotlin.run {
                emitter.tryOnError(Error.FirebaseAuth.UserNotFound)
            }
        }
    }

    /**
     * forceNew goes straight to getIdToken, so true asks Firebase for a new token instead of
     * reusing a cached one; the interface default is false.
     */
    override fun getAuthToken(forceNew: Boolean): Single<String> {
        return Single.create<String> { emitter ->
            firebaseAuth.currentUser?.getIdToken(forceNew)?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    emitter.onSuccess(task.result!!.token!!)
                } else {
                    logDynatraceError(
                        "Get Auth Token",
                        "Firebase Auth",
                        "forceNew: $forceNew",
                        task.exception?.message
                    )
                    emitter.tryOnError(task.exception!!)
                }
            } ?: kotlin.run {
                // Reached only when there is no current user, because then no token request is
                // made and no listener is registered.
                emitter.tryOnError(Error.FirebaseAuth.UserNotFound)
            }
        }
    }

    override fun getUserId(): String? {
        return firebaseAuth.currentUser?.uid
    }

    override fun isUserSignedIn(): Boolean {
        return firebaseAuth.currentUser != null
    }

    override fun signInWithCustomToken(token: String): Single<FirebaseUser> {
        return Single.create { emitter ->
            firebaseAuth.signInWithCustomToken(token).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // A successful sign-in replaces currentUser, so it is read again here to
                    // return the user who has just signed in.
                    firebaseAuth.currentUser?.let { user ->
                        emitter.onSuccess(user)
                    } ?: emitter.tryOnError(Error.FirebaseAuth.UserNotFound)
                } else {
                    // The token is a credential and is kept out of the error log
                    logDynatraceError(
                        "Sign In With Custom Token",
                        "Firebase Auth",
                        "token: [redacted]",
                        task.exception?.message
                    )
                    // Unlike getAuthToken, the failure is wrapped in a plain Throwable, so callers
                    // find the Firebase exception as its cause.
                    emitter.tryOnError(Throwable(task.exception))
                }
            }
        }
    }

    override fun signOut() {
        firebaseAuth.signOut()
    }

    override fun updatePublicProfile(displayName: String, photoUrl: String?): Single<FirebaseUser> {
        return Single.create { emitter ->
            UserProfileChangeRequest.Builder()
                .setDisplayName(displayName).apply {
                    // A photo URI is added to the request only when a URL is given.
                    photoUrl?.let { uri ->
                        setPhotoUri(Uri.parse(uri))
                    }
                }
                .build()
                .let { request ->
                    firebaseAuth.currentUser
                        ?.updateProfile(request)
                        ?.addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                // currentUser is read after the update finishes, so the emitted
                                // user is the one whose profile was just changed.
                                emitter.onSuccess(firebaseAuth.currentUser!!)
                            } else {
                                logDynatraceError(
                                    "Update Public Profile",
                                    "Firebase Auth",
                                    "displayName: $displayName, photoUrl: $photoUrl",
                                    task.exception?.message
                                )
                                emitter.tryOnError(Throwable(task.exception))
                            }
                        } ?: kotlin.run {
                        emitter.tryOnError(Error.FirebaseAuth.UserNotFound)
                    }
                }
        }
    }
}
