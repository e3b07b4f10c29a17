package com.brivivo.angkas.common.models

/**
 * serviceTypesWithFee pairs each service type id with the add-on's fee in this zone.
 */
data class ServiceZoneAddOn(
    val id: String,
    val isVisible: Boolean,
    val serviceTypesWithFee: List<Pair<String, Int>>
) {
    val additionalFees get() = serviceTypesWithFee
}
