/*
 * Defines a closed set of app errors, each with a numeric code, a short label and a message, and
 * each usable as a Throwable whose message is that text. Most variants are singleton objects with
 * fixed values. A few classes take a code, label or message at runtime. The nested sealed classes
 * only group variants by name: every variant extends Error directly, so a check such as is
 * Error.Biker never matches, and callers must test the concrete variant. FunctionError wraps
 * another variant together with the name and parameters of a call.
 */
package com.brivivo.angkas.common.models

/**
 * A variant built with only a code, such as Error(43), gets the generic text as both label and
 * message. errorMessage is what the Throwable reports. cfName and cfParameters default to empty
 * strings, and error stays null unless FunctionError fills it.
 */
sealed class Error(
    val code : Int,
    val label: String? = MESSAGE_UNEXPECTED,
    // Falls back to the label, or to the generic message when there is no label
    val errorMessage : String? = label ?: MESSAGE_UNEXPECTED,
    val cfName: String = "",
    val cfParameters: String? = "",
    val error: Error? = null,
) : Throwable(errorMessage) {

    /**
     * Each object is one shared instance, so throwing it again reuses the same Throwable,
     * including the stack trace recorded when it was first created.
     */
    object Unexpected : Error(-1, MESSAGE_UNEXPECTED)
    object ClientError : Error(1, MESSAGE_CLIENT_ERROR)
    object ServerError : Error(2, MESSAGE_SERVER_ERROR)

    /**
     * Carries the no-connection text, so a request timeout reads to the user as a missing
     * connection.
     */
    object NetworkRequestTimeout : Error(3, MESSAGE_NETWORK_REQUEST_TIMEOUT)

    companion object {
        /**
         * These are private, yet the nested variants below can use them as default arguments
         * because they sit inside Error.
         */
        private const val MESSAGE_UNEXPECTED = "Sorry. Something went wrong. Kindly try again. If the error persists, please update the app for the latest version or contact us."
        private const val MESSAGE_CLIENT_ERROR = "Client error. Please try again."
        private const val MESSAGE_SERVER_ERROR = "Server error. Please try again."
        private const val MESSAGE_NETWORK_REQUEST_TIMEOUT = "Sorry, there is no Internet connection. Please connect and try again."
    }

    //region APIError
    sealed class Api {
        /**
         * The code comes from the caller rather than being fixed, and the message follows the
         * label because no message is passed.
         */
        class GoogleSignInCancelled(code: Int)
            : Error(code, "Sign in cancelled")
    }
    //endregion

    sealed class FirebaseFunctions {

        object FailedPrecondition
            : Error(9, "Please try again in a few minutes.")

        object EmptyResponse
            : Error(11, "Sorry. Something went wrong in your request. Please try again.")

        object Timeout
            : Error(12, "Callable Function Timeout")

        object TokenNotFound
            : Error(80, "FF: Token not found")

        /**
         * Copies code, label and message from the wrapped variant and keeps that variant in error.
         * Wrapping FailedPrecondition with cfName "x" gives code 9, the message "Please try again
         * in a few minutes." and cfName "x". The message is passed explicitly, so a custom message
         * from MissingBookingParam survives the wrap.
         */
        class FunctionError(error: Error, cfName: String, cfParameters: String?)
            : Error(error.code, error.label, error.errorMessage, cfName, cfParameters, error){
        }
    }

    sealed class Unauthenticated {
        /**
         * Has the same label as InvalidArgument.NotRegistered and NotFound.NotRegistered; only the
         * codes 79, 30 and 41 tell them apart.
         */
        object NotRegisteredBiker
            : Error(79, "Sorry, you aren’t registered as a Biker yet. Please sign up to be a Biker at motoride.example")
        object LoggedInUserNotFound
            : Error(72, "Logged-in User Not Found")

        /**
         * Code 45 and this label are also used by PermissionDenied.BannedOrSuspended, so the code
         * alone cannot show which group raised it; compare the object instead.
         */
        object BannedOrSuspended
            : Error(45, "User restricted")

        object PaymentOngoing
            : Error(51, "Payment ongoing")
    }

    sealed class PermissionDenied {
        object AlreadyPickedUp
            : Error(82, "Sorry there was a problem with your booking cancellation.")

        object ActivePaymentOngoing
            : Error(69, "Active Payment Ongoing")

        object PaymentAlreadyPosted
            : Error(70, "Payment already posted")

        object InvalidUid
            : Error(67, "Invalid UID")

        object ConfirmedAmountNotAlignedToOrderAmount
            : Error(68, "Confirmed amount not aligned to order amount")

        object InsufficientMerchantBalance
            : Error(71, "Something happened during your transaction. Please check your account balance before trying again.")

        object NoActiveBookingFound
            : Error(66, "No Active Booking Found")

        object InsufficientAvailableBalance
            : Error(64, "Insufficient Available Balance")

        object BannedOrSuspended
            : Error(45, "User restricted")

        object PaymentRequestAlreadyTriggered
            : Error(62, "Payment Request already triggered")
    }

    sealed class ResourceExhausted {
        /**
         * Any code and label may be supplied. Leaving out the label gives the generic text, and
         * passing null also ends with the generic message because the message falls back to it.
         */
        class ResponseDetails(code: Int, label: String? = MESSAGE_UNEXPECTED)
            : Error(code, label)
    }

    sealed class InvalidArgument {

        object InvalidRequest
            : Error(29, "Invalid request")

        object NotRegistered
            : Error(30, "Sorry, you aren’t registered as a Biker yet. Please sign up to be a Biker at motoride.example")

        object MultipleFacesDetected
            : Error(31, "Multiple faces detected")

        object NoFaceDetected
            : Error(32, "No face detected")

        object VoucherCodeInvalid
            : Error(33, "No voucher with the provided code found or invalidated")

        object VoucherConsumed
            : Error(34, "Voucher already used by the biker")

        object VoucherExpired
            : Error(35, "Voucher is expired")

        object BikerNotFound
            : Error(36, "Biker not found")

        object BikerWalletIdNotFound
            : Error(37, "The biker may not have biker wallet")

        object NoWalletTransactionAdded
            : Error(38, "There is an error on biker wallet transaction")

        object WalletAmountExceeded
            : Error(63, "Wallet Amount Exceeded")

        object CustomerIdRequired
            : Error(73, "Customer ID Required")

        /**
         * Each ResponseDetails class is a distinct type, so matching on one never catches the
         * others.
         */
        class ResponseDetails(code: Int, label: String? = MESSAGE_UNEXPECTED)
            : Error(code, label)
    }

    sealed class NotFound {
        object Data
            : Error(39, "Required data not found")

        object Location
            : Error(40, "Location not found")

        object NotRegistered
            : Error(41, "Sorry, you aren’t registered as a Biker yet. Please sign up to be a Biker at motoride.example")

        object Provider
            : Error(44, "Provider details not found")

        /**
         * The trailing comma leaves the label at its default, so this behaves like Error(75) with
         * the generic text.
         */
        object OrderFare
            : Error(75, )

        object Value
            : Error(77, "Required value not found")

        object CustomerNotYetCreated
            : Error(43)

        object NotServiceable
            : Error(42, "Pick-up or drop-off point is not serviceable.")

        class ResponseDetails(code: Int, label: String? = MESSAGE_UNEXPECTED)
            : Error(code, label)
    }

    sealed class AlreadyExists {
        object PersonId
            : Error(13, "Data already exists")

        object Customer
            : Error(14)

        object EmailAlreadyTaken
            : Error(76, "Email already taken")
    }

    sealed class FirebaseAuth {
        object UserNotFound
            : Error(85, "FAu: User not found")
    }

    sealed class FirebaseDatabase {
        object PermissionDenied
            : Error(10, "Permission Denied")
    }

    sealed class DataLoss {
        object InvalidRequest
            : Error(28, "Invalid request")
    }

    sealed class Unknown {

        /**
         * Uses the same label as PermissionDenied.InsufficientMerchantBalance, under code 74
         * instead of 71.
         */
        object ChargingFailed
            : Error(74, "Something happened during your transaction. Please check your account balance before trying again.")


        object ValidationFailed
            : Error(46, "Validation failed. Please try again.")

        // [START] GCash exceptions
        object GCashError
            : Error(65, "GCash Error")
        // [END] GCash exceptions

        object MobileVerificationFailed
            : Error(47, "Failed to verify mobile number")
    }

    /**
     * Both variants pass only a code, so their label and message are the generic text.
     */
    sealed class Common {

        object LocationNeedsResolution
            : Error(15)

        object ShadowBanned
            : Error(16)
    }

    sealed class Customer {
        object InvalidDisplayName
            : Error(48, "Name should be shorter than 50 characters")

        object NoUnratedBooking
            : Error(23)

        object HighDemand
            : Error(21)

        object ProfileUpdateFailed
            : Error(26, "Failed to update profile")

        object NotSameServiceZone
            : Error(24, "Pick-up and drop-off is not in the same service zone." )

        object PickUpRequired
            : Error(25, "Pickup location required")

        object FareComputationFailed
            : Error(20, "Sorry, we had trouble computing your fare. Ang hirap mag mental math wait lang, mahina kalaban.")

        object RatingBeyondWindow
            : Error(27)

        /**
         * customMessage becomes errorMessage, so the Throwable message is the caller's text while
         * label keeps the fixed sentence; the two can differ.
         */
        class MissingBookingParam(customMessage: String)
            : Error(22, "Sorry there was a problem with your booking request. Please try again.", customMessage)

        object UnexpectedChargeState
            : Error(87, "Unexpected charge state")

        /**
         * Nesting inside Customer changes only the qualified name, such as
         * Error.Customer.Empty.PaymentType; these variants still extend Error directly.
         */
        sealed class Empty {
            object PaymentType
                : Error(18,  "Please change your payment type to proceed")

            object ServiceType
                : Error(19, "Please choose a service to proceed")

            object BikerNotes
                : Error(17, "You have to fill in the \"Notes to Biker\" before you can book")
        }
    }

    /**
     * All but two of these variants pass only a code, which leaves their label and message at the
     * generic text.
     */
    sealed class Biker {
        object NotNearbyLocation
            : Error(52)

        object CashOutInsufficientBalance
            : Error(54)

        object BookingDataNotFound
            : Error(49)

        object BusinessRulesMissing
            : Error(59)

        object NoLongerWaiting
            : Error(50)

        object CameraDisconnected
            : Error(81)

        object InsufficientCredits
            : Error(53)

        object PhoneIdMissing
            : Error(58)

        object BookingIgnoreFailed
            : Error(55)

        object BookingAcceptFailed
            : Error(56)

        object TransactionLimitReached
            : Error(57)

        object BookingDataNotFoundButAtPickUpConfirmation
            : Error(61, "At passenger pickup phase but booking not found, started a refetch.")

        object BookingUnexpectedChargeState
            : Error(86)

        object BookingChargeStateWaitingCustomerConfirmation
            : Error(83, "Waiting for customer to accept payment type changes.")

        object SessionExpired
            : Error(84)
    }

    sealed class Apollo {
        /**
         * Passes only a code, so unlike FirebaseFunctions.EmptyResponse it carries the generic
         * text.
         */
        object EmptyResponse : Error(60)
    }

    sealed class Security {
        /**
         * As with every variant, the label here also becomes the Throwable message.
         */
        object TamperingDetected : Error(78, "We detected an anomaly in your app. Please only install Motoride directly from the Google Play Store.")
    }
}
