/*
 * Holds the photo URL, user id and display name for face-ID registration.
 */
package com.brivivo.angkas.biker.models

data class BikerFaceIdRegistrationRequirements (
    val photoUrl: String,
    val userId : String,
    val displayName : String
        )
