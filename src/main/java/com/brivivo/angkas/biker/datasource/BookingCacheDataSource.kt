/*
 * Local booking state store: synchronous getters and setters for the current booking, biker, job
 * and user data sit beside Rx sources for location, GPS and stats streams and for one-shot checks.
 * Nullable getters such as getCurrentBookingDetails and getBikerProfile can return null, so
 * callers must handle the absent case. Two separate clearing calls exist, flushUserData and
 * deleteBookingDetails.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.biker.models.BikerStats
import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.models.BookingDrawerItem
import com.brivivo.angkas.biker.models.BookingLocation
import com.brivivo.angkas.biker.models.CancelReason
import com.brivivo.angkas.biker.models.CustomerDetails
import com.brivivo.angkas.biker.models.JobDetails
import com.brivivo.angkas.biker.models.Wallet
import com.brivivo.angkas.common.models.Analytics
import com.brivivo.angkas.common.models.Emergency
import com.brivivo.angkas.common.models.LocationResult
import com.brivivo.angkas.common.models.ServiceType
import com.brivivo.angkas.common.models.UserInfo

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.util.ArrayList
import java.util.HashMap

interface BookingCacheDataSource {

    fun getCurrentBookingDetails(): BookingDetails?

    fun saveCurrentBookingDetails(details: BookingDetails)

    fun getCurrentBookingId(): String?

    fun savePickupPoint(location: BookingLocation)

    /**
     * Pickup, drop-off, cancellation and job-complete points each have a location setter and a
     * separate actual-time setter taking a Long.
     */
    fun savePickupPointActualTime(timestamp: Long)

    fun saveDropoffPoint(location: BookingLocation)

    fun saveDropoffPointActualTime(timestamp: Long)

    fun saveBikerArrivedPoint(location: BookingLocation)

    fun saveCustomerDetails(details: CustomerDetails)

    fun getPassengerDetails(): CustomerDetails?

    fun saveCancelledActualPoint(location: BookingLocation)

    fun saveCancelledActualTime(timestamp: Long)

    fun saveBikerStatus(status: BikerStatus)

    fun getBikerStatus(): BikerStatus

    fun getBikerId(): String?

    fun saveBikerStats(stats: BikerStats)

    /**
     * Stats come as an Observable, while wallet and status read back directly.
     */
    fun getBikerStats(): Observable<BikerStats>

    fun saveBikerWallet(wallet: Wallet)

    fun getBikerWallet(): Wallet

    fun saveCurrentJobStatus(status: JobDetails.Status)

    fun getCurrentBookingStatus(): JobDetails.Status?

    fun savePickedUpAt(timestamp: Long)

    fun saveJobCompletePoint(location: BookingLocation)

    fun saveJobCompletePointActualTime(timestamp: Long)

    fun getBookingCancelFreeze(): Int

    fun saveCancellationReason(reason: String)

    fun saveCancellationNotes(notes: String)

    fun saveArrivedAt(timestamp: Long)

    fun getCurrentLocationUpdates(): Observable<LocationResult>

    fun flushUserData()

    fun deleteBookingDetails()

    fun getEmergencyDetails(): Emergency

    /**
     * resolveLocationSettings yields one Boolean, while isLocationAvailable and isGpsStatusStable
     * stream Booleans over time.
     */
    fun resolveLocationSettings(): Single<Boolean>

    fun isLocationAvailable(): Observable<Boolean>

    fun isGpsStatusStable(): Observable<Boolean>

    fun isNetworkConnected(): Boolean

    fun getWaitLimit(): Single<Long>

    fun disablePickUpReminderRepetition()

    /**
     * The waiting allowance flag is kept as a String in both directions.
     */
    fun getCancelledAfterWaitingAllowanceFlag(): String

    fun saveCancelledAfterWaitingAllowanceFlag(flag: String)

    /**
     * Both nearby checks are Completables: a caller learns the answer by completion or error, not
     * by a value.
     */
    fun checkIsNearbyPickUpLocation(): Completable

    fun checkIsNearbyDropOffLocation(): Completable

    /**
     * serviceType defaults to null, so getCancelReasons() can be called with no argument.
     */
    fun getCancelReasons(serviceType: ServiceType? = null): ArrayList<CancelReason>

    /**
     * Overloaded: setting returns a Completable to subscribe to, and reading returns a Boolean
     * directly.
     */
    fun isBookingDefaultChargingAccepted(isAccepted: Boolean): Completable

    fun isBookingDefaultChargingAccepted(): Boolean

    fun saveLockStatus(isLocked: Boolean)

    fun saveLockDuration(duration: Long)

    fun isOverdrawSettingsEnabled(): Boolean

    fun getFlowId(): String

    fun getServiceZoneCode(): String?

    fun isShadowBanned(isShadowBanned: Boolean)

    /**
     * Reader half of the isShadowBanned pair; the setter is the overload that takes a Boolean
     * parameter.
     */
    fun isShadowBanned(): Boolean

    fun getDrawerItems(): ArrayList<BookingDrawerItem>

    fun saveCurrentBookingChargeState(state: String)

    /**
     * getJobAnalytics returns JobDetails? at once, while getJobDetails gives the same type as a
     * Maybe that may be empty.
     */
    fun getJobAnalytics(): JobDetails?

    fun getJobDetails(): Maybe<JobDetails>

    fun getImei(): String

    fun saveAuthToken(token: String)

    fun getSessionToken(): String?

    fun getUserInfo(): UserInfo?

    fun getUserId(): String?

    fun getUserProperties(profile: BikerProfile): HashMap<Analytics.UserProperty, String>

    fun getBikerProfile(): BikerProfile?

    fun saveBikerProfile(profile: BikerProfile)

    fun saveBikerProfileLastFetch(timestamp: Long)

    fun getBikerProfileLastFetch(): Long

    /**
     * isECashEnabled takes a timestamp, so its answer can depend on the time passed in.
     */
    fun isECashEnabled(timestamp: Long): Boolean

    fun getCustomerDetails(): Single<CustomerDetails>

    fun isPassengerReminderEnabled(): Boolean
}
