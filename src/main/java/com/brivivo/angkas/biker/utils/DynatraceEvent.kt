/*
 * Collects the fixed event names used with Dynatrace as String constants under
 * DynatraceEvent.EventName. Nothing here runs: there are no methods, fields or state, only named
 * text. Each value is a title-cased phrase of space-separated words naming one action. Callers
 * pass the constant rather than typing the text, so a name is spelled the same everywhere it is
 * used.
 */
package com.brivivo.angkas.biker.utils

/**
 * This object holds only a nested object, so it serves purely as a namespace. Because the members
 * are const val, their strings are copied into calling code at compile time. A changed value
 * therefore reaches a caller only when that caller is recompiled.
 */
object DynatraceEvent {
    /**
     * Keep every value distinct, because anything that receives only the string cannot tell two
     * constants with equal values apart. Renaming a constant changes source code only, but
     * changing its value changes the text that every caller uses from then on.
     */
    object EventName {
        const val VERIFY_PIN = "Verify Pin"
        const val VERIFY_MOBILE_NUMBER = "Verify Mobile Number"
        const val SAVE_BOOKING_ORDER_AMOUNT_FOR_CONFIRMATION = "Save Booking Order Amount For Confirmation"
        const val ENABLE_BOOKING_COMPLETION_UPDATES = "Enable Booking Completion Updates"
        const val SAVE_BOOKING_RECEIVED_CONFIRMATION = "Save Booking Received Confirmation"
        const val GET_CASH_OUT_PENDING_DEDUCTION = "Get Cashout Pending Deduction"
        const val GET_INSTALLMENT_DEDUCTION = "Get Installment Deduction"
        const val GET_USER_ADD_ONS = "Get User AddOns"
        const val GET_BOOKING_ENTRY_DETAILS = "Get Booking Entry Details"
        const val GET_CASH_OUT_PENDING_BALANCE = "Get Cash out Pending Balance"
        const val GET_CASH_OUT_PENDING_TRANSACTIONS = "Get Cash out Pending Transactions"
        const val GET_CASH_OUT_NEXT_AVAILABLE_DATE = "Get Cash out Next Available Date"
        const val SAVE_BOOKING_ORDER_AMOUNT_CONFIRMED = "Save Booking Order Amount Confirmed"
        const val SAVE_BOOKING_ORDER_ITEMS_CONFIRMED = "Save Booking Order Items Confirmed"
        const val GET_PERSON_ID = "Get Person Id"
        const val GET_STATS = "Get Stats"
        const val GET_TRIPS_SUMMARY = "Get Trips Summary"
        const val GET_TRANSACTIONS = "Get Transactions"
        const val ENABLE_BOOKING_REQUEST_UPDATES = "Enable Booking Request Updates"
        const val IGNORE_BOOKING_REQUEST = "Ignore Booking Request"
        const val GET_BIKER_PROFILE = "Get Biker Profile"
        const val GET_UPCOMING_INCENTIVES = "Get Upcoming Incentives"
        const val GET_PREVIOUS_INCENTIVES = "Get Previous Incentives"
        const val GET_INCENTIVE_QUALIFIED_TRIP_IDS = "Get Incentive Qualified Trip Ids"
        const val GET_INCENTIVE_QUALIFIED_TRIPS = "Get Incentive Qualified Trips"
        const val GET_ACTIVE_INCENTIVES = "Get Active Incentives"
        const val GET_ACTIVE_INCENTIVES_COUNT = "Get Active Incentives Count"
        const val GET_BIKER_INCENTIVE_RATINGS = "Get Biker Incentive Ratings"
        const val SAVE_OFFLINE_STATUS = "Save Offline Status"
        const val GET_CHARGE_STATE = "Get Charge State"
        const val SAVE_CHARGE_STATE = "Save Charge State"
        const val GET_UNLOCK_TIMESTAMP = "Get Unlock Timestamp"
        const val GET_DISPLAY_NAME = "Get Display Name"
        const val GET_WALLET = "Get Wallet"
        const val GET_BIKER_INFO = "Get Biker Info"
        const val GET_TRIPS_HISTORY = "Get Trips History"
        const val CHECK_IS_JOB_ONGOING = "Check Is Job Ongoing"
        const val TRACKER_UPDATE_LOCATION = "Tracker Update Location"
        const val GET_ANNOUNCEMENT_URL = "Get Announcement Url"
        const val GET_ANNOUNCEMENTS = "Get Announcements"
        const val TRACK_EVENT_BIKER_CANCELLED = "Track Event Biker Cancelled"
        const val CHECK_SESSION = "Check Session"
        const val CONFIRM_FORCE_ACCEPTED = "Confirm Force Accepted"
        const val IS_ORDER_CONFIRMED = "Is Order Confirmed"
    }
}
