package com.brivivo.angkas.biker.datasource

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The next available date comes back as a raw String, so callers format it themselves.
 * getCashOutPendingDeduction fetches and aggregates pending cash-outs but emits no total itself.
 */
interface CashOutDataSource {
    /**
     * get the cashout available balance
     *
     * @return the current amount available to be applied for cashout
     */
    fun getCashOutAvailableBalance(): Observable<Double>

    /**
     * Register the requested cash-out amount
     *
     * @param amount the requested amount
     * @return a [Completable] indicating success of the request
     */
    fun saveCashOutRequest(amount: Double): Completable

    /**
     * Get the next date when a cash-out can be requested
     *
     * @return the next available date
     */
    fun getCashOutNextAvailableDate(): Single<String>

    /**
     * Get the flag about the cash-out availability
     *
     * @return true if the biker can request a cash-out before the nextAvailableDate. False otherwise.
     */
    fun isCashOutAvailable(): Observable<Boolean>

    /**
     * Get the cash-out pending balance
     *
     * @return the pending balance
     */
    fun getCashOutPendingBalance(): Observable<Double>

    /**
     * Fetch the biker's pending cashouts and aggregate the total
     * @return A [Completable] indicating success for the pending deduction calculation
     */
    fun getCashOutPendingDeduction(): Completable
}
