/*
 * Pairs a face id with a user id for face-ID verification.
 */
package com.brivivo.angkas.biker.models

data class BikerFaceIdVerificationRequirements(val faceId: String , val userId: String )
