/*
 * Maps snake_case JSON keys through Gson onto the conditions an incentive sets.
 */
package com.brivivo.angkas.biker.models

import com.google.gson.annotations.SerializedName

/**
 * Only restrictionType and isTieredRewardsCombined are non-null; tieredRewards, typed Any?, gets
 * Gson's generic structure.
 */
data class IncentiveQualifiers(
    @SerializedName("restriction_type")
    val restrictionType: String,
    @SerializedName("acceptance_rate")
    val acceptanceRate: Int?,
    @SerializedName("cancellation_rate")
    val cancellationRate: Int?,
    @SerializedName("stars_avg")
    val starAverage: Double?,
    @SerializedName("is_tiered_rewards_combined")
    val isTieredRewardsCombined: Boolean,
    @SerializedName("tiered_rewards")
    val tieredRewards: Any?
)
