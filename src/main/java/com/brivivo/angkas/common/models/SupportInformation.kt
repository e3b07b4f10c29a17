/*
 * Immutable holder for two support phone numbers, an integer schedule resource, web links and the
 * app version.
 */
package com.brivivo.angkas.common.models

data class SupportInformation(
    val supportPhoneNumberOne: String,
    val supportPhoneNumberTwo: String,
    val supportPhoneScheduleResource: Int,
    val supportWebsite: String,
    val privacyPolicyUrl: String,
    val termsOfServiceUrl: String,
    val appVersion: String
)
