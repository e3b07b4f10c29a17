/*
 * Groups zone-level rules (a contact, a credit wallet, an acceptance time and per-service-type
 * rules) under the updatedAt that BusinessRulesV2 requires.
 */
package com.brivivo.angkas.biker.models

import com.brivivo.angkas.common.models.BusinessRulesV2
import com.brivivo.angkas.common.models.Contact
import java.util.ArrayList

data class UserZoneBusinessRules(
    override val updatedAt: Long,
    val contact: Contact,
    val creditWallet: CreditWallet,
    val timeToAccept: Long,
    val serviceTypeRulesList: ArrayList<ServiceTypeRules>
): BusinessRulesV2() {
}
