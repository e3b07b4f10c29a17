/*
 * Adds the biker status network calls: a stream of incoming booking requests, submitting a status
 * update, and cancelling an update. The last two only complete or fail.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.common.models.StatusUpdate

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface StatusApiDataSource : com.brivivo.angkas.common.datasource.StatusApiDataSource {
    /**
     * An Observable, so it may deliver many BookingDetails over one subscription.
     */
    fun getBookingRequestUpdates(): Observable<BookingDetails>
    fun submitBikerUpdate(statusUpdate: StatusUpdate): Completable
    fun cancelBikerUpdate(): Completable
}
