/*
 * Extends the common business-rules source with biker-side settings, pairing each getter with a
 * save method. Every save method except saveBusinessRules takes nullable values. Two names are
 * overloaded: isCashOutEnabled and isECashEnabled each have a read form and a write form taking
 * Boolean?, and isECashEnabled also has a read form that takes a timestamp.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BusinessRules
import com.brivivo.angkas.common.models.ServiceType
import com.brivivo.angkas.common.datasource.BusinessRulesDataSource as CommonBusinessRulesDataSource

/**
 * The data source for the business rules.
 */
interface BusinessRulesDataSource : CommonBusinessRulesDataSource {
    fun isCashOutEnabled(): Boolean

    fun getMinimumBalanceToCashOut(): Double?

    fun isECashEnabled(): Boolean

    fun isCashOutEnabled(enabled: Boolean?)

    fun getAcceptanceTimerLimit(serviceType: ServiceType?): Long

    fun isECashEnabled(timestamp: Long): Boolean

    fun getBookingCancelFreeze(): Int

    fun getMaxMinsToWaitCustomer(): Long

    fun getMinimumCreditValue(): Double?

    fun getTransactionLimitAmount(): Double

    fun saveBusinessRules(businessRules: BusinessRules)

    fun saveMinimumBalanceToCashOut(minimumBalanceToCashOut: Double?)

    fun saveMinimumCreditValue(minimumCreditValue: Double?)

    fun saveMaxMinsToWaitCustomer(maxMinsToWaitCustomer: Long?)

    fun isECashEnabled(isRequired: Boolean?)

    /**
     * Takes the service type as a String, while getAcceptanceTimerLimit reads the same setting by
     * ServiceType?.
     */
    fun saveAcceptanceTimerLimit(serviceType: String?, seconds: Long?)

    fun saveBookingCancelFreeze(secondsBeforeTripStart: Int?)

    fun saveTransactionLimitAmount(transactionLimitAmount: Double?)
}
