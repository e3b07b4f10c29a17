/*
 * Keeps a fixed catalog of cancellation reasons, each with a numeric id, a code string and a
 * display label, and turns them into CancelReason models when asked. Callers get either the list
 * shown for picking a reason or one reason for a specific case. Each accessor calls a constructor
 * through toCancelReason, so every call returns new CancelReason instances.
 */
package com.brivivo.angkas.biker.utils

import com.brivivo.angkas.biker.models.CancelReason

object CancelReasonsUtil {

    /**
     * Ids have gaps (1, 5, 6, 7, 8, 37 and so on), so they must not be treated as positions or
     * ordinals. In every entry the code string equals the constant's own name.
     */
    enum class Reason(val id: Int, val code: String, val label: String) {
        PASSENGER_NO_SHOW(1, "PASSENGER_NO_SHOW", "Passenger no show"),
        PASSENGER_VIOLATES_ANGKAS_PR(5, "PASSENGER_VIOLATES_ANGKAS_PR", "Passenger violates Angkas prohibitions and restrictions"),
        OTHERS(6, "OTHERS", "Others"),
        BIKER_INSUFFICIENT_CASH(7, "BIKER_INSUFFICIENT_CASH", "I did not have sufficient funds"),
        BIKER_MERCHANT_CLOSED(8, "BIKER_MERCHANT_CLOSED", "Merchant did not have the item/s or is already closed"),
        PASSENGER_IS_PREGNANT(37, "PASSENGER_IS_PREGNANT", "Passenger is pregnant"),
        PASSENGER_DOES_NOT_MEET_HELMET_SAFETY_STANDARDS(39, "PASSENGER_DOES_NOT_MEET_HELMET_SAFETY_STANDARDS", "Passenger has no helmet / does not meet the safety standards"),
        PASSENGER_WILL_NOT_ALLOW_TO_INSPECT(40, "PASSENGER_WILL_NOT_ALLOW_TO_INSPECT", "Sender won’t let me inspect the package"),
        PASSENGER_ITEM_NOT_PROPERLY_PACKAGED(41, "PASSENGER_ITEM_NOT_PROPERLY_PACKAGED", "Item is not properly packaged"),
        PASSENGER_IS_INTOXICATED(45, "PASSENGER_IS_INTOXICATED", "Passenger seems under the Influence of drugs/alcohol"),
        SENDER_IS_UNRESPONSIVE(49, "SENDER_IS_UNRESPONSIVE", "Sender is unresponsive"),
        BIKER_CANNOT_HANDLE_THE_PACKAGE(50, "BIKER_CANNOT_HANDLE_THE_PACKAGE", "I cannot handle the package (too big, heavy, or fragile)"),
        BIKER_BAD_WEATHER(51, "BIKER_BAD_WEATHER", "Bad weather for riding/delivery"),
        BIKER_WRONG_SERVICE(55, "BIKER_WRONG_SERVICE", "User chose the wrong service"),
        BIKER_WRONG_PIN(57, "BIKER_WRONG_PIN", "Wrong pin location chosen"),
        BIKER_EMERGENCY(60, "BIKER_EMERGENCY", "Had an accident/emergency situation");

        /**
         * Passes the three properties to the model in the order id, code, label.
         */
        fun toCancelReason() = CancelReason(id, code, label)
    }

    /**
     * Returns a new list of 14 reasons in display order, which is not id order. OTHERS is left out
     * and can only be had through getOtherReason.
     */
    fun getCancelReasons(): ArrayList<CancelReason> {
        return arrayListOf(
            Reason.BIKER_BAD_WEATHER.toCancelReason(),
            Reason.BIKER_WRONG_PIN.toCancelReason(),
            Reason.BIKER_WRONG_SERVICE.toCancelReason(),
            Reason.PASSENGER_VIOLATES_ANGKAS_PR.toCancelReason(),
            Reason.BIKER_EMERGENCY.toCancelReason(),
            Reason.PASSENGER_IS_PREGNANT.toCancelReason(),
            Reason.PASSENGER_IS_INTOXICATED.toCancelReason(),
            Reason.SENDER_IS_UNRESPONSIVE.toCancelReason(),
            Reason.PASSENGER_WILL_NOT_ALLOW_TO_INSPECT.toCancelReason(),
            Reason.PASSENGER_ITEM_NOT_PROPERLY_PACKAGED.toCancelReason(),
            Reason.BIKER_CANNOT_HANDLE_THE_PACKAGE.toCancelReason(),
            Reason.BIKER_INSUFFICIENT_CASH.toCancelReason(),
            Reason.BIKER_MERCHANT_CLOSED.toCancelReason(),
            Reason.PASSENGER_NO_SHOW.toCancelReason()
        )
    }

    fun getOtherReason(): CancelReason {
        return Reason.OTHERS.toCancelReason()
    }

    fun getViolationReason(): CancelReason {
        return Reason.PASSENGER_VIOLATES_ANGKAS_PR.toCancelReason()
    }

    fun getPassengerNoShowReason(): CancelReason {
        return Reason.PASSENGER_NO_SHOW.toCancelReason()
    }

    /**
     * Gives the same reason as getPassengerNoShowReason, id 1, so a wait-limit cancellation is
     * recorded as a no-show.
     */
    fun getWaitLimitReason(): CancelReason {
        return Reason.PASSENGER_NO_SHOW.toCancelReason()
    }
}
