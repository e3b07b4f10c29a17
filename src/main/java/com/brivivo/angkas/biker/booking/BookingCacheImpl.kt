/*
 * Gathers several local data sources behind one BookingCacheDataSource for the biker booking flow,
 * mostly by forwarding each call to the source that owns the value. A few members compute
 * something of their own: the customer-wait countdown, the GPS-stability stream, the
 * cancelled-after-waiting flag, the analytics user properties, and the e-cash adjustment of stored
 * booking and job details. The current booking source holds the shared state that links these
 * methods, such as the status, arrival time and customer details. The wait countdown and the
 * cancel flag both measure from the arrival time stored by saveArrivedAt. The stability check
 * reads the last-status timestamps kept by the biker status source.
 */
package com.brivivo.angkas.biker.booking

import com.brivivo.angkas.biker.datasource.AuthStatusDataSource
import com.brivivo.angkas.biker.datasource.BikerStatusDataSource
import com.brivivo.angkas.biker.datasource.BookingCacheDataSource
import com.brivivo.angkas.biker.datasource.BusinessRulesDataSource
import com.brivivo.angkas.biker.datasource.CurrentBookingDataSource
import com.brivivo.angkas.biker.datasource.SettingsDataSource
import com.brivivo.angkas.biker.datasource.UserProfileDataSource
import com.brivivo.angkas.biker.extensions.transformToECash
import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.biker.models.BikerStats
import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.models.BookingDrawerItem
import com.brivivo.angkas.biker.models.BookingLocation
import com.brivivo.angkas.biker.models.BusinessRules
import com.brivivo.angkas.biker.models.CancelReason
import com.brivivo.angkas.biker.models.CustomerDetails
import com.brivivo.angkas.biker.models.JobDetails
import com.brivivo.angkas.biker.models.Wallet
import com.brivivo.angkas.biker.utils.CancelReasonsUtil
import com.brivivo.angkas.common.datasource.DeviceDetailsDataSource
import com.brivivo.angkas.common.datasource.LocationDataSource
import com.brivivo.angkas.common.datasource.NetworkStateDataSource
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.extensions.getCurrentTimestamp
import com.brivivo.angkas.common.extensions.ioThread
import com.brivivo.angkas.common.extensions.toSeconds
import com.brivivo.angkas.common.models.Analytics
import com.brivivo.angkas.common.models.BusinessRulesAddOn
import com.brivivo.angkas.common.models.Contact
import com.brivivo.angkas.common.models.Emergency
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.LocationResult
import com.brivivo.angkas.common.models.ServiceType
import com.brivivo.angkas.common.models.UserInfo
import com.brivivo.angkas.common.utils.FlowUtil

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.util.concurrent.TimeUnit

/**
 * Takes its collaborators in the constructor and exposes five of them through Kotlin `by`
 * delegation, yet also overrides many of those members explicitly. An explicit override always
 * wins over the delegated one, so an edit to any method below changes behaviour even though a
 * delegate exists. The location, current booking, device details, network and drawer helpers are
 * not delegated and are reached only through the methods written here.
 */
class BookingCacheImpl(

  private val locationDataSource: LocationDataSource,
  private val authStatusDataSource: AuthStatusDataSource,
  private val bikerStatusDataSource: BikerStatusDataSource,
  private val businessRulesDataSource: BusinessRulesDataSource,
  private val currentBookingDataSource: CurrentBookingDataSource,
  private val deviceDetailsDataSource: DeviceDetailsDataSource,
  private val networkStateDataSource: NetworkStateDataSource,
  private val settingsDataSource: SettingsDataSource,
  private val userProfileDataSource: UserProfileDataSource,

  private val drawerItemsUtil: BookingDrawerItemsUtil
) : BookingCacheDataSource,
  AuthStatusDataSource by authStatusDataSource,
  BikerStatusDataSource by bikerStatusDataSource,
  BusinessRulesDataSource by businessRulesDataSource,
  SettingsDataSource by settingsDataSource,
  UserProfileDataSource by userProfileDataSource {

  companion object {
    /**
     * Age limit for the last status timestamp, in the same units as getCurrentTimestamp.
     * isGpsStatusStable reports true only when the age is strictly below this value.
     */
    private const val MAX_DURATION_LAST_STATUS = 20000L
  }

  override fun checkIsNearbyDropOffLocation(): Completable =
    Completable.complete().defaultThreads()

  override fun checkIsNearbyPickUpLocation(): Completable =
    Completable.complete().defaultThreads()

  override fun deleteBookingDetails() {
    currentBookingDataSource.deleteCurrentBooking()
  }

  /**
   * Writes false to the same setting that isPassengerReminderEnabled() reads back, so later
   * reminder checks see it turned off.
   */
  override fun disablePickUpReminderRepetition() {
    settingsDataSource.isPassengerReminderEnabled(false)
  }

  /**
   * Null when no biker profile is stored, and also when the stored profile has no id.
   */
  override fun getBikerId(): String? = userProfileDataSource.getBikerProfile()?.bikerId

  override fun getBikerStats(): Observable<BikerStats> =
    bikerStatusDataSource.getBikerStats().defaultThreads()

  override fun getCancelReasons(serviceType: ServiceType?): ArrayList<CancelReason> =
    CancelReasonsUtil.getCancelReasons()

  /**
   * Passes the business-rules e-cash check as a function reference, so transformToECash decides
   * when to evaluate it. Returns null when no booking is stored. getCurrentBookingId builds on
   * this method.
   */
  override fun getCurrentBookingDetails(): BookingDetails? =
    currentBookingDataSource.getBookingDetails()?.transformToECash(
      businessRulesDataSource::isECashEnabled
    )

  override fun getCurrentBookingId(): String? = getCurrentBookingDetails()?.bookingId

  override fun getCurrentBookingStatus(): JobDetails.Status? =
    currentBookingDataSource.getStatus()

  /**
   * Moves the location stream onto the I/O thread helper, unlike most of the other streams here,
   * which use defaultThreads.
   */
  override fun getCurrentLocationUpdates(): Observable<LocationResult> =
    locationDataSource.location().ioThread()

  /**
   * The customer details are read as soon as this method is called, not when the Single is
   * subscribed. A later save is not seen by a Single created earlier. When nothing is stored, the
   * Single fails with BookingDataNotFound.
   */
  override fun getCustomerDetails(): Single<CustomerDetails> =
    (currentBookingDataSource.getCustomerDetails()
      ?.let { Single.just(it) }
      ?: Single.error(Error.Biker.BookingDataNotFound))
      .defaultThreads()

  override fun getDrawerItems(): ArrayList<BookingDrawerItem> = drawerItemsUtil.getDrawerItems()

  /**
   * Falls back to an empty Emergency when the stored contact has none, so callers never get null.
   */
  override fun getEmergencyDetails(): Emergency =
    businessRulesDataSource.getContact().emergency ?: Emergency()

  /**
   * Reads the job details twice, once for each argument. When the job, its customer details or its
   * booking details are missing, the matching argument reaches FlowUtil as null.
   */
  override fun getFlowId(): String =
    FlowUtil.getFlowId(
      hasuraId = currentBookingDataSource.getJobDetails()?.customerDetails?.hasuraId,
      createdAt = currentBookingDataSource.getJobDetails()?.bookingDetails?.requestedAt
    )

  override fun getImei(): String = deviceDetailsDataSource.getImei()

  /**
   * Returns the stored job details as they are, without the e-cash transform that getJobDetails
   * applies.
   */
  override fun getJobAnalytics(): JobDetails? = currentBookingDataSource.getJobDetails()

  /**
   * Like getCustomerDetails, this reads the job eagerly when called. A missing job gives an empty
   * Maybe, not an error.
   */
  override fun getJobDetails(): Maybe<JobDetails> =
    currentBookingDataSource.getJobDetails()
      ?.let { Maybe.just(it.transformToECash(businessRulesDataSource::isECashEnabled)) }
      ?: Maybe.empty()

  override fun getPassengerDetails(): CustomerDetails? =
    currentBookingDataSource.getCustomerDetails()

  override fun getBikerProfile(): BikerProfile? = userProfileDataSource.getBikerProfile()

  override fun getBikerProfileLastFetch(): Long = userProfileDataSource.getBikerProfileLastFetch()

  /**
   * Adds each optional profile field only when it is non-null, so absent keys mean unknown values,
   * not empty strings. The IMEI and rooted-flag entries are always written. For example, a profile
   * with only displayName set, and no stored service zone code, yields exactly DISPLAY_NAME, IMEI
   * and IS_DEVICE_ROOTED.
   */
  override fun getUserProperties(profile: BikerProfile): HashMap<Analytics.UserProperty, String> {
    val map =  hashMapOf<Analytics.UserProperty, String>()

    profile.activationDate?.let { map[Analytics.UserProperty.ACTIVATION_DATE] = it }
    profile.displayName?.let { map[Analytics.UserProperty.DISPLAY_NAME] = it }
    profile.fleetName?.let { map[Analytics.UserProperty.FLEET] = it }
    profile.phoneNumber?.let { map[Analytics.UserProperty.PHONE_NUMBER] = it }
    getServiceZoneCode()?.let { map[Analytics.UserProperty.SERVICE_ZONE_CODE] = it }
    map[Analytics.UserProperty.IMEI] = deviceDetailsDataSource.getImei() ?: ""
    map[Analytics.UserProperty.IS_DEVICE_ROOTED] = deviceDetailsDataSource.isRooted().toString()

    return map
  }

  /**
   * Both inputs are read when the Single is subscribed, because they sit inside Single.create. No
   * scheduler is applied to the Single itself. The interval runs on RxJava's default computation
   * scheduler, and on success the result is the configured maximum, not the time left.
   */
  override fun getWaitLimit(): Single<Long> =
    Single.create<Long> { emitter ->
      val maxMinsToWaitCustomer = businessRulesDataSource.getMaxMinsToWaitCustomer()
      // The stored arrival time is the anchor, so saveArrivedAt has to run before this countdown
      // means anything.
      val arrivedAt = currentBookingDataSource.getArrivedAt()
      // Remaining equals the configured maximum minus the time elapsed since arrival. For example,
      // a maximum of 5 with 7 already elapsed gives -2.
      val remainingMins = maxMinsToWaitCustomer - getCurrentTimestamp().minus(arrivedAt)

      // A remainder of zero or less fails at once with NoLongerWaiting, and no interval is
      // started.
      if (remainingMins <= 0L) emitter.tryOnError(Error.Biker.NoLongerWaiting)
      else {
        // Ticks once per second; fails early if the booking leaves the WAITING state
        emitter.setDisposable(
          Observable.interval(1000L, TimeUnit.MILLISECONDS)
            .take(toSeconds(remainingMins))
            .subscribe(
              {
                // The status is polled once per tick rather than observed. A change away from
                // WAITING is therefore noticed up to one tick late. tryOnError terminates the
                // emitter, which disposes the interval set through setDisposable, so the later
                // ticks stop.
                if (currentBookingDataSource.getStatus() != JobDetails.Status.WAITING) {
                  emitter.tryOnError(Error.Biker.NoLongerWaiting)
                }
              },
              { error -> emitter.onError(error) },
              { emitter.onSuccess(maxMinsToWaitCustomer) }
            )
        )
      }
    }

  override fun getBookingCancelFreeze(): Int {
    return businessRulesDataSource.getBookingCancelFreeze()
  }

  /**
   * Returns "Y" only when strictly more than 600_000 has elapsed since the stored arrival time, in
   * getCurrentTimestamp units. For example, elapsed 600_001 gives "Y", while elapsed exactly
   * 600_000 gives "N".
   */
  override fun getCancelledAfterWaitingAllowanceFlag(): String {
    val elapsedTime = getCurrentTimestamp().minus(currentBookingDataSource.getArrivedAt())
    return if (elapsedTime > 600_000L) "Y" else "N"
  }

  override fun isBookingDefaultChargingAccepted(): Boolean {
    return currentBookingDataSource.isDefaultAccepted()
  }

  /**
   * The write runs only when the Completable is subscribed, on the subscriber's thread, because no
   * scheduler is applied.
   */
  override fun isBookingDefaultChargingAccepted(isAccepted: Boolean): Completable {
    return Completable.fromAction { currentBookingDataSource.isDefaultAccepted(isAccepted) }
  }

  /**
   * Drops the first timestamp the stream emits, then maps each later one to whether its age is
   * below MAX_DURATION_LAST_STATUS. For example, now 100000 with last 85000 gives an age of 15000,
   * which is true, while last 75000 gives 25000, which is false. A value is emitted only when a
   * new timestamp arrives, so a stalled source produces no false.
   */
  override fun isGpsStatusStable(): Observable<Boolean> =
    bikerStatusDataSource.getLastStatusTimestamp()
      .skip(1L)
      .map { getCurrentTimestamp().minus(it) }
      .map { it < MAX_DURATION_LAST_STATUS }

  override fun isLocationAvailable(): Observable<Boolean> =
    locationDataSource.isGpsAvailable()
      .defaultThreads()

  override fun isNetworkConnected(): Boolean = networkStateDataSource.isConnected()

  override fun isPassengerReminderEnabled() = settingsDataSource.isPassengerReminderEnabled()

  override fun saveArrivedAt(timestamp: Long) = currentBookingDataSource.saveArrivedAt(timestamp)

  override fun saveBikerProfile(profile: BikerProfile) =
    userProfileDataSource.saveBikerProfile(profile)

  override fun saveBikerProfileLastFetch(timestamp: Long) =
    userProfileDataSource.saveBikerProfileLastFetch(timestamp)

  override fun saveCurrentBookingDetails(details: BookingDetails) {
    currentBookingDataSource.saveBookingDetails(details)
  }

  override fun saveCurrentBookingChargeState(state: String) {
    currentBookingDataSource.saveChargeState(state)
  }

  override fun saveCurrentJobStatus(status: JobDetails.Status) {
    currentBookingDataSource.saveBookingStatus(status)
  }

  override fun saveCustomerDetails(details: CustomerDetails) {
    currentBookingDataSource.saveCustomerDetails(details)
  }

  /**
   * Writes the same lock flag as isLocked(Boolean) further down.
   */
  override fun saveLockStatus(isLocked: Boolean) {
    authStatusDataSource.isLocked(isLocked)
  }

  override fun savePickedUpAt(timestamp: Long) = currentBookingDataSource.savePickedUpAt(timestamp)

  /**
   * Always passes true, so this method only ever asks for location to be enabled.
   */
  override fun resolveLocationSettings() =
    locationDataSource.isLocationEnabled(true)

  /**
   * This method and the save methods below it record the points and times of the booking's pickup,
   * drop-off, completion and cancellation in the current booking source, one value per call.
   */
  override fun saveBikerArrivedPoint(location: BookingLocation) {
    currentBookingDataSource.saveBikerArrivedPoint(location)
  }

  override fun savePickupPointActualTime(timestamp: Long) =
    currentBookingDataSource.savePickupPointActualTime(timestamp)

  override fun savePickupPoint(location: BookingLocation) =
    currentBookingDataSource.savePickupPoint(location)

  override fun saveDropoffPointActualTime(timestamp: Long) =
    currentBookingDataSource.saveDropoffPointActualTime(timestamp)

  override fun saveDropoffPoint(location: BookingLocation) =
    currentBookingDataSource.saveDropoffPoint(location)

  override fun saveJobCompletePointActualTime(timestamp: Long) =
    currentBookingDataSource.saveJobCompletePointActualTime(timestamp)

  override fun saveJobCompletePoint(location: BookingLocation) =
    currentBookingDataSource.saveJobCompletePoint(location)

  /**
   * Stores a flag such as the Y or N string produced by getCancelledAfterWaitingAllowanceFlag.
   * That method only computes the flag and does not save it.
   */
  override fun saveCancelledAfterWaitingAllowanceFlag(flag: String) {
    currentBookingDataSource.saveCancelledAfterWaitingAllowanceFlag(flag)
  }

  override fun saveCancelledActualTime(timestamp: Long) {
    currentBookingDataSource.saveCancelledActualTime(timestamp)
  }

  override fun saveCancelledActualPoint(location: BookingLocation) {
    currentBookingDataSource.saveCancelledActualPoint(location)
  }

  override fun saveCancellationReason(reason: String) {
    currentBookingDataSource.saveCancellationReason(reason)
  }

  override fun saveCancellationNotes(notes: String) {
    currentBookingDataSource.saveCancellationNotes(notes)
  }

  /**
   * The delete and flush methods from here on each clear data in a single source. A full sign-out
   * needs calls to flushAuthData, flushBikerData and flushUserData, because none of them touches
   * another source.
   */
  override fun deleteCapturedPhotoPath() {
    userProfileDataSource.deleteCapturedPhotoPath()
  }

  override fun deleteFacebookToken() {
    authStatusDataSource.deleteFacebookToken()
  }

  override fun deleteGoogleToken() {
    authStatusDataSource.deleteGoogleToken()
  }

  override fun deletePersonId() {
    userProfileDataSource.deletePersonId()
  }

  override fun deleteUserFacebookId() {
    userProfileDataSource.deleteUserFacebookId()
  }

  override fun deleteUserGoogleId() {
    userProfileDataSource.deleteUserGoogleId()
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

  override fun flushUserData() {
    userProfileDataSource.flushUserData()
  }

  /**
   * From here, each method forwards one call unchanged to the source that owns the value, matching
   * what the `by` delegation would produce.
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

  override fun getAddress(): String? {
    return userProfileDataSource.getAddress()
  }

  override fun getAllocatorEndpoint(): String? {
    return businessRulesDataSource.getAllocatorEndpoint()
  }

  override fun getAuthToken(): String? {
    return authStatusDataSource.getAuthToken()
  }

  override fun getBikerAddOnIds(): Set<String>? {
    return userProfileDataSource.getBikerAddOnIds()
  }

  override fun getBikerProfileLastRefresh(): Long {
    return userProfileDataSource.getBikerProfileLastRefresh()
  }

  override fun getBikerServiceTypeIds(): Set<Int>? {
    return userProfileDataSource.getBikerServiceTypeIds()
  }

  override fun getBikerStatus(): BikerStatus {
    return bikerStatusDataSource.getBikerStatus()
  }

  override fun getBikerWallet(): Wallet {
    return bikerStatusDataSource.getBikerWallet()
  }

  override fun getBusinessRulesTimestamps(): ArrayList<Long> {
    return businessRulesDataSource.getBusinessRulesTimestamps()
  }

  override fun getCapturedPhotoPath(): String? {
    return userProfileDataSource.getCapturedPhotoPath()
  }

  override fun getContact(): Contact {
    return businessRulesDataSource.getContact()
  }

  override fun getDisplayName(): String? {
    return userProfileDataSource.getDisplayName()
  }

  override fun getEmail(): String? {
    return userProfileDataSource.getEmail()
  }
  override fun getFacebookToken(): String? {
    return authStatusDataSource.getFacebookToken()
  }

  override fun getGenderTypeId(): String? {
    return userProfileDataSource.getGenderTypeId()
  }

  override fun getGooglePlayServicesStatus(): Int {
    return settingsDataSource.getGooglePlayServicesStatus()
  }

  override fun getGoogleToken(): String? {
    return authStatusDataSource.getGoogleToken()
  }

  /**
   * This is the unskipped timestamp stream that isGpsStatusStable reads from.
   */
  override fun getLastStatusTimestamp(): Observable<Long> {
    return bikerStatusDataSource.getLastStatusTimestamp()
  }

  override fun getLatestToken(): Single<String> {
    return authStatusDataSource.getLatestToken()
  }

  override fun getLatestVersionInstalled(): Int {
    return settingsDataSource.getLatestVersionInstalled()
  }

  override fun getLockDuration(): Long {
    return authStatusDataSource.getLockDuration()
  }

  /**
   * This is the same value getWaitLimit starts its countdown from.
   */
  override fun getMaxMinsToWaitCustomer(): Long {
    return businessRulesDataSource.getMaxMinsToWaitCustomer()
  }

  override fun getMinimumBalanceToCashOut(): Double? {
    return businessRulesDataSource.getMinimumBalanceToCashOut()
  }

  override fun getMinimumCreditValue(): Double? {
    return businessRulesDataSource.getMinimumCreditValue()
  }

  override fun getMobileNumber(): String? {
    return userProfileDataSource.getMobileNumber()
  }

  override fun getPersonId(): String? {
    return userProfileDataSource.getPersonId()
  }

  override fun getPhotoIdUrl(): String? {
    return userProfileDataSource.getPhotoIdUrl()
  }

  override fun getPhotoUrl(): String? {
    return userProfileDataSource.getPhotoUrl()
  }

  override fun getResolution(): Int {
    return businessRulesDataSource.getResolution()
  }

  override fun getSerialId(): Int? {
    return userProfileDataSource.getSerialId()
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

  override fun getUserFacebookId(): String? {
    return userProfileDataSource.getUserFacebookId()
  }

  override fun getUserGoogleId(): String? {
    return userProfileDataSource.getUserGoogleId()
  }

  override fun getUserId(): String? {
    return userProfileDataSource.getUserId()
  }

  override fun getUserInfo(): UserInfo? {
    return userProfileDataSource.getUserInfo()
  }

  override fun getUserType(): String {
    return settingsDataSource.getUserType()
  }

  override fun getVerificationId(): String? {
    return authStatusDataSource.getVerificationId()
  }

  override fun getWeightTypeId(): String? {
    return userProfileDataSource.getWeightTypeId()
  }

  /**
   * The nullable-Boolean overloads write a setting, and the matching no-argument overloads read it
   * back. The same pattern repeats for the e-cash, first-booking, first-install, lock, onboarding,
   * reminder, shadow-ban and PayMaya members below.
   */
  override fun isCashOutEnabled(isEnabled: Boolean?) {
    return businessRulesDataSource.isCashOutEnabled(isEnabled)
  }

  override fun isCashOutEnabled(): Boolean {
    return businessRulesDataSource.isCashOutEnabled()
  }

  override fun isECashEnabled(isRequired: Boolean?) {
    return businessRulesDataSource.isECashEnabled(isRequired)
  }

  override fun isECashEnabled(): Boolean {
    return businessRulesDataSource.isECashEnabled()
  }

  /**
   * An e-cash check that takes a timestamp, passed straight to the business-rules source alongside
   * the no-argument form.
   */
  override fun isECashEnabled(timestamp: Long): Boolean {
    return businessRulesDataSource.isECashEnabled(timestamp)
  }

  override fun isFirstBooking(isFirstBooking: Boolean) {
    return settingsDataSource.isFirstBooking(isFirstBooking)
  }

  override fun isFirstBooking(): Boolean {
    return settingsDataSource.isFirstBooking()
  }

  override fun isFirstInstall(isFirstInstall: Boolean) {
    return settingsDataSource.isFirstInstall(isFirstInstall)
  }

  override fun isFirstInstall(): Boolean {
    return settingsDataSource.isFirstInstall()
  }

  override fun isLocked(isLocked: Boolean) {
    return authStatusDataSource.isLocked(isLocked)
  }

  override fun isLocked(): Boolean {
    return authStatusDataSource.isLocked()
  }

  override fun isOnboardingComplete(isComplete: Boolean) {
    return settingsDataSource.isOnboardingComplete(isComplete)
  }

  override fun isOnboardingComplete(): Boolean {
    return settingsDataSource.isOnboardingComplete()
  }

  override fun isOverdrawSettingsEnabled(): Boolean {
    return settingsDataSource.isOverdrawSettingsEnabled()
  }

  override fun isPassengerReminderEnabled(isEnabled: Boolean) {
    return settingsDataSource.isPassengerReminderEnabled(isEnabled)
  }

  /**
   * The reminder flag is keyed by the reference string, so each reference keeps its own value.
   */
  override fun isReminderEnabled(reference: String, isEnabled: Boolean) {
    return settingsDataSource.isReminderEnabled(reference, isEnabled)
  }

  override fun isReminderEnabled(reference: String): Boolean {
    return settingsDataSource.isReminderEnabled(reference)
  }

  override fun isShadowBanned(isShadowBanned: Boolean) {
    return authStatusDataSource.isShadowBanned(isShadowBanned)
  }

  override fun isShadowBanned(): Boolean {
    return authStatusDataSource.isShadowBanned()
  }

  override fun payMayaIdExists(exists: Boolean) {
    return userProfileDataSource.payMayaIdExists(exists)
  }

  override fun payMayaIdExists(): Boolean {
    return userProfileDataSource.payMayaIdExists()
  }

  /**
   * Stores a limit per service type id, and getAcceptanceTimerLimit reads it back by ServiceType.
   */
  override fun saveAcceptanceTimerLimit(serviceTypeId: String?, seconds: Long?) {
    return businessRulesDataSource.saveAcceptanceTimerLimit(serviceTypeId, seconds)
  }

  override fun saveAddOns(addOns: List<BusinessRulesAddOn>) {
    return businessRulesDataSource.saveAddOns(addOns)
  }

  override fun saveAddress(address: String) {
    return userProfileDataSource.saveAddress(address)
  }

  override fun saveAuthToken(token: String) {
    return authStatusDataSource.saveAuthToken(token)
  }

  override fun saveBikerProfileLastRefresh(timestamp: Long) {
    return userProfileDataSource.saveBikerProfileLastRefresh(timestamp)
  }

  override fun saveBikerStats(stats: BikerStats) {
    return bikerStatusDataSource.saveBikerStats(stats)
  }

  override fun saveBikerStatus(status: BikerStatus) {
    return bikerStatusDataSource.saveBikerStatus(status)
  }

  override fun saveBikerWallet(wallet: Wallet) {
    return bikerStatusDataSource.saveBikerWallet(wallet)
  }

  override fun saveBookingCancelFreeze(bookingCancelFreeze: Int?) {
    return businessRulesDataSource.saveBookingCancelFreeze(bookingCancelFreeze)
  }

  /**
   * Two overloads accept different BusinessRules types: the biker model here, and the common model
   * in the next method. The overload is chosen by the argument's static type.
   */
  override fun saveBusinessRules(rules: BusinessRules) {
    return businessRulesDataSource.saveBusinessRules(rules)
  }

  override fun saveBusinessRules(rules: com.brivivo.angkas.common.models.BusinessRules) {
    return businessRulesDataSource.saveBusinessRules(rules)
  }

  override fun saveBusinessRulesTimestamps(timestamps: ArrayList<Long>?) {
    return businessRulesDataSource.saveBusinessRulesTimestamps(timestamps)
  }

  override fun saveCapturedPhotoPath(path: String) {
    return userProfileDataSource.saveCapturedPhotoPath(path)
  }

  override fun saveContact(contact: Contact?) {
    return businessRulesDataSource.saveContact(contact)
  }

  override fun saveDisplayName(displayName: String) {
    return userProfileDataSource.saveDisplayName(displayName)
  }

  override fun saveEmail(email: String) {
    return userProfileDataSource.saveEmail(email)
  }

  override fun saveFacebookToken(token: String) {
    return authStatusDataSource.saveFacebookToken(token)
  }

  override fun saveGenderTypeId(genderTypeId: String) {
    return userProfileDataSource.saveGenderTypeId(genderTypeId)
  }

  override fun saveGoogleToken(token: String) {
    return authStatusDataSource.saveGoogleToken(token)
  }

  /**
   * Stored through bikerStatusDataSource, the same source getLastStatusTimestamp reads from.
   */
  override fun saveLastStatusTimestamp(timestamp: Long) {
    return bikerStatusDataSource.saveLastStatusTimestamp(timestamp)
  }

  override fun saveLatestVersionInstalled(version: Int) {
    return settingsDataSource.saveLatestVersionInstalled(version)
  }

  override fun saveLockDuration(duration: Long) {
    return authStatusDataSource.saveLockDuration(duration)
  }

  /**
   * getWaitLimit reads this value again at each subscription, so a new value affects only
   * countdowns started afterwards.
   */
  override fun saveMaxMinsToWaitCustomer(minutes: Long?) {
    return businessRulesDataSource.saveMaxMinsToWaitCustomer(minutes)
  }

  override fun saveMinimumBalanceToCashOut(min: Double?) {
    return businessRulesDataSource.saveMinimumBalanceToCashOut(min)
  }

  override fun saveMinimumCreditValue(min: Double?) {
    return businessRulesDataSource.saveMinimumCreditValue(min)
  }

  override fun saveMobileNumber(mobileNumber: String) {
    return userProfileDataSource.saveMobileNumber(mobileNumber)
  }

  override fun savePersonId(personId: String) {
    return userProfileDataSource.savePersonId(personId)
  }

  override fun savePhotoId(photoUrl: String) {
    return userProfileDataSource.savePhotoId(photoUrl)
  }

  override fun savePhotoIdUrl(photoUrl: String) {
    return userProfileDataSource.savePhotoIdUrl(photoUrl)
  }

  override fun savePhotoUrl(photoUrl: String) {
    return userProfileDataSource.savePhotoUrl(photoUrl)
  }

  override fun saveSerialId(id: Int) {
    return userProfileDataSource.saveSerialId(id)
  }

  override fun saveServiceZoneCode(code: String) {
    return businessRulesDataSource.saveServiceZoneCode(code)
  }

  override fun saveSessionToken(token: String) {
    return authStatusDataSource.saveSessionToken(token)
  }

  override fun saveTransactionLimitAmount(amount: Double?) {
    return businessRulesDataSource.saveTransactionLimitAmount(amount)
  }

  override fun saveUserFacebookId(facebookId: String) {
    return userProfileDataSource.saveUserFacebookId(facebookId)
  }

  override fun saveUserGoogleId(googleId: String) {
    return userProfileDataSource.saveUserGoogleId(googleId)
  }

  override fun saveUserId(userId: String) {
    return userProfileDataSource.saveUserId(userId)
  }

  override fun saveUserInfo(userInfo: UserInfo) {
    return userProfileDataSource.saveUserInfo(userInfo)
  }

  override fun saveVerificationId(id: String) {
    return authStatusDataSource.saveVerificationId(id)
  }

  override fun saveWeightTypeId(weightTypeId: String) {
    return userProfileDataSource.saveWeightTypeId(weightTypeId)
  }

}
