/*
 * Holds the biker app's business rule settings and implements the shared BusinessRules interface.
 * It also builds a combined add-on list by joining global add-ons with service zone add-ons that
 * share the same id.
 */
package com.brivivo.angkas.biker.models

import com.brivivo.angkas.common.models.BusinessRulesAddOn
import com.brivivo.angkas.common.models.Contact
import com.brivivo.angkas.common.models.GlobalAddOn
import com.brivivo.angkas.common.models.ServiceZoneAddOn

data class BusinessRules(
    override val allocatorEndpoint: String?,
    override var contact: Contact? = null,
    override var resolution: Int? = null,
    override var timestamps: ArrayList<Long>? = null,
    val maxMinToWaitCustomer: Long? = null,
    val safetyTipsNagFrequency: Long? = null,
    val creditWallet: CreditWallet? = null,
    val transactionLimitAmount: Double?,
    val minBalanceToCashOut: Double?,
    val enableCashOutFromWallet: Boolean?,
    val serviceTypeRules: ArrayList<ServiceTypeRules>?,
    val isECashEnabled: Boolean?,
    val globalAddOns: List<GlobalAddOn>?,
    val serviceZoneAddOns: List<ServiceZoneAddOn>?,
    val bookingCancelFreeze: Int?

) : com.brivivo.angkas.common.models.BusinessRules {
    /**
     * A list of add on options with additional properties
     * @return A list of [BusinessRulesAddOn]
     */
    val addOns: List<BusinessRulesAddOn>?
        get() = globalAddOns?.map { globalAddOn ->
            val serviceZoneAddOn = serviceZoneAddOns?.find {
                // The first service zone add-on with the same id is used. If nothing matches, or
                // the zone list is null, visibility and additional fees are null, while id, label
                // and availability still come from the global entry.
                it.id == globalAddOn.id
            }
            // A new list is built on every read of addOns, and it is null only when globalAddOns
            // is null.
            BusinessRulesAddOn(
                globalAddOn.id,
                globalAddOn.label,
                serviceZoneAddOn?.isVisible,
                globalAddOn.availability,
                serviceZoneAddOn?.additionalFees
            )
        }

}
