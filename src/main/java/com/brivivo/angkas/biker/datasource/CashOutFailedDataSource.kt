package com.brivivo.angkas.biker.datasource

import io.reactivex.rxjava3.core.Single

/**
 * The support number is returned synchronously, while the amount needs a Single subscription.
 */
interface CashOutFailedDataSource {
    /**
     * Get cash-out transaction amount
     *
     * @return the amount of the transaction
     */
    fun getCashOutTransactionAmount(): Single<Double>

    /**
     * Get the customer support phone number
     *
     * @return the customer support phone number
     */
    fun getSupportPhoneNumber(): String
}
