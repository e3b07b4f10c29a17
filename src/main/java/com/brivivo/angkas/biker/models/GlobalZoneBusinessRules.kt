/*
 * Extends BusinessRulesV2 with a transaction limit, nullable add-on list and booking-cancel freeze
 * value, overriding its updatedAt.
 */
package com.brivivo.angkas.biker.models

import com.brivivo.angkas.common.models.BusinessRulesV2
import com.brivivo.angkas.common.models.ServiceZoneAddOn

class GlobalZoneBusinessRules(
    override val updatedAt: Long,
    val transactionLimitAmount: Double,
    val addOns: List<ServiceZoneAddOn>?,
    val bookingCancelFreeze: Int
) : BusinessRulesV2()
