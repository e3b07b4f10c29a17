/*
 * Holds the fixed vocabulary for analytics reporting as nested enums: event names, parameter keys,
 * user property names and a few small value sets, each carrying in its id the exact string that is
 * used. Event ids are built from two private prefixes, and each Event carries two flags saying
 * whether it belongs to Firebase, AppsFlyer or both. EventKeys ties sixteen of the events to the
 * list of ParameterKeys written out for them, and Parameter pairs one key with an untyped value.
 * Nothing is sent from here; the types only hold data, and the only mutable objects are the key
 * lists inside EventKeys.
 */
package com.brivivo.angkas.common.models

/**
 * Acts as a namespace only: it has no instance members, so callers reach the nested types through
 * the class name, for example Analytics.Event.ACCEPTED.
 */
class Analytics {
    companion object {
        /**
         * Prefix joined to most event ids, so BOOKING_PICK_UP resolves to "cs_set_pickup"; being
         * private to the companion, it is visible to the nested enums but not outside Analytics.
         */
        private const val EVENT_PREFIX = "cs_"
        /**
         * Second prefix, used by ACCEPTED, ARRIVED, CANCELLED_BIKER and the other biker events:
         * CANCELLED_BIKER becomes "br_cancelled", which keeps it apart from CANCELLED's
         * "cs_cancelled" even though both end in the same word.
         */
        private const val BIKER_EVENT_PREFIX = "br_"
    }

    /**Universal parameter keys for Firebase and AppsFlyer events*/
    enum class ParameterKey(val id: String) {

        /**
         * The id, not the constant name, is the key string; ids mix camelCase and snake_case, so
         * ADD_ON_COMMISSIONS is "addOnCommissions" while LOGIN_METHOD is "login_method", and a new
         * key must copy the exact spelling expected downstream.
         */
        ADD_ON_COMMISSIONS("addOnCommissions"),
        ADD_ON_DECLARED_VALUE("addOnDeclaredValue"),
        ADD_ON_FEE_TYPES("addOnFeeTypes"),
        ADD_ON_FEES("addOnFees"),
        ADD_ON_LABELS("addOnLabels"),
        ADDITIONAL_INFO("additionalInfo"),
        ALLOCATED_ON_FIRST_TRY("allocatedOnFirstTry"),
        ALLOCATION_METHOD("allocationMethod"),
        AMOUNT("amount"),
        AMOUNT_CHANGED("amountChanged"),
        /**
         * Id and name differ here: BIKER_DISTANCE carries the string "bikerDistanceFromPickup".
         */
        BIKER_DISTANCE("bikerDistanceFromPickup"),
        BIKER_ETA("bikerETA"),
        BIKER_ID("bikerId"),
        /**
         * BIKER_NAME, BIKER_FIREBASE_ID and BIKER_PHONE use the short "br" form in their ids,
         * while BIKER_ID above keeps the long "bikerId".
         */
        BIKER_NAME("brName"),
        BIKER_FIREBASE_ID("brFirebaseId"),
        BIKER_PHONE("brPhone"),
        CARD_FAILED("cardFailed"),
        CHANGE_FOR("changeFor"),
        COMMISSION("commission"),
        CUSTOMER_ID("customerId"),
        /**
         * CUSTOMER_NAME and CUSTOMER_PHONE use the short "cs" form, whereas CUSTOMER_ID above is
         * "customerId".
         */
        CUSTOMER_NAME("csName"),
        CUSTOMER_PHONE("csPhone"),
        FARE("fare"),
        FLOW_ID("flowId"),
        IS_AUTO_IGNORED("isAutoIgnored"),
        IS_IGNORED("isIgnored"),
        IS_PROMO("isPromo"),
        IS_UNIQUE("isUnique"),
        ITEM_DESC("itemDesc"),
        ITEM_TYPE("itemType"),
        LABEL("label"),
        LOCATION("location"),
        LOCATION_PICK_UP("pickupLocation"),
        LOCATION_DROP_OFF("dropoffLocation"),
        LOGIN_METHOD("login_method"),
        MAPS_PROVIDER("mapsProvider"),
        MERCHANT_DETAILS("merchantDetails"),
        NOTES("notes"),
        NOTES_2("notes_2"),
        PAYMENT_TYPE("paymentType"),
        PROMO_FARE("promoFare"),
        PROMO_ID("promoId"),
        PROVIDER("provider"),
        RECIPIENT_NAME("recipientName"),
        RECIPIENT_NUMBER("recipientNumber"),
        RECIPIENT_AREA("recipientArea"),
        SEARCH_METHOD("searchMethod"),
        SERVICE_TYPE("serviceType"),
        SERVICE_ZONE_CODE("serviceZoneCode"),
        TIME("time"),
        TIME_CREATED("timeCreated"),
        TIMESTAMP("timestamp"),
        TRIP_DISTANCE("tripDistance"),
        TRIP_ETA("tripETA"),

        /**
         * From here on every id is snake_case; the trailing comments name a booking stage, and the
         * EventKeys lists follow them, for example BIKER_ACCEPTED_POINT appears only under
         * ACCEPTED and the cancelled_* keys only under CANCELLED_BIKER.
         */
        PICK_UP_PLACEID("pickup_placeid"),
        DROP_OFF_PLACEID("dropoff_placeid"),
        BIKER_ACCEPTED_POINT("biker_accepted_point"),                                         // biker accepted
        BIKER_ARRIVED_ON_INITIAL("biker_arrived_on_initial"),                                          // biker arrived
        BIKER_ARRIVED_POINT_INITIAL("biker_arrived_point_initial"),                               // biker arrived
        BIKER_ARRIVED_POINT("biker_arrived_point"),                                           // biker arrived
        PICKUP_POINT_ACTUAL_TIME("pickup_point_actual_time"),                                              // booking picked up
        PICKUP_POINT_ACTUAL_COORDINATE("pickup_point_actual_coordinate"),                             // booking picked up
        DROPOFF_POINT_ACTUAL_TIME("dropoff_point_actual_time"),                                             // booking completed
        /**
         * The constant name is plural but its id is singular, "dropoff_point_actual_coordinate".
         */
        DROPOFF_POINT_ACTUAL_COORDINATES("dropoff_point_actual_coordinate"),                              // booking completed
        JOBCOMPLETE_POINT_ACTUAL_TIME("jobcomplete_point_actual_time"),                             // booking completed
        JOBCOMPLETE_POINT_ACTUAL_COORDINATE("jobcomplete_point_actual_coordinate"),                               // booking completed
        CANCELLED_AFTER_WAITING_ALLOWANCE_FLAG("cancelled_after_waiting_allowance_flag"),        // booking cancelled
        CANCELLED_ACTUAL_TIME("cancelled_actual_time"),                      // booking cancelled
        CANCELLED_ACTUAL_POINT("cancelled_actual_point"),                 // booking cancelled
        CANCELLATION_REASON("cancellation_reason"),                               // booking cancelled
        /**
         * Code refers to this key by the constant name as spelled here, while its id string is
         * "cancellation_notes".
         */
        CANCELLTION_NOTES("cancellation_notes")
    }

    /**Analytics events and the services they are sent to*/
    enum class Event (val id: String, val isFirebase: Boolean = true, val isAppsFlyer: Boolean = false) {

        /**
         * The constructor defaults make an entry Firebase-only unless it overrides the flags, and
         * BOOKING_COMPLETED is the one entry that does; this id resolves to "br_accepted".
         */
        ACCEPTED("${BIKER_EVENT_PREFIX}accepted"),
        ARRIVED("${BIKER_EVENT_PREFIX}arrived"),

        /**
         * Eleven events have no EventKeys entry: AUTOCOMPLETE, BOOKING_PICK_UP, BOOKING_DROP_OFF,
         * BOOKING_REQUEST_START, BOOKING_REQUEST_CANCEL, BOOKING_RETAINED, GEOCODE, LOGTIME,
         * PIN_USAGE, SAVED_LOCATION and USER_LOGIN.
         */
        AUTOCOMPLETE("${EVENT_PREFIX}autocomplete"),
        BOOKING_PICK_UP("${EVENT_PREFIX}set_pickup"),
        BOOKING_DROP_OFF("${EVENT_PREFIX}set_dropoff"),
        /**
         * Names do not predict ids: this is "cs_booked", BOOKING_REQUESTED is
         * "cs_booking_requested" and BOOKING_RETAINED is "cs_request_stayed", so look up the
         * string here before matching events by name.
         */
        BOOKING_REQUEST_START("${EVENT_PREFIX}booked"),
        BOOKING_REQUEST_CANCEL("${EVENT_PREFIX}request_cancelled"),
        BOOKING_REQUESTED("${EVENT_PREFIX}booking_requested"),
        BOOKING_RETAINED("${EVENT_PREFIX}request_stayed"),
        /**
         * Both flags are flipped, so this event is marked for AppsFlyer and not Firebase, yet
         * EventKeys still gives it a six-key list.
         */
        BOOKING_COMPLETED("${EVENT_PREFIX}booking_completed", isFirebase = false, isAppsFlyer = true),

        /**
         * The prefix decides the side: CANCELLED is "cs_cancelled" and CANCELLED_BIKER below is
         * "br_cancelled", two separate events.
         */
        CANCELLED("${EVENT_PREFIX}cancelled"),
        /**
         * Each _2 event is paired in EventKeys with its own list that starts with FLOW_ID and
         * holds delivery details such as AMOUNT, recipient, merchant, item and notes keys, while
         * the base event's list holds trip and fare keys.
         */
        CANCELLED_2("${EVENT_PREFIX}cancelled_2"),
        CANCELLED_BIKER("${BIKER_EVENT_PREFIX}cancelled"),
        CANCELLED_BIKER_2("${BIKER_EVENT_PREFIX}cancelled_2"),
        COMPLETED("${BIKER_EVENT_PREFIX}completed"),
        COMPLETED_2("${BIKER_EVENT_PREFIX}completed_2"),
        CUSTOMER_PICKED_UP("${BIKER_EVENT_PREFIX}customer_picked_up"),
        IGNORED("${BIKER_EVENT_PREFIX}ignored"),
        IGNORED_2("${BIKER_EVENT_PREFIX}ignored_2"),
        GEOCODE("${EVENT_PREFIX}geocode"),
        /**
         * The only event without a prefix: its id is exactly "logTime".
         */
        LOGTIME("logTime"),
        PAIRED("${BIKER_EVENT_PREFIX}paired"),
        PIN_USAGE("${EVENT_PREFIX}used_pin"),
        SAVED_LOCATION("${EVENT_PREFIX}saved_location"),
        UNALLOCATED("${EVENT_PREFIX}unallocated"),
        UNALLOCATED_2("${EVENT_PREFIX}unallocated_2"),
        USER_LOGIN("${EVENT_PREFIX}login"),
    }

    /**
     * The id is the lowercase string form of each value; nothing in this file ties these values to
     * a ParameterKey.
     */
    enum class SearchMethod(val id: String) {
        PIN("pin"),
        TEXT("text"),
        SAVED("saved")
    }

    /**
     * Because value is typed Any, nothing checks that it fits the key; as a data class, two
     * Parameters with the same key and an equal value compare equal.
     */
    data class Parameter(val key: ParameterKey, val value: Any)

    /**Keys for each Firebase analytics event*/
    enum class EventKeys(val event: Event, val keys: ArrayList<ParameterKey>) {
        /**
         * Each entry maps one Event to the keys written for it, in the order written; the lists
         * are ArrayLists held by enum singletons, so a change made through one reference is seen
         * by every later reader. The _2 lists differ in size: CANCELLED_2 and UNALLOCATED_2 share
         * the same 11 keys, CANCELLED_BIKER_2 and IGNORED_2 add the five ADD_ON keys for 16, and
         * COMPLETED_2 adds AMOUNT_CHANGED and CARD_FAILED for 18.
         */
        CANCELLED(
            Event.CANCELLED, arrayListOf(
                ParameterKey.ADDITIONAL_INFO,
                ParameterKey.ALLOCATION_METHOD,
                ParameterKey.BIKER_DISTANCE,
                ParameterKey.BIKER_ID,
                ParameterKey.BIKER_ETA,
                ParameterKey.BIKER_FIREBASE_ID,
                ParameterKey.BIKER_NAME,
                ParameterKey.BIKER_PHONE,
                ParameterKey.COMMISSION,
                ParameterKey.CUSTOMER_ID,
                ParameterKey.LOCATION_DROP_OFF,
                ParameterKey.FARE,
                ParameterKey.FLOW_ID,
                ParameterKey.PAYMENT_TYPE,
                ParameterKey.LOCATION_PICK_UP,
                ParameterKey.PROMO_ID,
                ParameterKey.PROMO_FARE,
                ParameterKey.PROVIDER,
                ParameterKey.SERVICE_TYPE,
                ParameterKey.SERVICE_ZONE_CODE,
                ParameterKey.TIME,
                ParameterKey.TIME_CREATED,
                ParameterKey.TRIP_ETA,
                ParameterKey.TRIP_DISTANCE
            )
        ),
        CANCELLED_2(
            Event.CANCELLED_2, arrayListOf(
                ParameterKey.FLOW_ID,
                ParameterKey.AMOUNT,
                ParameterKey.RECIPIENT_NAME,
                ParameterKey.RECIPIENT_NUMBER,
                ParameterKey.RECIPIENT_AREA,
                ParameterKey.MERCHANT_DETAILS,
                ParameterKey.CHANGE_FOR,
                ParameterKey.ITEM_TYPE,
                ParameterKey.ITEM_DESC,
                ParameterKey.NOTES,
                ParameterKey.NOTES_2
            )
        ),
        UNALLOCATED(
            Event.UNALLOCATED, arrayListOf(
                ParameterKey.ALLOCATION_METHOD,
                ParameterKey.CUSTOMER_ID,
                ParameterKey.LOCATION_DROP_OFF,
                ParameterKey.FARE,
                ParameterKey.FLOW_ID,
                ParameterKey.IS_IGNORED,
                ParameterKey.IS_UNIQUE,
                ParameterKey.PAYMENT_TYPE,
                ParameterKey.LOCATION_PICK_UP,
                ParameterKey.PROMO_ID,
                ParameterKey.PROMO_FARE,
                ParameterKey.SERVICE_TYPE,
                ParameterKey.SERVICE_ZONE_CODE,
                ParameterKey.TIME,
                ParameterKey.TIME_CREATED
            )
        ),
        UNALLOCATED_2(
            Event.UNALLOCATED_2, arrayListOf(
                ParameterKey.FLOW_ID,
                ParameterKey.AMOUNT,
                ParameterKey.RECIPIENT_NAME,
                ParameterKey.RECIPIENT_NUMBER,
                ParameterKey.RECIPIENT_AREA,
                ParameterKey.MERCHANT_DETAILS,
                ParameterKey.CHANGE_FOR,
                ParameterKey.ITEM_TYPE,
                ParameterKey.ITEM_DESC,
                ParameterKey.NOTES,
                ParameterKey.NOTES_2
            )
        ),
        BOOKING_REQUESTED(
            Event.BOOKING_REQUESTED, arrayListOf(
                ParameterKey.CUSTOMER_ID,
                ParameterKey.FLOW_ID,
                ParameterKey.SERVICE_ZONE_CODE,
                ParameterKey.TIME_CREATED
            )
        ),
        CANCELLED_BIKER(
            Event.CANCELLED_BIKER, arrayListOf(
                ParameterKey.ADDITIONAL_INFO,
                ParameterKey.ALLOCATION_METHOD,
                ParameterKey.BIKER_DISTANCE,
                ParameterKey.BIKER_ETA,
                ParameterKey.BIKER_ID,
                ParameterKey.COMMISSION,
                ParameterKey.CUSTOMER_NAME,
                ParameterKey.CUSTOMER_PHONE,
                ParameterKey.CUSTOMER_ID,
                ParameterKey.LOCATION_DROP_OFF,
                ParameterKey.FARE,
                ParameterKey.FLOW_ID,
                ParameterKey.IS_PROMO,
                ParameterKey.PAYMENT_TYPE,
                ParameterKey.LOCATION_PICK_UP,
                ParameterKey.PROMO_ID,
                ParameterKey.PROMO_FARE,
                ParameterKey.PROVIDER,
                ParameterKey.SERVICE_TYPE,
                ParameterKey.SERVICE_ZONE_CODE,
                ParameterKey.TIME,
                ParameterKey.TIME_CREATED,
                ParameterKey.TRIP_DISTANCE,
                ParameterKey.TRIP_ETA,
                ParameterKey.CANCELLED_AFTER_WAITING_ALLOWANCE_FLAG,
                ParameterKey.CANCELLED_ACTUAL_TIME,
                ParameterKey.CANCELLED_ACTUAL_POINT,
                ParameterKey.CANCELLATION_REASON,
                ParameterKey.CANCELLTION_NOTES
            )
        ),
        CANCELLED_BIKER_2(
            Event.CANCELLED_BIKER_2, arrayListOf(
                ParameterKey.FLOW_ID,
                ParameterKey.ADD_ON_COMMISSIONS,
                ParameterKey.ADD_ON_DECLARED_VALUE,
                ParameterKey.ADD_ON_FEE_TYPES,
                ParameterKey.ADD_ON_FEES,
                ParameterKey.ADD_ON_LABELS,
                ParameterKey.AMOUNT,
                ParameterKey.RECIPIENT_NAME,
                ParameterKey.RECIPIENT_NUMBER,
                ParameterKey.RECIPIENT_AREA,
                ParameterKey.MERCHANT_DETAILS,
                ParameterKey.CHANGE_FOR,
                ParameterKey.ITEM_TYPE,
                ParameterKey.ITEM_DESC,
                ParameterKey.NOTES,
                ParameterKey.NOTES_2
            )
        ),
        IGNORED(
            Event.IGNORED, arrayListOf(
                ParameterKey.ALLOCATION_METHOD,
                ParameterKey.BIKER_ID,
                ParameterKey.COMMISSION,
                ParameterKey.CUSTOMER_ID,
                ParameterKey.LOCATION_DROP_OFF,
                ParameterKey.FARE,
                ParameterKey.IS_AUTO_IGNORED,
                ParameterKey.PAYMENT_TYPE,
                ParameterKey.LOCATION_PICK_UP,
                ParameterKey.PROMO_ID,
                ParameterKey.PROMO_FARE,
                ParameterKey.SERVICE_TYPE,
                ParameterKey.SERVICE_ZONE_CODE,
                ParameterKey.TIME_CREATED
            )
        ),
        IGNORED_2(
            Event.IGNORED_2, arrayListOf(
                ParameterKey.FLOW_ID,
                ParameterKey.ADD_ON_COMMISSIONS,
                ParameterKey.ADD_ON_DECLARED_VALUE,
                ParameterKey.ADD_ON_FEE_TYPES,
                ParameterKey.ADD_ON_FEES,
                ParameterKey.ADD_ON_LABELS,
                ParameterKey.AMOUNT,
                ParameterKey.RECIPIENT_NAME,
                ParameterKey.RECIPIENT_NUMBER,
                ParameterKey.RECIPIENT_AREA,
                ParameterKey.MERCHANT_DETAILS,
                ParameterKey.CHANGE_FOR,
                ParameterKey.ITEM_TYPE,
                ParameterKey.ITEM_DESC,
                ParameterKey.NOTES,
                ParameterKey.NOTES_2
            )
        ),
        COMPLETED(
            Event.COMPLETED, arrayListOf(
                ParameterKey.ADDITIONAL_INFO,
                ParameterKey.ALLOCATION_METHOD,
                ParameterKey.BIKER_DISTANCE,
                ParameterKey.BIKER_ETA,
                ParameterKey.BIKER_ID,
                ParameterKey.COMMISSION,
                ParameterKey.CUSTOMER_NAME,
                ParameterKey.CUSTOMER_PHONE,
                ParameterKey.CUSTOMER_ID,
                ParameterKey.LOCATION_DROP_OFF,
                ParameterKey.FARE,
                ParameterKey.FLOW_ID,
                ParameterKey.IS_PROMO,
                ParameterKey.PAYMENT_TYPE,
                ParameterKey.LOCATION_PICK_UP,
                ParameterKey.PROMO_ID,
                ParameterKey.PROMO_FARE,
                ParameterKey.PROVIDER,
                ParameterKey.SERVICE_TYPE,
                ParameterKey.SERVICE_ZONE_CODE,
                ParameterKey.TIME,
                ParameterKey.TIME_CREATED,
                ParameterKey.TRIP_DISTANCE,
                ParameterKey.TRIP_ETA,
                ParameterKey.DROPOFF_POINT_ACTUAL_TIME,
                ParameterKey.DROPOFF_POINT_ACTUAL_COORDINATES
            )
        ),
        COMPLETED_2(
            Event.COMPLETED_2, arrayListOf(
                ParameterKey.FLOW_ID,
                ParameterKey.ADD_ON_COMMISSIONS,
                ParameterKey.ADD_ON_DECLARED_VALUE,
                ParameterKey.ADD_ON_FEE_TYPES,
                ParameterKey.ADD_ON_FEES,
                ParameterKey.ADD_ON_LABELS,
                ParameterKey.AMOUNT,
                ParameterKey.RECIPIENT_NAME,
                ParameterKey.RECIPIENT_NUMBER,
                ParameterKey.RECIPIENT_AREA,
                ParameterKey.MERCHANT_DETAILS,
                ParameterKey.CHANGE_FOR,
                ParameterKey.ITEM_TYPE,
                ParameterKey.ITEM_DESC,
                ParameterKey.NOTES,
                ParameterKey.NOTES_2,
                ParameterKey.AMOUNT_CHANGED,
                ParameterKey.CARD_FAILED
            )
        ),
        ACCEPTED(
            Event.ACCEPTED, arrayListOf(
                ParameterKey.BIKER_ID,
                ParameterKey.CUSTOMER_ID,
                ParameterKey.TIME,
                ParameterKey.TIME_CREATED,
                ParameterKey.FLOW_ID,
                ParameterKey.SERVICE_ZONE_CODE,
                ParameterKey.BIKER_ACCEPTED_POINT
            )
        ),
        ARRIVED(
            Event.ARRIVED, arrayListOf(
                ParameterKey.BIKER_ID,
                ParameterKey.CUSTOMER_ID,
                ParameterKey.TIME,
                ParameterKey.TIME_CREATED,
                ParameterKey.FLOW_ID,
                ParameterKey.SERVICE_ZONE_CODE,
                ParameterKey.BIKER_ARRIVED_ON_INITIAL,
                ParameterKey.BIKER_ARRIVED_POINT_INITIAL,
                ParameterKey.BIKER_ARRIVED_POINT
            )
        ),
        CUSTOMER_PICKED_UP(
            Event.CUSTOMER_PICKED_UP, arrayListOf(
                ParameterKey.BIKER_ID,
                ParameterKey.CUSTOMER_ID,
                ParameterKey.TIME,
                ParameterKey.TIME_CREATED,
                ParameterKey.FLOW_ID,
                ParameterKey.SERVICE_ZONE_CODE,
                ParameterKey.PICKUP_POINT_ACTUAL_TIME,
                ParameterKey.PICKUP_POINT_ACTUAL_COORDINATE
            )
        ),
        PAIRED(
            Event.PAIRED, arrayListOf(
                ParameterKey.ALLOCATION_METHOD,
                ParameterKey.BIKER_ID,
                ParameterKey.CUSTOMER_ID,
                ParameterKey.TIME_CREATED,
                ParameterKey.FLOW_ID,
                ParameterKey.SERVICE_ZONE_CODE
            )
        ),
        BOOKING_COMPLETED(
            Event.BOOKING_COMPLETED, arrayListOf(
                ParameterKey.CUSTOMER_ID,
                ParameterKey.FLOW_ID,
                ParameterKey.SERVICE_ZONE_CODE,
                ParameterKey.TIME_CREATED,
                ParameterKey.JOBCOMPLETE_POINT_ACTUAL_TIME,
                ParameterKey.JOBCOMPLETE_POINT_ACTUAL_COORDINATE
            )
        )
    }

    /**User Properties*/
    enum class UserProperty(val id: String) {
        /**
         * SERVICE_ZONE_CODE here has the same id as ParameterKey.SERVICE_ZONE_CODE,
         * "serviceZoneCode", but the two constants belong to different enum types and cannot stand
         * in for each other.
         */
        ACTIVATION_DATE("activationDate"),
        DISPLAY_NAME("displayName"),
        FLEET("fleet"),
        GENDER("gender"),
        IMEI("imei"),
        IS_DEVICE_ROOTED("isDeviceRooted"),
        IS_MERCHANT("isMerchant"),
        IS_TAMPERING_DETECTED("isTamperingDetected"),
        PHONE_NUMBER("phoneNumber"),
        SERVICE_ZONE_CODE("serviceZoneCode"),
        WEIGHT("weight")
    }

    enum class MapsProvider(val id: String) {
        /**
         * Unlike the other enums, these ids are display-style names containing a space or a dot,
         * "Google Maps" and "Maps.tools".
         */
        GOOGLE_MAPS("Google Maps"),
        MAPS("Maps.tools")
    }

    /**
     * Lowercase ids, one per sign-in option.
     */
    enum class LoginMethod(val id: String) {
        FACEBOOK("facebook"),
        GOOGLE("google"),
        PHONE("phone")
    }
}
