/*
 * Per-user rule values stamped with updatedAt, which overrides the member that BusinessRulesV2
 * declares open or abstract.
 */
package com.brivivo.angkas.biker.models

import com.brivivo.angkas.common.models.BusinessRulesV2

data class UserBusinessRules(
    override val updatedAt: Long,
    val maxMinToWaitCustomer: Long,
    val safetyTipsNagFrequency: Long,
    val minBalanceToCashOut: Double,
    val enableCashOutFromWallet: Boolean
): BusinessRulesV2()
