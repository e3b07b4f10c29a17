/*
 * Turns Firebase callable Cloud Functions into RxJava Singles and Completables for booking
 * cancellation, payment creation, location lookup and custom-token requests. Each public call
 * builds a parameter map, calls the named function and passes the returned Task to once or
 * complete, which register a completion listener. The listener logs failures and wraps them in
 * CloudFunctionException before mapping the payload into a response model. A retry transformer
 * with exponential backoff and a deadline is offered to subclasses but is not applied by the calls
 * shown.
 */
package com.brivivo.angkas.common.firebase

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult
import com.brivivo.angkas.common.exception.CloudFunctionException
import com.brivivo.angkas.common.extensions.asLocationPoint
import com.brivivo.angkas.common.extensions.getCurrentTimestamp
import com.brivivo.angkas.common.extensions.logDynatraceError
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.FareAnalytics
import com.brivivo.angkas.common.models.LocationIndex
import com.brivivo.angkas.common.response.FareResponse
import com.brivivo.angkas.common.response.FunctionsResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.functions.BiFunction
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlin.random.Random
import kotlin.reflect.KClass

/**
 * Open, so subclasses can reuse the protected Task adapters, the retry transformer and getValue
 * for their own functions.
 */
open class FirebaseFunctionsHelper(
    private val firebaseFunctions: FirebaseFunctions
) : FirebaseFunctionsDataSource {

    companion object {
        const val FUNCTION_NAME_GET_LOCATION_INDEX = "getLocationIndex"
        const val FUNCTION_NAME_CANCEL_BOOKING = "cancelBooking"
        const val FUNCTION_NAME_REQUEST_CUSTOM_TOKEN = "otpAuthVerify"

        const val KEY_LOCATION_POINT = "locationPoint"
        const val KEY_CANCEL_REASON = "cancelReason"
        const val KEY_CANCEL_NOTES = "cancelNotes"
        const val KEY_BOOKING_ID = "bookingId"
        const val KEY_USER_ID = "userId"
        const val KEY_PHONE_ID = "phoneId"
        const val KEY_REQUEST_ID = "requestId"
        const val KEY_TOKEN = "token"

        // create payment
        private const val FUNCTION_NAME_CREATE_PAYMENT = "createPayment_v2"
        private const val KEY_CUSTOMER_ID = "customerId"
        private const val KEY_PAYMENT_TOKEN_ID = "paymentTokenId"
        /**
         * Matched by exact class in checkException, so subclasses of the listed exceptions are
         * still retried.
         */
        private val DEFAULT_NOT_ALLOWED_EXCEPTIONS: ArrayList<KClass<out Exception>> = arrayListOf(
            UnknownHostException::class
        )

        // For retry when request to any of the cloud functions is failed
        private const val COUNT_MAXIMUM_RETRY = 3
        /**
         * Milliseconds, 1 * 60 * 1000 = 60000, added to getCurrentTimestamp() by maxExecutionTime,
         * so it must share that clock's unit.
         */
        private const val DURATION_MAX_EXECUTION = 1 * 60 * 1000 // 1 minute
    }

    /**
     * Result pairs the fare analytics parsed by FareResponse with that response's timestamp; any
     * error from once ends the Single before either map runs.
     */
    override fun cancelBooking(bookingId: String, userId: String, cancelReason: Int, cancelNotes: String): Single<Pair<FareAnalytics, Long>> {
        val parameters = hashMapOf(
            KEY_BOOKING_ID to bookingId,
            KEY_USER_ID to userId,
            KEY_CANCEL_REASON to cancelReason,
            KEY_CANCEL_NOTES to cancelNotes
        )
        return firebaseFunctions.getHttpsCallable(FUNCTION_NAME_CANCEL_BOOKING)
            .call(parameters)
            .once("Cancel Booking", "Firebase CF-$FUNCTION_NAME_CANCEL_BOOKING", parameters.toString())
            .map { response -> FareResponse(response) }
            .map { it -> Pair(it.fareAnalytics, it.getTimestamp()) }
    }

    /**
     * The booking id is sent under the customerId key. Because complete is used, an empty payload
     * counts as success, and the 60-second timeout covers the whole call, not each attempt.
     */
    override fun createPayment(bookingId: String, paymentTokenId: String): Completable {
        val parameters = hashMapOf(
            KEY_CUSTOMER_ID to bookingId,
            KEY_PAYMENT_TOKEN_ID to paymentTokenId
        )
        return firebaseFunctions.getHttpsCallable(FUNCTION_NAME_CREATE_PAYMENT)
            .call(parameters)
            .complete("Create Payment", "Firebase CF-$FUNCTION_NAME_CREATE_PAYMENT", parameters.toString())
            .timeout(60L, TimeUnit.SECONDS)
    }

    override fun getLocationIndex(coordinates: LatLng): Single<LocationIndex> {
        val parameters = hashMapOf(KEY_LOCATION_POINT to coordinates.asLocationPoint())
        // LocationIndex is built from the FunctionsResponse only after once has ruled out empty
        // data and a reported error.
        return firebaseFunctions.getHttpsCallable(FUNCTION_NAME_GET_LOCATION_INDEX)
            .call(parameters)
            .once("Get Location Index", "Firebase CF-$FUNCTION_NAME_GET_LOCATION_INDEX", parameters.toString())
            .map { response -> LocationIndex(response) }
    }

    override fun requestCustomToken(requestId: String, phoneId: String): Single<String> {
        val parameters = hashMapOf(
            KEY_REQUEST_ID to requestId,
            KEY_PHONE_ID to phoneId
        )

        return firebaseFunctions.getHttpsCallable(FUNCTION_NAME_REQUEST_CUSTOM_TOKEN)
            .call(parameters)
            .once("Request Custom Token", "Firebase CF-$FUNCTION_NAME_REQUEST_CUSTOM_TOKEN", parameters.toString())
            .flatMap {
                // A missing token key yields null and becomes TokenNotFound; if the data is not a
                // HashMap, the cast in getValue throws inside flatMap and the Single fails with
                // that exception instead.
                getValue<String?>(it.data, KEY_TOKEN)?.let { token ->
                    Single.just(token)
                } ?: Single.error(Error.FirebaseFunctions.TokenNotFound)
            }
    }

    /**
     * Helper functions
     */

    protected fun Task<HttpsCallableResult>.list(eventName: String, api: String, payload: String): Single<List<*>> {
        // Unlike once, this checks no error field and casts the raw data straight to ArrayList, so
        // a payload of any other type fails with a ClassCastException.
        return Single.create {
            this.addOnCompleteListener task@ { task ->
                if (task.isSuccessful) {
                    if (task.exception != null) {
                        // log request failure in dynatrace.
                        logDynatraceError(eventName, api, payload, task.exception?.message ?: "")

                        // tryOnError is used so that an error arriving after the subscriber has
                        // disposed is dropped instead of going to the global RxJava error handler.
                        it.tryOnError(CloudFunctionException(task.exception!!, api, payload))
                    } else {
                        if (task.result == null ||
                            task.result?.data == null
                        ) {
                            it.tryOnError(CloudFunctionException(Error.FirebaseFunctions.EmptyResponse, api, payload))
                            return@task
                        }

                        it.onSuccess(task.result?.data as ArrayList<*>)
                    }
                } else {
                    // log request failure in dynatrace.
                    logDynatraceError(eventName, api, payload, task.exception?.message ?: "")

                    // For a failed Task the exception is set, so the non-null assertion holds
                    // here.
                    it.tryOnError(CloudFunctionException(task.exception!!, api, payload))
                }
            }
        }
    }

    /**
     * Emits a FunctionsResponse only when the Task succeeded, returned non-null data and that data
     * carries no error. Every failure path logs the event, api and payload first, except the
     * empty-response path, which is not logged.
     */
    protected fun Task<HttpsCallableResult>.once(eventName: String, api: String, payload: String): Single<FunctionsResponse> {
        return Single.create {
            this.addOnCompleteListener task@ { task ->
                if (task.isSuccessful) {
                    if (task.exception != null) {
                        // log request failure in dynatrace.
                        logDynatraceError(eventName, api, payload, task.exception?.message ?: "")

                        it.tryOnError(CloudFunctionException(task.exception!!, api, payload))
                    } else {

                        if (task.result == null ||
                            task.result?.data == null
                        ) {
                            it.tryOnError(CloudFunctionException(Error.FirebaseFunctions.EmptyResponse, api, payload))
                            return@task
                        }

                        // A non-null error here means the function ran but reported failure inside
                        // its payload, which is why it is checked after transport success.
                        val data = FunctionsResponse(task.result?.data!!)
                        if (data.error != null) {
                            // log request failure in dynatrace.
                            logDynatraceError(eventName, api, payload, data.error.message ?: "")

                            it.tryOnError(CloudFunctionException(data.error, api, payload))
                        } else {
                            it.onSuccess(data)
                        }
                    }
                } else {
                    // log request failure in dynatrace.
                    logDynatraceError(eventName, api, payload, task.exception?.message ?: "")

                    // Any IOException, including UnknownHostException, is reported as
                    // NetworkRequestTimeout, and the original exception is not passed on.
                    if (task.exception is IOException) {
                        it.tryOnError(CloudFunctionException(Error.NetworkRequestTimeout, api, payload))
                    } else {
                        it.tryOnError(CloudFunctionException(task.exception!!, api, payload))
                    }
                }
            }
        }
    }

    /**
     * Mirrors once, but it has no value to emit and differs in how an empty payload is handled.
     */
    protected fun Task<HttpsCallableResult>.complete(eventName: String, api: String, payload: String): Completable {
        return Completable.create {
            this.addOnCompleteListener task@ { task ->
                if (task.isSuccessful) {
                    if (task.exception != null) {
                        // log request failure in dynatrace.
                        logDynatraceError(eventName, api, payload, task.exception?.message ?: "")

                        it.tryOnError(CloudFunctionException(task.exception!!, api, payload))
                    } else {

                        if (task.result == null ||
                            task.result?.data == null
                        ) {
                            // An empty result is success here, whereas once treats it as
                            // EmptyResponse.
                            it.onComplete()
                            return@task
                        }

                        val data = FunctionsResponse(task.result?.data!!)
                        if (data.error != null) {
                            // log request failure in dynatrace.
                            logDynatraceError(eventName, api, payload, data.error.message ?: "")

                            it.tryOnError(CloudFunctionException(data.error, api, payload))
                        } else {
                            it.onComplete()
                        }
                    }
                } else {
                    // log request failure in dynatrace.
                    logDynatraceError(eventName, api, payload, task.exception?.message ?: "")

                    if (task.exception is IOException) {
                        it.tryOnError(CloudFunctionException(Error.NetworkRequestTimeout, api, payload))
                    } else {
                        it.tryOnError(CloudFunctionException(task.exception!!, api, payload))
                    }
                }
            }
        }
    }

    /**
     * Recomputed on every read, so a caller should read it once when building a chain; each later
     * read moves the deadline.
     */
    protected val maxExecutionTime: Long
        get() {
            return getCurrentTimestamp() + DURATION_MAX_EXECUTION
        }

    /**
     * Each upstream error is zipped with a counter from 1 to 4. Inside the zip, the deadline is
     * checked first, then the exception type, then the count; a throw there ends retryWhen with
     * that error. After the deadline, even a non-retryable exception surfaces as Timeout. Example:
     * the first error waits 4 to 7 seconds, the second 8 to 15 and the third 16 to 31.
     */
    protected fun <T : Any> retryWithExponentialBackoff(maxExecutionTime: Long, notAllowedExceptions: ArrayList<KClass<out Exception>> = DEFAULT_NOT_ALLOWED_EXCEPTIONS): SingleTransformer<T, T> {
        return SingleTransformer { single: Single<T> ->
            single.retryWhen { flowable: Flowable<Throwable> ->
                flowable
                    .zipWith(
                        Flowable.range(1, COUNT_MAXIMUM_RETRY + 1),
                        BiFunction<Throwable, Int, Int> { error: Throwable, retryCount: Int ->
                            if (getCurrentTimestamp() >= maxExecutionTime) {
                                throw Error.FirebaseFunctions.Timeout
                            }

                            // check whether the exception type is allowed to retry or not.
                            checkException(error, notAllowedExceptions)

                            // Only the fourth error gets count 4, so at most three resubscriptions
                            // happen.
                            if (retryCount > COUNT_MAXIMUM_RETRY) {
                                throw error
                            }
                            retryCount
                        })
                    .flatMap {
                        // For count n the base delay is 2^(n+1) seconds, plus a random extra in
                        // [0, base); for n = 2 that is 8 + 0..7, so 8 to 15 seconds.
                        val delay: Double = 2.0.pow(it + 1)
                        Flowable.timer(delay.toLong() + Random.nextInt(0, delay.toInt()), TimeUnit.SECONDS)
                    }
            }
        }
    }

    /**
     * The map cast fails at once for a null or non-HashMap argument, but the cast to T is
     * unchecked under erasure, so a wrong value type only fails where the caller uses it.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T> getValue(generic: Any?, key: String): T = (generic as HashMap<String, *>)[key] as T

    /**
     * Rethrowing from inside the zip function stops retries for listed types, and the original
     * exception reaches the subscriber.
     */
    private fun checkException(exception: Throwable, notAllowedExceptions: ArrayList<KClass<out Exception>>) {
        if (notAllowedExceptions.any { exception::class == it }) {
            throw exception
        }
    }
}
