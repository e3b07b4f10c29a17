package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.biker.models.CustomerDetails
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Remote data source for job details
 */
interface JobDetailsRemoteDataSource {

    /**
     * Get the auth token from the server
     *
     * @return Single containing auth token
     */
    fun getAuthToken(): Single<String>

    /**
     * Only signals completion or error. Unlike getAuthToken, it yields no token value.
     */
    fun forceRefreshToken(): Completable

    /**
     * Submit request to accept booking
     *
     * @return Single of the customer details and a timestamp
     */
    fun acceptBookingRequest(bookingId: String, bikerInfo: BikerProfile, invoker: String): Single<Pair<CustomerDetails, Long>>

    /**
     * Submit request to ignore booking
     *
     * @return Completable
     */
    fun ignoreBookingRequest(bookingId: String): Completable

    /**
     * Save booking received confirmation to the server
     */
    fun saveBookingReceivedConfirmation(bookingId: String): Completable
}
