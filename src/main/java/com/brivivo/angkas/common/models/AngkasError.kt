/*
 * Turns any failure the app sees into one Error value and logs its text through LoggerUtil. The
 * failure can be null, a CloudFunctionException wrapper, a network or Apollo exception, a Firebase
 * Database or Functions exception, a Play services ApiException or a FunctionsResponse.Error. The
 * two public handle overloads are the only entry points. They route through handleThrowable, which
 * picks a helper by exception type; the Firebase Functions helpers then pick by status code and
 * finally by exact equality of the message with an ErrorCode or PromoError string. Nothing is
 * stored between calls, and anything that matches no branch becomes Error.Unexpected.
 */
package com.brivivo.angkas.common.models

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.google.android.gms.common.api.ApiException
import com.google.firebase.database.DatabaseException
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.firebase.functions.FirebaseFunctionsException.Code
import com.brivivo.angkas.common.exception.ClientException
import com.brivivo.angkas.common.exception.CloudFunctionException
import com.brivivo.angkas.common.exception.NetworkException
import com.brivivo.angkas.common.exception.ServerException
import com.brivivo.angkas.common.logger.LoggerUtil
import com.brivivo.angkas.common.response.FunctionsResponse
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException
import okhttp3.internal.http2.ConnectionShutdownException

 /**
  * Has no instance members; callers use the companion functions, and the two nested enums hold the
  * strings that server messages are compared against.
  */
 class AngkasError {
  companion object {

    /**
     * Handles any throwable, including null, which becomes Error.Unexpected. A
     * CloudFunctionException is unwrapped: its inner exception is classified, and the function
     * name and parameters are kept on the FunctionError so the log shows which call failed.
     */
    @Suppress("ComplexMethod")
    fun handle(throwable: Throwable?): Error {
      val error =
        when (throwable) {
          is CloudFunctionException -> Error.FirebaseFunctions.FunctionError(
            error = throwable.exception.handleThrowable(),
            cfName = throwable.cfName,
            cfParameters = throwable.parameters
          )
          else -> throwable?.handleThrowable() ?: Error.Unexpected
        }
      // The log line is the result's toString, so it appears for Unexpected results as well.
      error.toString().run {
        LoggerUtil.emitLog(this)
      }
      return error
    }

    /**
     * Kotlin picks this overload when the argument's static type is Exception. An ApiException is
     * mapped here, and every other exception is passed to the Throwable overload so that network
     * and Firebase failures are classified the same way.
     */
    fun handle(exception: Exception): Error {
      // The else branch returns early, so the log below runs only for ApiException results; the
      // named argument throwable resolves to the Throwable overload rather than calling this one
      // again.
      val error =
        when (exception) {
          is ApiException -> exception.handleApiException()
          else -> return handle(throwable = exception)
        }
      error.toString().run {
        LoggerUtil.emitLog(this)
      }
      return error
    }

    /**
     * This is used both for direct throwables and for the inner exception of a
     * CloudFunctionException. For example, an SSLHandshakeException becomes NetworkRequestTimeout,
     * and an IndexOutOfBoundsException becomes NotFound.Data.
     */
    @Suppress("ComplexMethod", "LongMethod")
    private fun Throwable.handleThrowable(): Error {
      // Order matters here. An Error is returned as is, so a value that is already mapped is not
      // mapped again. An ApiException is mapped by handleApiException, and any other throwable
      // becomes Error.Unexpected.
      val error =
        when (this) {
          is Error -> this
          is NetworkException, is ApolloNetworkException -> this.handleApolloNetworkException()
          is ServerException -> Error.ServerError
          is ClientException -> Error.ClientError
          is DatabaseException -> handleFirebaseDatabaseException()
          is FirebaseFunctionsException -> handleFirebaseFunctionsException()
          is TimeoutException,
          is UnknownHostException,
          is SSLHandshakeException,
          is SocketTimeoutException,
          is ConnectionShutdownException -> Error.NetworkRequestTimeout
          is IndexOutOfBoundsException -> Error.NotFound.Data
          is FunctionsResponse.Error -> this.handleFunctionsError()
          is ApiException -> handleApiException()
          else -> Error.Unexpected
        }
      return error
    }

    private fun ApiException.handleApiException(): Error {
      val error =
        when (this.statusCode) {
          else -> Error.Unexpected
        }
      error.toString().run {
        LoggerUtil.emitLog(this)
      }
      return error
    }

    /**
     * Only the cause is inspected. A NetworkException or ApolloNetworkException whose cause is a
     * ServerException gives ServerError, and any other cause, null included, is treated as
     * NetworkRequestTimeout.
     */
    private fun Throwable.handleApolloNetworkException(): Error {
      val error =
        when (this.cause) {
          is ServerException -> Error.ServerError
          else -> Error.NetworkRequestTimeout
        }
      error.toString().run {
        LoggerUtil.emitLog(this)
      }
      return error
    }

    /**
     * The whole message must equal one of the two full Firebase Database texts in ErrorCode; a
     * message with any extra or missing words falls to Unexpected.
     */
    private fun DatabaseException.handleFirebaseDatabaseException(): Error {
      val error =
        when (this.message) {
          ErrorCode.CODE_FIREBASE_DATABASE_PERMISSION_DENIED.code,
          ErrorCode.CODE_FIREBASE_DATABASE_CLIENT_NO_PERMISSION.code -> Error.FirebaseDatabase.PermissionDenied
          else -> Error.Unexpected
        }
      error.toString().run {
        LoggerUtil.emitLog(this)
      }
      return error
    }

    /**
     * The status code picks the helper, and most helpers then read the message. Because of this,
     * the same message string can give different results under different codes.
     */
    @Suppress("CyclomaticComplexMethod", "ComplexCondition")
    private fun FirebaseFunctionsException.handleFirebaseFunctionsException(): Error =
      with(this) {
        when (this.code) {
          Code.ALREADY_EXISTS -> this.handleAlreadyExistsException()
          Code.DATA_LOSS -> this.handleDataLossException()
          Code.INTERNAL -> this.handleInternalException()
          // Only INVALID_ARGUMENT passes the exception details on, so that its promo and distance
          // branches can read the body text.
          Code.INVALID_ARGUMENT -> this.message.handleInvalidArgumentException(this.details)
          Code.NOT_FOUND -> this.handleNotFoundException()
          Code.UNAUTHENTICATED -> this.message.handleUnauthenticatedException()
          Code.UNKNOWN -> this.message.handleUnknownException()
          Code.RESOURCE_EXHAUSTED -> this.handleResourceExhaustedException()
          Code.PERMISSION_DENIED -> this.message.handlePermissionDenied()
          // FAILED_PRECONDITION maps directly and never reads the message.
          Code.FAILED_PRECONDITION -> Error.FirebaseFunctions.FailedPrecondition
          else -> Error.Unexpected
        }
      }

    /**
     * Maps error code and message to an error
     */
    private fun FirebaseFunctionsException.handleAlreadyExistsException(): Error =
      when (this.message) {
        // Matching is exact string equality, so a message of PERSON_ID_ALREADY_EXISTS gives
        // AlreadyExists.PersonId, and a null or differently cased message gives Unexpected.
        ErrorCode.CODE_PERSON_ID_ALREADY_EXISTS.code -> Error.AlreadyExists.PersonId
        ErrorCode.CODE_CUSTOMER_ALREADY_CREATED.code -> Error.AlreadyExists.Customer
        else -> Error.Unexpected
      }

    private fun FirebaseFunctionsException.handleDataLossException(): Error =
      when (this.message) {
        // The same PERSON_ID_NOT_FOUND string gives DataLoss.InvalidRequest here, but
        // NotFound.NotRegistered when the code is NOT_FOUND.
        ErrorCode.CODE_PERSON_ID_NOT_FOUND.code -> Error.DataLoss.InvalidRequest
        else -> Error.Unexpected
      }

    /**
     * Unlike the other helpers, this one reads the cause instead of the message, and only two
     * connection failures map to NetworkRequestTimeout.
     */
    private fun FirebaseFunctionsException.handleInternalException(): Error =
      when (this.cause) {
        is ConnectionShutdownException,
        is UnknownHostException,
        -> Error.NetworkRequestTimeout
        else -> Error.Unexpected
      }

    /**
     * This takes the message as a nullable String so that it can be shared with
     * FunctionsResponse.Error, which passes its code string and no details. A null message matches
     * no branch and gives Unexpected; without details, the ResponseDetails label is null.
     */
    private fun String?.handleInvalidArgumentException(details: Any? = null): Error =
      when (this) {
        PromoError.CODE_ERROR_PROMO_CODE_REQUIRED.code,
        PromoError.CODE_PICK_UP_LOCATION_REQUIRED.code,
        PromoError.CODE_DROP_OFF_LOCATION_REQUIRED.code,
        PromoError.CODE_BASIC_FARE_REQUIRED.code,
        ErrorCode.CODE_DISTANCE_REQUIRED.code,
        ErrorCode.CODE_DISTANCE_LIMIT_EXCEEDED.code -> {
          // The distance codes from ErrorCode share this branch with the promo codes. All of them
          // return the server body with code 10.
          Error.InvalidArgument.ResponseDetails(
            code = 10,
            label = getValue<String>(details, "body")
          )
        }

        ErrorCode.CODE_REQUEST_ID_REQUIRED.code,
        ErrorCode.CODE_INVALID_REQUEST_ID.code,
        ErrorCode.CODE_IMAGE_URL_REQUIRED.code,
        ErrorCode.CODE_INVALID_REQUEST_BODY.code,
        ErrorCode.CODE_FACE_ID_REQUIRED.code,
        ErrorCode.CODE_USER_ID_REQUIRED.code,
        ErrorCode.CODE_LOCATION_POINT_REQUIRED.code,
        ErrorCode.CODE_INVALID_COORDINATES.code,
        ErrorCode.CODE_SERVICE_ZONE_INDEX_REQUIRED.code,
        ErrorCode.CODE_TIME_REQUIRED.code,
        -> Error.InvalidArgument.InvalidRequest
        // An invalid biker or phone id is reported as NotRegistered rather than as an invalid
        // request.
        ErrorCode.CODE_INVALID_BIKER.code,
        ErrorCode.CODE_INVALID_PHONE_ID.code,
        -> Error.InvalidArgument.NotRegistered
        ErrorCode.CODE_MULTIPLE_FACES_DETECTED.code -> Error.InvalidArgument.MultipleFacesDetected
        ErrorCode.CODE_NO_FACE_DETECTED.code -> Error.InvalidArgument.NoFaceDetected
        ErrorCode.CODE_INVALID_VOUCHER_CODE.code -> Error.InvalidArgument.VoucherCodeInvalid
        ErrorCode.CODE_VOUCHER_ALREADY_CONSUMED.code -> Error.InvalidArgument.VoucherConsumed
        ErrorCode.CODE_VOUCHER_ALREADY_EXPIRED.code -> Error.InvalidArgument.VoucherExpired
        ErrorCode.CODE_BIKER_NOT_FOUND.code -> Error.InvalidArgument.BikerNotFound
        ErrorCode.CODE_BIKER_WALLET_ID_NOT_FOUND.code -> Error.InvalidArgument.BikerWalletIdNotFound
        ErrorCode.CODE_NO_WALLET_TRANSACTION_ADDED.code -> Error.InvalidArgument.NoWalletTransactionAdded
        ErrorCode.CODE_WALLET_AMOUNT_EXCEEDED.code -> Error.InvalidArgument.WalletAmountExceeded
        ErrorCode.CODE_CUSTOMER_ID_REQUIRED.code -> Error.InvalidArgument.CustomerIdRequired
        else -> Error.Unexpected
      }

    /**
     * Promo failures that arrive with code NOT_FOUND are handled here, while the four "required"
     * promo codes are handled only under INVALID_ARGUMENT. For example, PROMO_EXPIRED sent with
     * INVALID_ARGUMENT gives Unexpected.
     */
    private fun FirebaseFunctionsException.handleNotFoundException(): Error =
      when (this.message) {
        ErrorCode.CODE_USER_NOT_FOUND.code,
        ErrorCode.CODE_PERSON_ID_NOT_FOUND.code,
        -> Error.NotFound.NotRegistered
        ErrorCode.CODE_ZONE_NOT_SERVICEABLE.code -> Error.NotFound.NotServiceable
        // A missing zone coefficient is reported as a Customer fare failure, not as a NotFound
        // type.
        ErrorCode.CODE_ZONE_COEFFICIENT_NOT_FOUND.code -> Error.Customer.FareComputationFailed
        ErrorCode.CODE_PAYMAYA_CUSTOMER_NOT_YET_CREATED.code -> Error.NotFound.CustomerNotYetCreated
        PromoError.CODE_PROMO_NOT_FOUND.code,
        PromoError.CODE_PROMO_EXPIRED.code,
        PromoError.CODE_INVALID_AREA.code,
        PromoError.CODE_TOTAL_BUDGET_REACHED.code,
        PromoError.CODE_MAX_DAILY_USAGE_REACH.code,
        PromoError.CODE_MAX_WEEKLY_USAGE_REACH.code,
        PromoError.CODE_MAX_MONTHLY_USAGE_REACH.code,
        PromoError.CODE_MAX_RUN_USAGE_REACH.code,
        PromoError.CODE_INVALID_DAY_WINDOW.code,
        PromoError.CODE_INVALID_TIME_WINDOW.code,
        PromoError.CODE_INVALID_PICK_UP_LOCATION.code,
        PromoError.CODE_INVALID_DROP_OFF_LOCATION.code,
        PromoError.CODE_INVALID_MINIMUM_FARE_TO_AVAIL.code,
        PromoError.CODE_INVALID_MAXIMUM_FARE_TO_AVAIL.code,
        PromoError.CODE_INVALID_MINIMUM_DISTANCE_TO_AVAIL.code,
        PromoError.CODE_INVALID_MAXIMUM_DISTANCE_TO_AVAIL.code,
        -> {
          // The body comes from the "body" entry of the exception details, with the same
          // code 10 as the InvalidArgument and ResourceExhausted branches.
          Error.NotFound.ResponseDetails(
            code = 10,
            label = getValue<String>(this.details, "body")
          )
        }
        else -> Error.Unexpected
      }

    /**
     * Only TOO_MANY_REQUESTS is recognised; its label is the "body" entry of the details, and it
     * is null when details is not a HashMap holding that key.
     */
    private fun FirebaseFunctionsException.handleResourceExhaustedException(): Error {
      return when (this.message) {
        ErrorCode.CODE_TOO_MANY_REQUESTS.code -> {
          Error.ResourceExhausted.ResponseDetails(
            code = 10,
            label = getValue<String>(this.details, "body")
          )
        }
        else -> Error.Unexpected
      }
    }

    /**
     * USER_BANNED_OR_SUSPENDED also appears in handleUnauthenticatedException. With code
     * PERMISSION_DENIED it gives PermissionDenied.BannedOrSuspended, and with UNAUTHENTICATED it
     * gives Unauthenticated.BannedOrSuspended.
     */
    private fun String?.handlePermissionDenied(): Error =
      when (this) {
        ErrorCode.CODE_PAYMENT_REQUEST_ALREADY_TRIGGERED.code -> Error.PermissionDenied.PaymentRequestAlreadyTriggered
        ErrorCode.CODE_ALREADY_PICKED_UP.code -> Error.PermissionDenied.AlreadyPickedUp
        ErrorCode.CODE_USER_BANNED_OR_SUSPENDED.code -> Error.PermissionDenied.BannedOrSuspended
        ErrorCode.CODE_NO_ACTIVE_BOOKING_FOUND.code -> Error.PermissionDenied.NoActiveBookingFound
        ErrorCode.CODE_INVALID_UID.code -> Error.PermissionDenied.InvalidUid
        ErrorCode.CODE_CONFIRMED_AMOUNT_NOT_ALIGNED_TO_ORDER_AMOUNT.code ->
          Error.PermissionDenied.ConfirmedAmountNotAlignedToOrderAmount
        ErrorCode.CODE_ACTIVE_PAYMENT_ONGOING.code ->
          Error.PermissionDenied.ActivePaymentOngoing
        ErrorCode.CODE_PAYMENT_ALREADY_POSTED.code ->
          Error.PermissionDenied.PaymentAlreadyPosted
        ErrorCode.CODE_INSUFFICIENT_MERCHANT_BALANCE.code ->
          Error.PermissionDenied.InsufficientMerchantBalance
        ErrorCode.CODE_INSUFFICIENT_AVAILABLE_BALANCE.code ->
          Error.PermissionDenied.InsufficientAvailableBalance
        else -> Error.Unexpected
      }

    /**
     * Maps the error message to an error.
     */
    private fun String?.handleUnauthenticatedException(): Error =
      when (this) {
        ErrorCode.CODE_USER_BANNED_OR_SUSPENDED.code -> Error.Unauthenticated.BannedOrSuspended
        // An unvalidated phone number is mapped to NotRegisteredBiker.
        ErrorCode.CODE_PHONE_NUMBER_NOT_VALIDATED.code -> Error.Unauthenticated.NotRegisteredBiker
        ErrorCode.CODE_LOGGED_IN_USER_NOT_FOUND.code -> Error.Unauthenticated.LoggedInUserNotFound
        else -> Error.Unexpected
      }

    /**
     * FunctionsResponse.Error also uses this helper as its fallback for every exception code it
     * does not name, so these four groups are the only matches there as well.
     */
    private fun String?.handleUnknownException(): Error =
      when (this) {
        ErrorCode.CODE_CHECKMOBI_ERROR.code,
        ErrorCode.CODE_MSFACEAPI_ERROR.code,
        -> Error.Unknown.ValidationFailed
        // These messages give the same ServerError that a ServerException produces in
        // handleThrowable.
        ErrorCode.CODE_SERVER_ERROR.code,
        ErrorCode.CODE_APOLLO_ERROR.code, -> Error.ServerError
        ErrorCode.CODE_GCASH_ERROR.code,
        -> Error.Unknown.GCashError
        ErrorCode.CODE_CHARGING_FAILED.code,
        -> Error.Unknown.ChargingFailed
        else -> Error.Unexpected
      }

    /**
     * The response's code string is used in place of an exception message, and no details are
     * passed. For example, exceptionCode NOT_FOUND with code SERVER_ERROR falls to the else branch
     * and gives ServerError, and INVALID_ARGUMENT with PROMO_NOT_FOUND gives Unexpected.
     */
    private fun FunctionsResponse.Error.handleFunctionsError(): Error =
      when (this.exceptionCode) {
        Code.INVALID_ARGUMENT -> this.code.handleInvalidArgumentException()
        Code.UNAUTHENTICATED -> this.code.handleUnauthenticatedException()
        Code.UNKNOWN -> this.code.handleUnknownException()
        Code.PERMISSION_DENIED -> this.code.handlePermissionDenied()
        else -> this.code.handleUnknownException()
      }

    /**
     * The details must be a HashMap; null, or any other type including other Map implementations,
     * yields null, as does a missing key. The unchecked cast lets each caller choose the value
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> getValue(generic: Any?, key: String): T? =
      (generic as? HashMap<String, *>)?.get(key) as T?
  }

  /**
   * Each code is the exact text a server message must equal to be matched. Most are upper snake
   * case tokens, but the two Firebase Database entries hold full sentences, because that handler
   * compares whole exception messages.
   */
  enum class ErrorCode(val code: String) {
    CODE_REQUEST_ID_REQUIRED("REQUEST_ID_REQUIRED"),
    CODE_INVALID_BIKER("INVALID_BIKER"),
    CODE_INVALID_REQUEST_ID("INVALID_REQUEST_ID"),
    CODE_INVALID_PHONE_ID("INVALID_PHONE_ID"),
    CODE_PHONE_NUMBER_NOT_VALIDATED("PHONE_NUMBER_NOT_VALIDATED"),
    CODE_CHECKMOBI_ERROR("CHECKMOBI_ERROR"),
    CODE_SERVER_ERROR("SERVER_ERROR"),
    CODE_IMAGE_URL_REQUIRED("IMAGE_URL_REQUIRED"),
    CODE_MULTIPLE_FACES_DETECTED("MULTIPLE_FACES_DETECTED"),
    CODE_NO_FACE_DETECTED("NO_FACE_DETECTED"),
    CODE_INVALID_REQUEST_BODY("INVALID_REQUEST_BODY"),
    CODE_MSFACEAPI_ERROR("MSFACEAPI_ERROR"),
    CODE_FACE_ID_REQUIRED("FACE_ID_REQUIRED"),
    CODE_USER_ID_REQUIRED("USER_ID_REQUIRED"),
    CODE_USER_NOT_FOUND("USER_NOT_FOUND"),
    CODE_PERSON_ID_NOT_FOUND("PERSON_ID_NOT_FOUND"),
    CODE_PERSON_ID_ALREADY_EXISTS("PERSON_ID_ALREADY_EXISTS"),
    CODE_LOCATION_POINT_REQUIRED("LOCATION_POINT_REQUIRED"),
    CODE_INVALID_COORDINATES("INVALID_COORDINATES"),
    CODE_ZONE_NOT_SERVICEABLE("ZONE_NOT_SERVICEABLE"),
    CODE_APOLLO_ERROR("APOLLO_ERROR"),
    CODE_SERVICE_ZONE_INDEX_REQUIRED("SERVICE_ZONE_INDEX_REQUIRED"),
    CODE_DISTANCE_REQUIRED("DISTANCE_REQUIRED"),
    CODE_TIME_REQUIRED("TIME_REQUIRED"),
    CODE_ZONE_COEFFICIENT_NOT_FOUND("ZONE_COEFFICIENT_NOT_FOUND"),
    CODE_INVALID_VOUCHER_CODE("INVALID_VOUCHER_CODE"),
    CODE_VOUCHER_ALREADY_CONSUMED("VOUCHER_ALREADY_CONSUMED"),
    CODE_VOUCHER_ALREADY_EXPIRED("VOUCHER_ALREADY_EXPIRED"),
    CODE_BIKER_NOT_FOUND("BIKER_NOT_FOUND"),
    CODE_BIKER_WALLET_ID_NOT_FOUND("BIKER_WALLET_ID_NOT_FOUND"),
    CODE_NO_WALLET_TRANSACTION_ADDED("NO_WALLET_TRANSACTION_ADDED"),
    CODE_TOO_MANY_REQUESTS("TOO_MANY_REQUESTS"),
    CODE_DISTANCE_LIMIT_EXCEEDED("DISTANCE_LIMIT_EXCEEDED"),
    CODE_CUSTOMER_ALREADY_CREATED("CUSTOMER_ALREADY_CREATED"),
    CODE_PAYMAYA_CUSTOMER_NOT_YET_CREATED("PAYMAYA_CUSTOMER_NOT_YET_CREATED"),
    /**
     * The two parts of the next entry are concatenated with a single space between them, and the
     * result must match the database exception message character for character.
     */
    CODE_FIREBASE_DATABASE_PERMISSION_DENIED(
      "Firebase Database error: Permission denied"
    ),
    CODE_FIREBASE_DATABASE_CLIENT_NO_PERMISSION(
      "Firebase Database error: This client does not have permission to" +
        " perform this operation"
    ),
    CODE_USER_BANNED_OR_SUSPENDED("USER_BANNED_OR_SUSPENDED"),
    /**
     * The string differs from the constant name; servers send BOOKING_REQUEST_ALREADY_PICKED_UP,
     * and this is what handlePermissionDenied compares against.
     */
    CODE_ALREADY_PICKED_UP("BOOKING_REQUEST_ALREADY_PICKED_UP"),
    CODE_PAYMENT_REQUEST_ALREADY_TRIGGERED("PAYMENT_REQUEST_ALREADY_TRIGGERED"),
    CODE_WALLET_AMOUNT_EXCEEDED("WALLET_AMOUNT_EXCEEDED"),
    CODE_INSUFFICIENT_AVAILABLE_BALANCE("INSUFFICIENT_AVAILABLE_BALANCE"),
    CODE_GCASH_ERROR("GCASH_ERROR"),
    CODE_NO_ACTIVE_BOOKING_FOUND("NO_ACTIVE_BOOKING_FOUND"),
    CODE_INVALID_UID("INVALID_UID"),
    CODE_CONFIRMED_AMOUNT_NOT_ALIGNED_TO_ORDER_AMOUNT(
      "CONFIRMED_AMOUNT_NOT_ALIGNED_TO_ORDER_AMOUNT"
    ),
    CODE_ACTIVE_PAYMENT_ONGOING(
      "ACTIVE_PAYMENT_ONGOING"
    ),
    CODE_PAYMENT_ALREADY_POSTED(
      "PAYMENT_ALREADY_POSTED"
    ),
    CODE_INSUFFICIENT_MERCHANT_BALANCE("INSUFFICIENT_MERCHANT_BALANCE"),
    CODE_LOGGED_IN_USER_NOT_FOUND("LOGGED_IN_USER_NOT_FOUND"),
    CODE_CUSTOMER_ID_REQUIRED("CUSTOMER_ID_REQUIRED"),
    CODE_CHARGING_FAILED("CHARGING_FAILED")
  }

  /**
   * The first four codes are matched only under INVALID_ARGUMENT and the remaining sixteen only
   * under NOT_FOUND, and each of them produces a ResponseDetails with code 10 and the server body
   * as its label.
   */
  enum class PromoError(val code: String) {
    CODE_ERROR_PROMO_CODE_REQUIRED("ERROR_PROMO_CODE_REQUIRED"),
    CODE_PICK_UP_LOCATION_REQUIRED("PICK_UP_LOCATION_REQUIRED"),
    CODE_DROP_OFF_LOCATION_REQUIRED("DROP_OFF_LOCATION_REQUIRED"),
    CODE_BASIC_FARE_REQUIRED("BASIC_FARE_REQUIRED"),
    CODE_PROMO_NOT_FOUND("PROMO_NOT_FOUND"),
    CODE_PROMO_EXPIRED("PROMO_EXPIRED"),
    CODE_INVALID_AREA("INVALID_AREA"),
    CODE_TOTAL_BUDGET_REACHED("TOTAL_BUDGET_REACHED"),
    CODE_MAX_DAILY_USAGE_REACH("MAX_DAILY_USAGE_REACH"),
    CODE_MAX_WEEKLY_USAGE_REACH("MAX_WEEKLY_USAGE_REACH"),
    CODE_MAX_MONTHLY_USAGE_REACH("MAX_MONTHLY_USAGE_REACH"),
    CODE_MAX_RUN_USAGE_REACH("MAX_RUN_USAGE_REACH"),
    CODE_INVALID_DAY_WINDOW("INVALID_DAY_WINDOW"),
    CODE_INVALID_TIME_WINDOW("INVALID_TIME_WINDOW"),
    CODE_INVALID_PICK_UP_LOCATION("INVALID_PICK_UP_LOCATION"),
    CODE_INVALID_DROP_OFF_LOCATION("INVALID_DROP_OFF_LOCATION"),
    CODE_INVALID_MINIMUM_FARE_TO_AVAIL("INVALID_MINIMUM_FARE_TO_AVAIL"),
    CODE_INVALID_MAXIMUM_FARE_TO_AVAIL("INVALID_MAXIMUM_FARE_TO_AVAIL"),
    CODE_INVALID_MINIMUM_DISTANCE_TO_AVAIL("INVALID_MINIMUM_DISTANCE_TO_AVAIL"),
    CODE_INVALID_MAXIMUM_DISTANCE_TO_AVAIL("INVALID_MAXIMUM_DISTANCE_TO_AVAIL")
  }
}
