/*
 * Contract for Firebase Auth access: reactive user lookup, ID token fetch, custom-token sign-in
 * and profile update, plus synchronous id lookup, sign-in check and sign-out.
 */
package com.brivivo.angkas.common.firebase

import com.google.firebase.auth.FirebaseUser
import io.reactivex.rxjava3.core.Single

interface FirebaseAuthDataSource {
    fun getUser(): Single<FirebaseUser>
    fun getAuthToken(forceNew: Boolean = false): Single<String>
    fun getUserId(): String?
    fun signInWithCustomToken(token: String): Single<FirebaseUser>
    fun signOut()
    fun updatePublicProfile(displayName: String, photoUrl: String?): Single<FirebaseUser>
    fun isUserSignedIn(): Boolean
}
