/*
 * Enumerates the reminder kinds, each with a numeric id and two string keys, one for the reminder
 * itself and one for its timestamp. The ids run 0 to 6 in declaration order, and getTypeById turns
 * an id back into its constant.
 */
package com.brivivo.angkas.common.models

enum class ReminderType(
    val id: Int,
    val reference: String,
    val timestampReference: String
) {
    BACKRIDING(
        0,
        "ReminderTypeReferenceBackRiding",
        "ReminderTypeTimestampReferenceBackRiding"
    ),
    PROHIBITIONS(
        1,
        "ReminderTypeReferenceProhibitions",
        "ReminderTypeTimestampReferenceProhibitions"
    ),
    DELIVERY_INITIAL(
        2,
        "ReminderTypeReferenceDeliveryInitial",
        "ReminderTypeTimestampReferenceDeliveryInitial"
    ),
    DELIVERY_GUIDE(
        3,
        "ReminderTypeReferenceDeliveryGuide",
        "ReminderTypeTimestampReferenceDeliveryGuide"
    ),
    PABILI_INITIAL(
        4,
        "ReminderTypeReferenceFood",
        "ReminderTypeTimestampReferenceFood"
    ),
    PABILI_GUIDE(
        5,
        "ReminderTypeReferenceFoodGuide",
        "ReminderTypeTimestampReferenceFoodGuide"
    ),
    PICK_UP(
        6,
        "ReminderTypeReferencePickUp",
        "ReminderTypeTimestampReferencePickUp"
    );

    companion object {
        /**
         * Matches the id against each constant's id in turn; an unknown id such as 7 throws
         * IllegalArgumentException with UNKNOWN_REMINDER_ID as its cause.
         */
        fun getTypeById(id: Int): ReminderType =
            when (id) {
                BACKRIDING.id -> BACKRIDING
                PROHIBITIONS.id -> PROHIBITIONS
                DELIVERY_INITIAL.id -> DELIVERY_INITIAL
                DELIVERY_GUIDE.id -> DELIVERY_GUIDE
                PABILI_INITIAL.id -> PABILI_INITIAL
                PABILI_GUIDE.id -> PABILI_GUIDE
                PICK_UP.id -> PICK_UP
                else -> throw IllegalArgumentException(UNKNOWN_REMINDER_ID)
            }

        val UNKNOWN_REMINDER_TYPE = Throwable("Unknown reminder type")
        /**
         * Created once in the companion object, so every failed lookup in getTypeById wraps this
         * same Throwable instance as its cause.
         */
        val UNKNOWN_REMINDER_ID = Throwable("Unknown reminder id")
    }
}
