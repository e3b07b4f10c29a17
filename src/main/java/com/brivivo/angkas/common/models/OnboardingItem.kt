/*
 * Holds one onboarding page's logo, title, description and optional style resources.
 */
package com.brivivo.angkas.common.models

data class OnboardingItem(
    val logoResource: Int,
    val title: String,
    val description: String,
    val titleTextStyle: Int? = 0,
    val descriptionTextStyle: Int? = 0
)
