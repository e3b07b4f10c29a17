/*
 * Declares the biker-side server function calls as RxJava Singles and Completables, extending the
 * common functions data source of the same simple name. The calls cover the profile, booking
 * actions, tokens, cash-out, cancel reasons and face checks. Several methods return a Pair or a
 * bare Long or Int, and the meaning of each element is set by the implementation.
 */
package com.brivivo.angkas.biker.firebase

import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.biker.models.CancelReason
import com.brivivo.angkas.biker.models.CustomerDetails
import com.brivivo.angkas.common.models.FareAnalytics
import com.brivivo.angkas.common.models.Version
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.net.MalformedURLException

interface FirebaseFunctionsDataSource : com.brivivo.angkas.common.firebase.FirebaseFunctionsDataSource {
    fun refreshBikerProfile(): Completable
    fun getUserInfo(): Single<BikerProfile>
    fun forceRefreshBikerProfile(): Single<BikerProfile>
    fun requestBikerToken(mobileNumber: String, phoneId: String): Single<Pair<String, String>>
    /**
     * Declares that MalformedURLException may be thrown by the call itself, outside the returned
     * Single, so callers need to handle it separately from the Rx error path.
     */
    @Throws(MalformedURLException::class)
    fun getAppVersion(apiKey: String): Single<Version>
    fun addCreditsToWallet(code: String): Single<Boolean>
    /**
     * The result pairs the customer's details with a Long, which the caller receives together in
     * one emission.
     */
    fun acceptBooking(bookingId: String, profile: BikerProfile, invoker: String): Single<Pair<CustomerDetails, Long>>
    fun completeBooking(bookingId: String, userId: String): Single<Pair<FareAnalytics, Long>>
    fun forceSetBookingToCash(bookingId: String): Completable
    /**
     * This method mirrors requestBikerToken but is keyed by a request id instead of a mobile
     * number, and it returns the same Pair shape.
     */
    fun requestBikerTokens(requestId: String, phoneId: String): Single<Pair<String, String>>
    fun getCancelReasons(role: String, serviceTypeId: Int): Single<List<CancelReason>>
    fun pickupCustomer(bookingId: String): Single<Long>
    fun signalBikerArrival(bookingId: String): Single<Long>
    fun confirmManualCashOut(amount: Double): Completable
    fun generateSessionToken(): Single<String>
    fun detectBikerFace(photoUrl: String): Single<String>
    fun registerNewBikerFace(photoUrl: String, userId: String, displayName: String): Single<Boolean>
    fun verifyBikerFace(faceId: String, userId: String): Single<Int>
}
