/*
 * Contract for Realtime Database work: signature lookup, saving push tokens, account ban status,
 * server time, business-rule snapshots per service zone and user type, and listeners for booking
 * cancellation and charge state.
 */
package com.brivivo.angkas.common.firebase

import com.google.firebase.database.DataSnapshot
import com.brivivo.angkas.common.models.BanStatus
import com.brivivo.angkas.common.models.Solo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface FirebaseDatabaseDataSource {
    fun validateSignature(signature: String): Single<DataSnapshot>
    fun savePushToken(userId: String, key: String, token: String): Completable
    fun checkAccountStatus(userType: String, userId: String): Single<BanStatus>
    fun getCurrentTimestamp(userId: String): Single<Long>
    fun getBusinessRulesSnapshots(
        serviceZoneCode: String,
        userType: String,
        timestamps: ArrayList<Long>
    ): Single<ArrayList<Solo<DataSnapshot>>>
    fun enableBookingCancellationUpdates(bookingId: String, userId: String): Completable
    /**
     * Charge state arrives as a stream of strings, while the cancellation listener only reports
     * completion.
     */
    fun enableBookingChargeStateUpdates(bookingId: String): Observable<String>
}
