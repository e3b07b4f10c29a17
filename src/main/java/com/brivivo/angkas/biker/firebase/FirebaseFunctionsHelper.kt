/*
 * Wraps the biker app's callable cloud functions. Each method builds a request map from its
 * arguments and calls a named HTTPS callable on the injected FirebaseFunctions instance. The once,
 * complete and list helpers turn that call into an RxJava Single or Completable, and each helper
 * receives a log tag, a label and the request's string form. Responses are then read by key, and
 * most required values that are missing become Error.FirebaseFunctions errors rather than nulls.
 * Only completeBooking defers its call and retries it. The other methods start the call as soon as
 * they run, even before anyone subscribes.
 */
package com.brivivo.angkas.biker.firebase

import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.functions.FirebaseFunctions
import com.google.gson.Gson
import com.brivivo.angkas.biker.extensions.toConfidencePercentage
import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.biker.models.CancelReason
import com.brivivo.angkas.biker.models.CustomerDetails
import com.brivivo.angkas.biker.response.ProfileResponse
import com.brivivo.angkas.common.extensions.asLocationPoint
import com.brivivo.angkas.common.firebase.FirebaseFunctionsHelper as BaseFirebaseFunctionsHelper
import com.brivivo.angkas.common.logger.LoggerUtil
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.FareAnalytics
import com.brivivo.angkas.common.models.LocationIndex
import com.brivivo.angkas.common.models.Version
import com.brivivo.angkas.common.response.FareResponse
import com.brivivo.angkas.common.response.FunctionsResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.net.MalformedURLException
import java.net.URL

/**
 * Passes the same FirebaseFunctions instance to the base helper. The methods below still call that
 * instance directly, and they adapt its results with helpers they do not declare themselves.
 */
class FirebaseFunctionsHelper(
    private val firebaseFunctions: FirebaseFunctions
) : BaseFirebaseFunctionsHelper(firebaseFunctions), FirebaseFunctionsDataSource {

    /**
     * Callable names must match the deployed function names exactly, suffixes included.
     * getLocationIndex and otpAuthVerify are called by literal names instead of constants from
     * this block.
     */
    companion object {
        private const val FUNCTION_NAME_GET_CANCEL_REASONS = "getCancelReasons"
        private const val FUNCTION_NAME_ACCEPT_BOOKING = "acceptBooking_v2"
        private const val FUNCTION_NAME_SIGNAL_BIKER_ARRIVAL = "signalBikerArrival_v2"

        private const val FUNCTION_NAME_COMPLETE_BOOKING = "completeBooking"
        private const val FUNCTION_NAME_PICKUP_CUSTOMER = "pickupCustomer"
        private const val FUNCTION_NAME_CONFIRM_MANUAL_CASHOUT = "confirmManualCashout_v2"
        private const val FUNCTION_NAME_GET_USER_PROFILE = "getUserProfile"
        /**
         * This name is used by refreshBikerProfile(), while the similarly named
         * FUNCTION_REFRESH_BIKER_PROFILE below is used by forceRefreshBikerProfile(), so the two
         * must not be swapped.
         */
        private const val FUNCTION_NAME_REFRESH_BIKER_PROFILE = "refreshBikerUID"

        private const val FUNCTION_NAME_GENERATE_INITIAL_SESSION_TOKEN = "generateInitialSessionToken"
        private const val FUNCTION_NAME_FORCE_SET_BOOKING_TO_CASH = "forceSetBookingToCash"
        private const val FUNCTION_NAME_DETECT_BIKER_FACE = "detectBikerFace"
        /**
         * Passed to getHttpsCallableFromUrl rather than getHttpsCallable, so this value must parse
         * as a full URL and not as a bare function name.
         */
        private const val FUNCTION_NAME_GET_FORCE_UPDATE_VERSION = "https://release-gate.example"
        private const val FUNCTION_NAME_VERIFY_BIKER_FACE = "verifyBikerFace"
        private const val FUNCTION_REFRESH_BIKER_PROFILE = "refreshBikerProfile"
        private const val FUNCTION_NAME_REGISTER_NEW_BIKER_FACE = "registerNewBikerFace"
        private const val FUNCTION_NAME_ADD_CREDITS_TO_WALLET = "addCreditsToWallet"

        /**
         * Keys shared by request payloads and response lookups; changing one changes the wire
         * contract for every method that uses it.
         */
        private const val KEY_ORDER = "order"
        private const val KEY_REASON = "reason"
        private const val KEY_ROLE = "role"
        private const val KEY_SERVICE_TYPE_ID = "serviceTypeId"
        private const val KEY_CUSTOMER_ID = "customerId"
        private const val KEY_BIKER = "biker"
        private const val KEY_INVOKER = "invoker"
        private const val KEY_UID = "uid"
        private const val KEY_AMOUNT = "amount"
        private const val KEY_SESSION_TOKEN = "sessionToken"
        private const val KEY_MOBILE = "mobile"
        private const val KEY_API_KEY = "apiKey"
        private const val KEY_VERSION_CODE = "versionCode"
        private const val KEY_IS_FORCE_UPDATE = "isForceUpdate"

        private const val KEY_DEVICE = "device"
        private const val KEY_USER_TYPE = "userType"

        /**
         * Compared with the status string in addCreditsToWallet; any other status value maps to
         * false.
         */
        private const val VALUE_KEY_SUCCESS = "success"
        private const val KEY_URL = "url"
        private const val KEY_USER = "user"
        private const val KEY_FACE_ID = "faceId"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_CONFIDENCE = "confidence"
        private const val KEY_STATUS = "status"
        private const val KEY_CODE = "code"
        private const val KEY_DISPLAY_NAME = "displayName"

        /**
         * Sent only by getLocationIndex, in upper case, while the profile calls send the role as
         * lower-case "biker".
         */
        private const val ROLE_BIKER = "BIKER"
    }

    /**
     * Round-trips the raw response through Gson: it is first serialised to JSON, then parsed into
     * ProfileResponse, so an untyped result becomes a typed object whose data field builds the
     * BikerProfile. A response whose shape does not match ProfileResponse fails in these maps and
     * reaches the subscriber as an error.
     */
    override fun getUserInfo(): Single<BikerProfile> {
        val gson = Gson()
        val data = hashMapOf(KEY_ROLE to "biker")
        Log.d("forceRefreshBikerProfile", "getUserInfo()")
        return firebaseFunctions
            .getHttpsCallable(FUNCTION_NAME_GET_USER_PROFILE)
            .call(data)
            .once(
                "getUserInfo",
                "Firebase CF-${FUNCTION_NAME_GET_USER_PROFILE}",
                data.toString()
            )
            .map { response -> gson.toJson(response) }
            .map { json -> gson.fromJson(json, ProfileResponse::class.java) }
            .map { response -> BikerProfile(response.data) }
    }

    /**
     * Same request, conversion chain and error path as getUserInfo; only the callable invoked and
     * the tag differ.
     */
    override fun forceRefreshBikerProfile(): Single<BikerProfile> {
        val gson = Gson()
        val data = hashMapOf(KEY_ROLE to "biker")
        Log.d("forceRefreshBikerProfile", "forceRefreshBikerProfile()")
        return firebaseFunctions
            .getHttpsCallable(FUNCTION_REFRESH_BIKER_PROFILE)
            .call(data)
            .once(
                FUNCTION_REFRESH_BIKER_PROFILE,
                "Firebase CF-${FUNCTION_REFRESH_BIKER_PROFILE}",
                data.toString()
            )
            .map { response -> gson.toJson(response) }
            .map { json -> gson.fromJson(json, ProfileResponse::class.java) }
            .map { response -> BikerProfile(response.data) }
    }

    /**
     * Completes or errors only; the server reply carries no value to the caller. The amount
     * travels as a Double under the amount key.
     */
    override fun confirmManualCashOut(amount: Double): Completable {
        val data = hashMapOf(KEY_AMOUNT to amount)
        return firebaseFunctions
            .getHttpsCallable(FUNCTION_NAME_CONFIRM_MANUAL_CASHOUT)
            .call(data)
            .complete(
                "confirmManualCashOut",
                "Firebase CF-${FUNCTION_NAME_CONFIRM_MANUAL_CASHOUT}",
                data.toString()
            )
    }


    override fun forceSetBookingToCash(bookingId: String): Completable {
        // The booking id is sent under the customerId key, as in acceptBooking, signalBikerArrival
        // and pickupCustomer; completeBooking instead uses a bookingId key.
        val data = hashMapOf(KEY_CUSTOMER_ID to bookingId)
        return firebaseFunctions
            .getHttpsCallable(FUNCTION_NAME_FORCE_SET_BOOKING_TO_CASH)
            .call(data)
            .complete(
                "forceSetBookingToCash",
                "Firebase CF-${FUNCTION_NAME_FORCE_SET_BOOKING_TO_CASH}",
                data.toString()
            )
    }

    /**
     * Sends no payload, so an empty string is logged as the request. A null sessionToken value
     * becomes an empty string rather than an error, unlike the otpAuthVerify calls below, which
     * reject blank tokens.
     */
    override fun generateSessionToken(): Single<String> {
        return firebaseFunctions
            .getHttpsCallable(FUNCTION_NAME_GENERATE_INITIAL_SESSION_TOKEN)
            .call()
            .once(
                "generateSessionToken",
                "Firebase CF-${FUNCTION_NAME_GENERATE_INITIAL_SESSION_TOKEN}",
                ""
            )
            .map { response ->
                response.getValue(KEY_SESSION_TOKEN) as String? ?: ""
            }
    }

    override fun registerNewBikerFace(
        photoUrl: String,
        userId: String,
        displayName: String
    ): Single<Boolean> {
        // The user's uid and display name are nested as a map under the user key, beside the photo
        // URL.
        val userData = hashMapOf(
            KEY_UID to userId,
            KEY_DISPLAY_NAME to displayName
        )
        val data = hashMapOf(
            KEY_URL to photoUrl,
            KEY_USER to userData
        )
        // Any successful reply maps to true and its content is ignored; a failed call surfaces as
        // an error, never as false.
        return firebaseFunctions
            .getHttpsCallable(FUNCTION_NAME_REGISTER_NEW_BIKER_FACE)
            .call(data)
            .once(
                FUNCTION_NAME_REGISTER_NEW_BIKER_FACE,
                "Firebase CF-${FUNCTION_NAME_REGISTER_NEW_BIKER_FACE}",
                data.toString()
            )
            .map { true }
    }

    /**
     * Sends requestId and phoneId to otpAuthVerify and returns the pair in the order (token,
     * sessionToken).
     */
    override fun requestBikerTokens(requestId: String, phoneId: String): Single<Pair<String, String>> {
        val data = hashMapOf(
            "requestId" to requestId,
            "phoneId" to phoneId
        )
        return firebaseFunctions
            .getHttpsCallable("otpAuthVerify")
            .call(data)
            .once(
                "requestBikerTokens",
                "Firebase CF-otpAuthVerify",
                data.toString()
            )
            .flatMap { response ->
                val token = response.getValue("token") as String?
                val sessionToken = response.getValue("sessionToken") as String?
                when {
                    // Both tokens must be non-blank. For example, token "abc" with sessionToken ""
                    // yields TokenNotFound instead of a half-filled pair.
                    token.isNullOrBlank() ||
                            sessionToken.isNullOrBlank() -> Single.error(Error.FirebaseFunctions.TokenNotFound)
                    else -> Single.just(Pair(token, sessionToken))
                }
            }
    }

    /**
     * Same callable, validation and pair order as requestBikerTokens, but identifies the user by
     * mobile number instead of a request id.
     */
    override fun requestBikerToken(mobileNumber: String, phoneId: String): Single<Pair<String, String>> {
        val data = hashMapOf(
            KEY_MOBILE to mobileNumber,
            "phoneId" to phoneId
        )
        return firebaseFunctions
            .getHttpsCallable("otpAuthVerify")
            .call(data)
            .once(
                "requestBikerTokens",
                "Firebase CF-otpAuthVerify",
                data.toString()
            )
            .flatMap { response ->
                val token = response.getValue("token") as String?
                val sessionToken = response.getValue("sessionToken") as String?
                when {
                    token.isNullOrBlank() ||
                            sessionToken.isNullOrBlank() -> Single.error(Error.FirebaseFunctions.TokenNotFound)
                    else -> Single.just(Pair(token, sessionToken))
                }
            }
    }

    /**
     * Sends a face id and uid; the result is the server's confidence turned into an Int by
     * toConfidencePercentage.
     */
    override fun verifyBikerFace(faceId: String, userId: String): Single<Int> {
        val data = hashMapOf(
            KEY_FACE_ID to faceId,
            KEY_UID to userId
        )
        return firebaseFunctions
            .getHttpsCallable(FUNCTION_NAME_VERIFY_BIKER_FACE)
            .call(data)
            .once(
                FUNCTION_NAME_VERIFY_BIKER_FACE,
                "Firebase CF-${FUNCTION_NAME_VERIFY_BIKER_FACE}",
                data.toString()
            )
            .flatMap { response ->
                LoggerUtil.emitLog(response.toString())
                // The value must arrive as a Double. A null confidence becomes EmptyResponse, so
                // subscribers never receive a default score.
                val confidence: Double? = response.getValue(KEY_CONFIDENCE) as Double?
                confidence?.let { Single.just(confidence.toConfidencePercentage()) } ?: Single.error(Error.FirebaseFunctions.EmptyResponse)
            }
    }

    /**
     * Calls the callable named by FUNCTION_NAME_REFRESH_BIKER_PROFILE with no payload and reports
     * only completion or failure.
     */
    override fun refreshBikerProfile(): Completable {
        return firebaseFunctions
            .getHttpsCallable(FUNCTION_NAME_REFRESH_BIKER_PROFILE)
            .call()
            .complete(
                "refreshBikerProfileUid",
                "Firebase CF-${FUNCTION_NAME_REFRESH_BIKER_PROFILE}",
                ""
            )
    }

    /**
     * The URL constructor runs while the method itself is executing, so a malformed constant
     * throws here synchronously rather than through the returned Single.
     */
    @Throws(MalformedURLException::class)
    override fun getAppVersion(apiKey: String): Single<Version> {
        // The device and user type are fixed values; only the apiKey varies per call.
        val data = hashMapOf(
            KEY_API_KEY to apiKey,
            KEY_DEVICE to "Android",
            KEY_USER_TYPE to "DAX"
        )
        // The versionCode is read as an Int and turned into text, staying null when absent, and a
        // missing force flag means no update is required. For example, versionCode 42 with no
        // isForceUpdate gives Version("42", false).
        return firebaseFunctions
            .getHttpsCallableFromUrl(URL(FUNCTION_NAME_GET_FORCE_UPDATE_VERSION))
            .call(data)
            .once(
                FUNCTION_NAME_GET_FORCE_UPDATE_VERSION,
                "Firebase CF-${FUNCTION_NAME_GET_FORCE_UPDATE_VERSION}",
                data.toString()
            )
            .map { response ->
                Version(
                    code = (response.getValue(KEY_VERSION_CODE) as Int?)?.toString(),
                    isUpdateRequired = response.getValue(KEY_IS_FORCE_UPDATE) as Boolean? ?: false
                )
            }
    }

    /**
     * Each list element must be a map holding a reason map and an Int order. Any other shape
     * throws a cast exception inside map, which ends the Single with an error.
     */
    override fun getCancelReasons(
        role: String,
        serviceTypeId: Int
    ): Single<List<CancelReason>> {
        val data = hashMapOf(
            KEY_ROLE to role,
            KEY_SERVICE_TYPE_ID to serviceTypeId
        )
        return firebaseFunctions
            .getHttpsCallable(FUNCTION_NAME_GET_CANCEL_REASONS)
            .call(data)
            .list(
                "getCancelReasons",
                "Firebase CF-${FUNCTION_NAME_GET_CANCEL_REASONS}",
                data.toString()
            )
            .map { list -> list.map { it as HashMap<*, *> } }
            .map { list -> list.map { Pair(it[KEY_REASON] as HashMap<*, *>, it[KEY_ORDER] as Int) } }
            .map { list ->
                list.map {
                    // Pairing keeps each reason beside its order, so the order survives into the
                    // sort after the reason becomes a CancelReason.
                    Pair(
                        first = CancelReason(it.first),
                        second = it.second
                    )
                }
            }
            // Sort by the server-given order, then keep only the reasons
            .map {
                // sortedBy is stable, so reasons with equal order keep the server's sequence.
                // Orders 3, 1, 2 come out as the reasons ranked 1, 2, 3.
                it
                    .sortedBy { pair -> pair.second }
                    .map { pair -> pair.first }
            }
    }

    /**
     * Redeems a code and maps the status to a Boolean. "success" gives true, any other string such
     * as "failed" gives false, and a missing status gives EmptyResponse.
     */
    override fun addCreditsToWallet(code: String): Single<Boolean> {
        val data = hashMapOf(KEY_CODE to code)
        return firebaseFunctions
            .getHttpsCallable(FUNCTION_NAME_ADD_CREDITS_TO_WALLET)
            .call(data)
            .once(
                FUNCTION_NAME_ADD_CREDITS_TO_WALLET,
                "Firebase CF-${FUNCTION_NAME_ADD_CREDITS_TO_WALLET}",
                data.toString()
            )
            .flatMap {
                LoggerUtil.emitLog(it.toString())
                val status = it.getValue(KEY_STATUS) as String?
                status?.let { s ->
                    Single.just(s == VALUE_KEY_SUCCESS)
                } ?: Single.error(Error.FirebaseFunctions.EmptyResponse)
            }
    }

    override fun getLocationIndex(coordinates: LatLng): Single<LocationIndex> {
        // Coordinates are converted with asLocationPoint before sending, and the role sent is
        // ROLE_BIKER.
        val data = hashMapOf(
            "locationPoint" to coordinates.asLocationPoint(),
            KEY_ROLE to ROLE_BIKER
        )
        // The whole response is handed to LocationIndex with no key checks here.
        return firebaseFunctions
            .getHttpsCallable("getLocationIndex")
            .call(data)
            .once(
                "getLocationIndex",
                "Firebase CF-getLocationIndex",
                data.toString()
            )
            .map { LocationIndex(it) }
    }

    /**
     * Returns the face id the server found in the photo, under the same faceId key that
     * verifyBikerFace sends. A null id becomes EmptyResponse.
     */
    override fun detectBikerFace(photoUrl: String): Single<String> {
        val data = hashMapOf(KEY_URL to photoUrl)
        return firebaseFunctions
            .getHttpsCallable(FUNCTION_NAME_DETECT_BIKER_FACE)
            .call(data)
            .once(
                FUNCTION_NAME_DETECT_BIKER_FACE,
                "Firebase CF-${FUNCTION_NAME_DETECT_BIKER_FACE}",
                data.toString()
            )
            .flatMap { response ->
                val faceId: String? = response.getValue(KEY_FACE_ID) as String?
                faceId?.let { Single.just(it) } ?: Single.error(Error.FirebaseFunctions.EmptyResponse)
            }
    }

    override fun acceptBooking(
        bookingId: String,
        profile: BikerProfile,
        invoker: String
    ): Single<Pair<CustomerDetails, Long>> {
        // The biker entry is sent as a JSON string, not as a nested map, so the function receives
        // text under the biker key.
        val bikerJson = Gson().toJson(profile.getBikerEntry()).toString()
        val data = hashMapOf(
            KEY_CUSTOMER_ID to bookingId,
            KEY_BIKER to bikerJson,
            KEY_INVOKER to invoker
        )
        Log.d("AcceptBooking", "Params - $data")

        return firebaseFunctions
            .getHttpsCallable(FUNCTION_NAME_ACCEPT_BOOKING)
            .call(data)
            .once(
                "acceptBooking",
                "Firebase CF-$FUNCTION_NAME_ACCEPT_BOOKING",
                data.toString()
            )
            .map { response ->
                LoggerUtil.emitLog(response.toString())
                // Customer details are built from the whole response, and the timestamp comes from
                // the same response through getTimestamp.
                Pair(
                    CustomerDetails(response),
                    response.getTimestamp()
                )
            }
    }

    /**
     * Only the response's timestamp is kept; the rest of the reply is discarded.
     */
    override fun signalBikerArrival(bookingId: String): Single<Long> {
        val data = hashMapOf(KEY_CUSTOMER_ID to bookingId)
        return firebaseFunctions
            .getHttpsCallable(FUNCTION_NAME_SIGNAL_BIKER_ARRIVAL)
            .call(data)
            .once(
                "signalBikerArrival",
                "Firebase CF-$FUNCTION_NAME_SIGNAL_BIKER_ARRIVAL",
                data.toString()
            )
            .map { response -> response.getTimestamp() }
    }

    /**
     * Sends bookingId and userId keys, unlike the customerId key used by the other booking calls.
     */
    override fun completeBooking(bookingId: String, userId: String): Single<Pair<FareAnalytics, Long>> {
        val data = hashMapOf(
            "bookingId" to bookingId,
            "userId" to userId
        )
        // Deferred, so each retry calls the function again instead of re-reading the first task.
        return Single.defer {
            // Building the callable and starting the call inside defer means nothing is sent until
            // subscription.
            firebaseFunctions
                .getHttpsCallable(FUNCTION_NAME_COMPLETE_BOOKING)
                .call(data)
                .once(
                    "completeBooking",
                    "Firebase CF-$FUNCTION_NAME_COMPLETE_BOOKING",
                    data.toString()
                )
        }
            .map { response -> FareResponse(response) }
            .map { response ->
                LoggerUtil.emitLog(response.toString())
                // The fare analytics are paired with the response timestamp in the same order as
                // acceptBooking's result.
                Pair(response.fareAnalytics, response.getTimestamp())
            }
            .compose(retryWithExponentialBackoff(maxExecutionTime))
    }

    /**
     * Same request and timestamp-only result as signalBikerArrival, but it calls the pickup
     * callable and has no retry.
     */
    override fun pickupCustomer(bookingId: String): Single<Long> {
        val data = hashMapOf(KEY_CUSTOMER_ID to bookingId)
        return firebaseFunctions
            .getHttpsCallable(FUNCTION_NAME_PICKUP_CUSTOMER)
            .call(data)
            .once(
                "pickupCustomer",
                "Firebase CF-$FUNCTION_NAME_PICKUP_CUSTOMER",
                data.toString()
            )
            .map { response -> response.getTimestamp() }
    }
}
