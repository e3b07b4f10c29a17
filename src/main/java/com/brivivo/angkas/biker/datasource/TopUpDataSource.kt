/*
 * Declares top-up calls: a PIN check that emits one Boolean, and a stream of wallet balance
 * values.
 */
package com.brivivo.angkas.biker.datasource

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface TopUpDataSource {
    fun submitPin(pin: String): Single<Boolean>
    fun getWalletBalance(): Observable<Double>
}
