/*
 * StatusCacheImpl joins six data sources behind one object that serves the status, auth,
 * biker-status and business-rules contracts. Most methods pass straight through to one source. Two
 * methods do real work. The booking timer combines the received timestamp and booking held in
 * currentBookingDataSource with the per-service acceptance limit from businessRulesDataSource;
 * startBookingTimer builds on that result. getStatusUpdates waits for the first location emission
 * and then reads the biker's status, service types and add-ons into one StatusUpdate. The class
 * keeps no state of its own, so every result reflects the sources at the moment of the call.
 */
package com.brivivo.angkas.biker.status

import com.brivivo.angkas.biker.datasource.AuthStatusDataSource
import com.brivivo.angkas.biker.datasource.BikerStatusDataSource
import com.brivivo.angkas.biker.datasource.BusinessRulesDataSource
import com.brivivo.angkas.biker.datasource.CurrentBookingDataSource
import com.brivivo.angkas.biker.datasource.StatusCacheDataSource
import com.brivivo.angkas.biker.datasource.UserProfileDataSource
import com.brivivo.angkas.biker.models.BikerStats
import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.models.BusinessRules
import com.brivivo.angkas.biker.models.Wallet
import com.brivivo.angkas.common.datasource.LocationDataSource
import com.brivivo.angkas.common.extensions.getCurrentTimestamp
import com.brivivo.angkas.common.extensions.ioThread
import com.brivivo.angkas.common.models.BusinessRulesAddOn
import com.brivivo.angkas.common.models.Contact
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.LocationResult
import com.brivivo.angkas.common.models.ServiceType
import com.brivivo.angkas.common.models.StatusUpdate
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

/**
 * Each constructor field is the only backing store for its interface group, so a change made
 * through one of these sources elsewhere is seen here at once.
 */
class StatusCacheImpl(
    private val authStatusDataSource: AuthStatusDataSource,
    private val bikerStatusDataSource: BikerStatusDataSource,
    private val businessRulesDataSource: BusinessRulesDataSource,
    private val currentBookingDataSource: CurrentBookingDataSource,
    private val locationDataSource: LocationDataSource,
    private val userProfileDataSource: UserProfileDataSource
) : StatusCacheDataSource,
    AuthStatusDataSource,
    BikerStatusDataSource,
    BusinessRulesDataSource {

    /**
     * Removes the current [BookingDetails] from the data cache.
     */
    override fun deleteBookingDetails() {
        // After this, getBookingTimerDuration reads a null booking and asks for the acceptance
        // limit with a null service type.
        currentBookingDataSource.deleteCurrentBooking()
    }

    /**
     * Calculates the duration in milliseconds that a [BookingDetails]
     * stays active, meaning the user can take action (accept, decline)
     * on the job.
     *
     * This is calculated as the acceptance timer limit for the booking's
     * service type minus the actual duration since the job was received,
     * capped at that limit.
     *
     * @return Duration that the [BookingDetails] will stay active.
     */
    override fun getBookingTimerDuration(): Long {
        // The remaining time is measured from this stored timestamp, not from when this method or
        // the timer is first called.
        val received = currentBookingDataSource.getReceivedTimestamp()

        val now = getCurrentTimestamp()
        // Elapsed time since the job arrived; this is negative if the stored timestamp is later
        // than now.
        val duration = now - received

        val bookingDetails = currentBookingDataSource.getBookingDetails()

        // A missing booking passes null through to getAcceptanceTimerLimit, so the limit then
        // depends on how that source treats a null service type.
        val type = bookingDetails?.serviceType
        val limit = businessRulesDataSource.getAcceptanceTimerLimit(type)

        // Example: a limit of 30000 with 10000 elapsed leaves 20000, and 40000 elapsed gives
        // -10000, which startBookingTimer treats as already expired.
        val remaining = limit - duration

        // Remaining time can exceed the limit only when elapsed time is negative. For example, a
        // received timestamp 5000 ahead of now gives 35000, which is cut back to 30000. Expired
        // bookings are not floored at zero.
        return if (remaining > limit) {
            limit
        } else {
            remaining
        }
    }

    /**
     * Returns all necessary updates for the status endpoint.
     */
    override fun getStatusUpdates(): Single<StatusUpdate> {
        // firstOrError takes only the first location emission and ignores later ones; a stream
        // that completes without emitting fails this Single with NoSuchElementException.
        return locationDataSource.location()
            .firstOrError()
            .flatMap {
                // The when covers both LocationResult cases, so each location result gives either
                // one update or one error.
                when (val location = it) {
                    is LocationResult.Success -> {
                        val serviceTypeIds = userProfileDataSource.getBikerServiceTypeIds()
                        // Ids with no matching description are dropped before joining, so two
                        // known ids and one unknown id give two comma-separated descriptions. A
                        // null id list leaves serviceTypes null.
                        val serviceTypes = serviceTypeIds?.mapNotNull { id ->
                            ServiceType.getDescriptionByHasuraId(id)
                        }?.joinToString(",")
                        val addOns = userProfileDataSource.getBikerAddOnIds()

                        // Biker status, service types and add-ons are read inside flatMap. They
                        // reflect the moment the location arrives, not the moment of subscription.
                        val update = StatusUpdate(
                            location = location.location,
                            state = bikerStatusDataSource.getBikerStatus().id,
                            serviceTypes = serviceTypes,
                            addOns = addOns
                        )
                        Single.just(update)
                    }
                    is LocationResult.Failed -> {
                        // A failed location is reported as Error.Unexpected, so subscribers cannot
                        // tell it apart from other unexpected errors by type alone.
                        Single.error<StatusUpdate>(Error.Unexpected)
                    }
                }
            }.ioThread()
    }

    /**
     * Emits whether GPS location services are available.
     */
    override fun isLocationAvailable(): Observable<Boolean> {
        // Passes through whatever sequence of availability values the location source emits.
        return locationDataSource.isGpsAvailable().ioThread()
    }

    /**
     * Stores the latest [BookingDetails] in the data cache.
     *
     * @param details Latest [BookingDetails] to cache.
     */
    override fun saveBookingDetails(details: BookingDetails) {
        // The booking stored here supplies the service type that getBookingTimerDuration uses to
        // look up its limit.
        currentBookingDataSource.saveBookingDetails(details)
    }

    /**
     * Save the account's lockout status.
     *
     * @param isLocked Account fully locked.
     */
    override fun saveLockoutStatus(isLocked: Boolean) {
        // Does the same as isLocked(Boolean), since both write through the same auth source call.
        authStatusDataSource.isLocked(isLocked)
    }

    /**
     * Creates and starts a timer using [getBookingTimerDuration] for how much time is left
     * before the received [BookingDetails] expires.
     *
     * @return A Completable that completes when the timer runs out.
     */
    override fun startBookingTimer(): Completable {
        // Completable.create runs its body once per subscription, so each subscriber gets the
        // remaining time measured when it subscribes.
        return Completable.create { emitter ->
            val duration = getBookingTimerDuration()
            // A zero or negative remaining time, such as a booking received longer ago than its
            // limit, completes at once without starting a timer.
            if (duration <= 0) {
                emitter.onComplete()
            } else {
                val timer = Completable.timer(duration, TimeUnit.MILLISECONDS).ioThread()
                    .subscribe { emitter.onComplete() }
                // Linking the inner timer to the emitter means that disposing the returned
                // Completable also disposes the timer, so onComplete is not called afterwards.
                emitter.setDisposable(timer)
            }
        }
    }

    override fun deleteFacebookToken() {
        authStatusDataSource.deleteFacebookToken()
    }

    override fun deleteGoogleToken() {
        authStatusDataSource.deleteGoogleToken()
    }

    override fun deleteVerificationId() {
        authStatusDataSource.deleteVerificationId()
    }

    override fun flushAuthData() {
        authStatusDataSource.flushAuthData()
    }

    override fun flushBikerData() {
        bikerStatusDataSource.flushBikerData()
    }

    /**
     * Reads from the same source and call that getBookingTimerDuration uses, so both return the
     * same limit for a given service type.
     */
    override fun getAcceptanceTimerLimit(serviceType: ServiceType?): Long {
        return businessRulesDataSource.getAcceptanceTimerLimit(serviceType)
    }

    override fun getAddOn(addOnId: String): BusinessRulesAddOn? {
        return businessRulesDataSource.getAddOn(addOnId)
    }

    override fun getAddOns(): Set<BusinessRulesAddOn> {
        return businessRulesDataSource.getAddOns()
    }

    override fun getAllocatorEndpoint(): String? {
        return businessRulesDataSource.getAllocatorEndpoint()
    }

    override fun getAuthToken(): String? {
        return authStatusDataSource.getAuthToken()
    }

    override fun getBikerStats(): Observable<BikerStats> {
        return bikerStatusDataSource.getBikerStats()
    }

    override fun getBikerStatus(): BikerStatus {
        return bikerStatusDataSource.getBikerStatus()
    }

    override fun getBikerWallet(): Wallet {
        return bikerStatusDataSource.getBikerWallet()
    }

    override fun getBookingCancelFreeze(): Int {
        return businessRulesDataSource.getBookingCancelFreeze()
    }

    override fun getBusinessRulesTimestamps(): ArrayList<Long> {
        return businessRulesDataSource.getBusinessRulesTimestamps()
    }

    override fun getContact(): Contact? {
        return businessRulesDataSource.getContact()
    }

    override fun getFacebookToken(): String? {
        return authStatusDataSource.getFacebookToken()
    }

    override fun getGoogleToken(): String? {
        return authStatusDataSource.getGoogleToken()
    }

    override fun getLastStatusTimestamp(): Observable<Long> {
        return bikerStatusDataSource.getLastStatusTimestamp()
    }

    override fun getLatestToken(): Single<String> {
        return authStatusDataSource.getLatestToken()
    }

    override fun getLockDuration(): Long {
        return authStatusDataSource.getLockDuration()
    }

    override fun getMaxMinsToWaitCustomer(): Long {
        return businessRulesDataSource.getMaxMinsToWaitCustomer()
    }

    override fun getMinimumBalanceToCashOut(): Double? {
        return businessRulesDataSource.getMinimumBalanceToCashOut()
    }

    override fun getMinimumCreditValue(): Double? {
        return businessRulesDataSource.getMinimumCreditValue()
    }

    override fun getResolution(): Int {
        return businessRulesDataSource.getResolution()
    }

    override fun getServiceZoneCode(): String? {
        return businessRulesDataSource.getServiceZoneCode()
    }

    override fun getSessionToken(): String? {
        return authStatusDataSource.getSessionToken()
    }

    override fun getTransactionLimitAmount(): Double {
        return businessRulesDataSource.getTransactionLimitAmount()
    }

    override fun getVerificationId(): String? {
        return authStatusDataSource.getVerificationId()
    }

    /**
     * In this overload pair, the one with an argument writes the flag and the one without reads
     * it; the isECashEnabled, isLocked and isShadowBanned pairs follow the same pattern.
     */
    override fun isCashOutEnabled(isEnabled: Boolean?) {
        return businessRulesDataSource.isCashOutEnabled(isEnabled)
    }

    override fun isCashOutEnabled(): Boolean {
        return businessRulesDataSource.isCashOutEnabled()
    }

    override fun isECashEnabled(isRequired: Boolean?) {
        businessRulesDataSource.isECashEnabled(isRequired)
    }

    override fun isECashEnabled(): Boolean {
        return businessRulesDataSource.isECashEnabled()
    }

    /**
     * Unlike the other isECashEnabled overloads, this one passes a timestamp, and the result is
     * decided entirely by the business-rules source.
     */
    override fun isECashEnabled(timestamp: Long): Boolean {
        return businessRulesDataSource.isECashEnabled(timestamp)
    }

    override fun isLocked(isLocked: Boolean) {
        authStatusDataSource.isLocked(isLocked)
    }

    override fun isLocked(): Boolean {
        return authStatusDataSource.isLocked()
    }

    override fun isShadowBanned(isShadowBanned: Boolean) {
        authStatusDataSource.isShadowBanned(isShadowBanned)
    }

    override fun isShadowBanned(): Boolean {
        return authStatusDataSource.isShadowBanned()
    }

    /**
     * Written through the business-rules source, whose getAcceptanceTimerLimit provides the limit
     * for the booking timer.
     */
    override fun saveAcceptanceTimerLimit(serviceTypeId: String?, seconds: Long?) {
        businessRulesDataSource.saveAcceptanceTimerLimit(serviceTypeId, seconds)
    }

    override fun saveAddOns(addOns: List<BusinessRulesAddOn>) {
        businessRulesDataSource.saveAddOns(addOns)
    }

    override fun saveAuthToken(token: String) {
        authStatusDataSource.saveAuthToken(token)
    }

    override fun saveBikerStats(stats: BikerStats) {
        bikerStatusDataSource.saveBikerStats(stats)
    }

    override fun saveBikerStatus(status: BikerStatus) {
        bikerStatusDataSource.saveBikerStatus(status)
    }

    override fun saveBikerWallet(wallet: Wallet) {
        bikerStatusDataSource.saveBikerWallet(wallet)
    }

    override fun saveBookingCancelFreeze(bookingCancelFreeze: Int?) {
        businessRulesDataSource.saveBookingCancelFreeze(bookingCancelFreeze)
    }

    override fun saveBusinessRules(rules: BusinessRules) {
        businessRulesDataSource.saveBusinessRules(rules)
    }

    /**
     * This overload takes the common BusinessRules model instead of the biker one, and Kotlin
     * picks the matching overload on the source.
     */
    override fun saveBusinessRules(rules: com.brivivo.angkas.common.models.BusinessRules) {
        businessRulesDataSource.saveBusinessRules(rules)
    }

    override fun saveBusinessRulesTimestamps(timestamps: ArrayList<Long>) {
        businessRulesDataSource.saveBusinessRulesTimestamps(timestamps)
    }

    override fun saveContact(contact: Contact?) {
        businessRulesDataSource.saveContact(contact)
    }

    override fun saveFacebookToken(token: String) {
        authStatusDataSource.saveFacebookToken(token)
    }

    override fun saveGoogleToken(token: String) {
        authStatusDataSource.saveGoogleToken(token)
    }

    /**
     * Written through the biker-status source that also backs getLastStatusTimestamp.
     */
    override fun saveLastStatusTimestamp(timestamp: Long) {
        bikerStatusDataSource.saveLastStatusTimestamp(timestamp)
    }

    override fun saveLockDuration(duration: Long) {
        authStatusDataSource.saveLockDuration(duration)
    }

    override fun saveMaxMinsToWaitCustomer(minutes: Long?) {
        businessRulesDataSource.saveMaxMinsToWaitCustomer(minutes)
    }

    override fun saveMinimumBalanceToCashOut(min: Double?) {
        businessRulesDataSource.saveMinimumBalanceToCashOut(min)
    }

    override fun saveMinimumCreditValue(min: Double?) {
        businessRulesDataSource.saveMinimumCreditValue(min)
    }

    override fun saveServiceZoneCode(code: String) {
        businessRulesDataSource.saveServiceZoneCode(code)
    }

    override fun saveSessionToken(token: String) {
        authStatusDataSource.saveSessionToken(token)
    }

    override fun saveTransactionLimitAmount(amount: Double?) {
        businessRulesDataSource.saveTransactionLimitAmount(amount)
    }

    /**
     * Stored through the auth source; deleteVerificationId and flushAuthData act on that same
     * source.
     */
    override fun saveVerificationId(id: String) {
        authStatusDataSource.saveVerificationId(id)
    }
}
