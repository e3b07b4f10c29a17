/*
 * Describes an app user, built either directly or from a signed-in Firebase user whose provider
 * entries supply the name and social ids.
 */
package com.brivivo.angkas.common.models

import com.google.firebase.auth.FirebaseUser

data class UserInfo(
    val userId: String,
    val phoneNumber: String,
    val displayName: String?,
    val photoUrl: String?,
    val facebookId: String? = null,
    val googleId: String? = null,
    var weightTypeId: String? = null,
    var gender: String? = null,
    val serialId: Int? = null,
    val paymayaId: String? = null
) {
    /**
     * A missing Firebase phone number becomes an empty string, and the photo URI becomes its
     * string form.
     */
    constructor(firebaseUser: FirebaseUser) : this(
        userId = firebaseUser.uid,
        phoneNumber = firebaseUser.phoneNumber ?: "",
        displayName = getFirstAvailableDisplayName(firebaseUser.providerData),
        photoUrl = firebaseUser.photoUrl?.toString(),
        facebookId = getFacebookId(firebaseUser.providerData),
        googleId = getGoogleId(firebaseUser.providerData),
        weightTypeId = null
    )

    companion object {
        // Placeholder with empty id and phone and every other field null.
        val EMPTY = UserInfo("", "", null, null)

        // Returns the uid of the first provider entry with providerId facebook.com, or null;
        // getGoogleId does the same for google.com.
        private fun getFacebookId(userData: List<com.google.firebase.auth.UserInfo>): String? {
            return userData.firstOrNull {
                it.providerId == "facebook.com"
            }?.uid
        }

        private fun getGoogleId(userData: List<com.google.firebase.auth.UserInfo>): String? {
            return userData.firstOrNull {
                it.providerId == "google.com"
            }?.uid
        }

        // The first provider entry with a non-blank name supplies it, so a blank entry earlier in
        // the list is skipped.
        private fun getFirstAvailableDisplayName(userData: List<com.google.firebase.auth.UserInfo>): String? {
            return userData.firstOrNull { !it.displayName.isNullOrBlank() }?.displayName
        }
    }
}
