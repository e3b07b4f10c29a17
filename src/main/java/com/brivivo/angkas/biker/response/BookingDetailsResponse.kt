/*
 * Turns a Firebase booking node into a BookingDetails model, or null when the node cannot describe
 * a usable booking. The secondary constructor hands the snapshot to the companion's
 * getBookingDetails extension. That extension first checks that the required child nodes are
 * present, then passes each nested node to a private builder in the companion. Each builder reads
 * its fields through SnapshotUtil, using the key constants, and returns null for a null or empty
 * snapshot, so absent optional sections become null fields instead of failing the whole booking.
 */
package com.brivivo.angkas.biker.response

import com.google.firebase.database.DataSnapshot
import com.brivivo.angkas.biker.extensions.computeActualValue
import com.brivivo.angkas.biker.models.BookingAddOn
import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.models.BookingFare
import com.brivivo.angkas.biker.models.BookingLocation
import com.brivivo.angkas.biker.models.CustomerDetails
import com.brivivo.angkas.biker.models.DeliveryNotes
import com.brivivo.angkas.biker.models.OrderFare
import com.brivivo.angkas.common.extensions.isNullOrEmpty
import com.brivivo.angkas.common.models.NotesItemType
import com.brivivo.angkas.common.models.PaymentMethod
import com.brivivo.angkas.common.models.ServiceType
import com.brivivo.angkas.common.utils.SnapshotUtil

/**
 * Holds the parsed booking; details is null when the snapshot is null, empty, or lacks one of the
 * required fare or location nodes.
 */
data class BookingDetailsResponse(
    val details: BookingDetails?
) {

    /**
     * The safe call means a null snapshot gives details = null without calling the extension; a
     * non-null snapshot still goes through all of getBookingDetails' checks.
     */
    constructor(snapshot: DataSnapshot?): this(snapshot?.getBookingDetails())

    /**
     * The key constants are the child names in the database, and several builders share them, for
     * example KEY_NAME in both customer details and delivery notes. Changing one value changes
     * which child every such builder reads.
     */
    companion object {
        private const val KEY_ACCEPTED_BY = "acceptedBy"
        private const val KEY_ADD_ONS = "addOns"
        private const val KEY_ADD_ON_FEES = "addOnFees"
        private const val KEY_ADDITIONAL_FEE = "additionalFee"
        private const val KEY_ADDRESS = "address"
        private const val KEY_AMOUNT = "amount"
        private const val KEY_AMOUNT_TO_CONFIRM = "amountToConfirm"
        private const val KEY_AREA = "area"
        private const val KEY_ALLOCATION_METHOD = "allocationMethod"
        private const val KEY_BIKER_ACCEPTED_POINT = "bikerAcceptedPoint"
        private const val KEY_BOOKING_FARE = "bookingFare"
        private const val KEY_BOOKING_NOTES = "bookingNotes"
        private const val KEY_CHANGE_FOR = "changeFor"
        private const val KEY_CHARGE_STATE = "chargeState"
        private const val KEY_COMMISSION_RATE = "commissionRate"
        private const val KEY_CONFIRMED_AMOUNT = "confirmedAmount"
        // The Kotlin name says customer details, but the child read is "customer".
        private const val KEY_CUSTOMER_DETAILS = "customer"
        private const val KEY_DECLARED_VALUE = "declaredValue"
        private const val KEY_DELIVERY_FEE = "deliveryFee"
        private const val KEY_DELIVERY_NOTES = "deliveryNotes"
        private const val KEY_DROP_OFF_LOCATION = "dropoffLocation"
        private const val KEY_FEE_TYPE = "feeType"
        private const val KEY_FINAL_FARE = "finalFare"
        private const val KEY_FINAL_FARE_WITH_GIFT = "finalFareWithGift"
        private const val KEY_GIFT = "gift"
        private const val KEY_HASURA_ID = "hasuraId"
        private const val KEY_ITEM_TYPE = "itemType"
        private const val KEY_ITEM_TYPE_DESCRIPTION = "itemDesc"
        private const val KEY_ORDER_AMOUNT = "orderAmount"
        private const val KEY_KEYWORD = "keyword"
        private const val KEY_LABEL = "label"
        private const val KEY_LATITUDE = "lat"
        private const val KEY_LONGITUDE = "lng"
        private const val KEY_NAME = "name"
        private const val KEY_NOTES = "notes"
        private const val KEY_NUMBER = "number"
        private const val KEY_ORDER_FARE = "orderFare"
        private const val KEY_PAYMENT_TOKEN_ID = "paymentTokenId"
        private const val KEY_PAYMENT_TYPE = "paymentType"
        private const val KEY_PHONE_NUMBER = "phoneNumber"
        private const val KEY_PICKED_UP_AT = "pickedupAt"
        private const val KEY_PICK_UP_LOCATION = "pickupLocation"
        private const val KEY_PROMO_ID = "promoId"
        private const val KEY_PROMOTION = "promotion"
        private const val KEY_PROVIDER = "provider"
        private const val KEY_REQUESTED_AT = "requestedAt"
        private const val KEY_RESTO = "resto"
        private const val KEY_SERVICE_TYPE = "serviceType"
        private const val KEY_SERVICE_ZONE_CODE = "serviceZoneCode"
        private const val KEY_SURGE = "surge"
        private const val KEY_SURCHARGES = "surcharges"
        private const val KEY_TOTAL_FEE = "totalFee"

        // Because this extension is declared inside the companion, a caller needs the companion in
        // scope to use it, as the class body has for the secondary constructor.
        fun DataSnapshot.getBookingDetails(): BookingDetails? {
            // An empty booking node returns at once, before any child lookups.
            if (isNullOrEmpty()) return null

            // All nested snapshots are fetched up front. Booking fare, drop-off and pick-up are
            // required below, while customer, delivery notes and order fare may be missing and
            // then become null fields.
            val bookingFareSnapshot = SnapshotUtil.getSnapshot(this, KEY_BOOKING_FARE)
            val customerDetails = SnapshotUtil.getSnapshot(this, KEY_CUSTOMER_DETAILS)
            val deliveryNotesSnapshot = SnapshotUtil.getSnapshot(this, KEY_DELIVERY_NOTES)
            val dropOffLocationSnapshot = SnapshotUtil.getSnapshot(this, KEY_DROP_OFF_LOCATION)
            val pickUpLocationSnapshot = SnapshotUtil.getSnapshot(this, KEY_PICK_UP_LOCATION)
            val orderFareSnapshot = SnapshotUtil.getSnapshot(this, KEY_ORDER_FARE)

            // If any of the three required sections is missing, the whole booking is rejected, not
            // just that field.
            return if (bookingFareSnapshot.isNullOrEmpty() || dropOffLocationSnapshot.isNullOrEmpty() || pickUpLocationSnapshot.isNullOrEmpty()) {
                null
            } else {
                // bookingId comes from the snapshot's own key, not from a child field. Numeric
                // fields are narrowed after reading: a stored 1.9 becomes 1 through toInt or
                // toLong, since Kotlin truncates toward zero. Because the fare and location
                // snapshots were checked above, their builders' null branches are not taken on
                // this path.
                BookingDetails(
                    acceptedBy = SnapshotUtil.getStringOrNull(this, KEY_ACCEPTED_BY),
                    bookingId = this.key!!,
                    bookingFare = getBookingFare(bookingFareSnapshot),
                    dropOffLocation = getLocation(dropOffLocationSnapshot),
                    pickupLocation = getLocation(pickUpLocationSnapshot),
                    requestedAt = SnapshotUtil.getNumber(this, KEY_REQUESTED_AT).toLong(),
                    serviceType = getServiceType(SnapshotUtil.getNumber(this, KEY_SERVICE_TYPE).toInt()),
                    serviceZoneCode = SnapshotUtil.getString(this, KEY_SERVICE_ZONE_CODE),
                    paymentType = PaymentMethod.getMethodById(SnapshotUtil.getNumber(this, KEY_PAYMENT_TYPE).toInt()),
                    notes = SnapshotUtil.getString(this, KEY_BOOKING_NOTES),
                    deliveryNotes = getDeliveryNotes(deliveryNotesSnapshot),
                    pickedUpAt = SnapshotUtil.getNumber(this, KEY_PICKED_UP_AT).toLong(),
                    customerDetails = getCustomerDetails(customerDetails),
                    allocationMethod = SnapshotUtil.getString(this, KEY_ALLOCATION_METHOD),
                    paymentTokenId = SnapshotUtil.getStringOrNull(this, KEY_PAYMENT_TOKEN_ID),
                    chargeState = SnapshotUtil.getStringOrNull(this, KEY_CHARGE_STATE),
                    orderFare = getOrderFare(orderFareSnapshot)
                )
            }
        }

        // Builds one BookingAddOn per child of the add-ons node, using each child's key as its id,
        // then passes the list through computeActualValue. A node with no children maps to an
        // empty list before that call.
        private fun getAddOns(snapshot: DataSnapshot?): List<BookingAddOn>? {
            // The return inside let leaves the function with the mapped list; the elvis return
            // null is reached only when snapshot or its children are null.
            snapshot?.children?.let { list ->
                return list.map { child ->
                    BookingAddOn(
                        id = child.key!!,
                        totalFee = SnapshotUtil.getNumber(child, KEY_TOTAL_FEE).toInt(),
                        label = SnapshotUtil.getString(child, KEY_LABEL),
                        feeType = SnapshotUtil.getString(child, KEY_FEE_TYPE),
                        additionalFee = SnapshotUtil.getNumber(child, KEY_ADDITIONAL_FEE).toInt(),
                        commissionRate = SnapshotUtil.getNumber(child, KEY_COMMISSION_RATE).toInt()
                    )
                }.computeActualValue()
            } ?: return null
        }

        // Reads the fare node that getBookingDetails requires. Add-ons sit in a nested node under
        // this fare, not at the booking root. declaredValue, gift and finalFareWithGift use
        // getNumberOrNull, so a missing key stays null rather than taking whatever getNumber gives
        // for a missing key.
        private fun getBookingFare(snapshot: DataSnapshot?): BookingFare? {
            return if (snapshot.isNullOrEmpty()) {
                null
            } else {
                BookingFare(
                    finalFare = SnapshotUtil.getNumber(snapshot, KEY_FINAL_FARE).toDouble(),
                    promotion = SnapshotUtil.getNumber(snapshot, KEY_PROMOTION).toDouble(),
                    surge = SnapshotUtil.getNumber(snapshot, KEY_SURGE).toDouble(),
                    promoId = SnapshotUtil.getNumber(snapshot, KEY_PROMO_ID).toInt(),
                    provider = SnapshotUtil.getStringOrNull(snapshot, KEY_PROVIDER),
                    bookingAddOns = getAddOns(SnapshotUtil.getSnapshot(snapshot, KEY_ADD_ONS)),
                    addOnFees = SnapshotUtil.getNumber(snapshot, KEY_ADD_ON_FEES).toDouble(),
                    declaredValue = SnapshotUtil.getNumberOrNull(snapshot, KEY_DECLARED_VALUE)?.toInt(),
                    gift = SnapshotUtil.getNumberOrNull(snapshot, KEY_GIFT)?.toInt(),
                    finalFareWithGift = SnapshotUtil.getNumberOrNull(snapshot, KEY_FINAL_FARE_WITH_GIFT)?.toInt(),
                )
            }
        }

        // Optional section; a booking without a customer node still parses, with customerDetails
        // null.
        private fun getCustomerDetails(snapshot: DataSnapshot?): CustomerDetails? {
            return if (snapshot.isNullOrEmpty()) {
                null
            } else {
                CustomerDetails(
                    hasuraId = SnapshotUtil.getNumber(snapshot, KEY_HASURA_ID).toInt(),
                    displayName = SnapshotUtil.getString(snapshot, KEY_NAME),
                    phoneNumber = SnapshotUtil.getString(snapshot, KEY_PHONE_NUMBER)
                )
            }
        }

        // Optional section. The item type is stored as a text label and mapped to NotesItemType
        // through getItemTypeFromLabel. Area, resto and the item description may be absent and
        // then stay null, while the other text fields go through getString.
        private fun getDeliveryNotes(snapshot: DataSnapshot?): DeliveryNotes? {
            return if (snapshot.isNullOrEmpty()) {
                null
            } else {
                DeliveryNotes(
                    name = SnapshotUtil.getString(snapshot, KEY_NAME),
                    number = SnapshotUtil.getString(snapshot, KEY_NUMBER),
                    area = SnapshotUtil.getStringOrNull(snapshot, KEY_AREA),
                    resto = SnapshotUtil.getStringOrNull(snapshot, KEY_RESTO),
                    notes = SnapshotUtil.getString(snapshot, KEY_NOTES),
                    amount = SnapshotUtil.getNumber(snapshot, KEY_AMOUNT).toDouble(),
                    changeFor = SnapshotUtil.getString(snapshot, KEY_CHANGE_FOR),
                    itemType = NotesItemType.getItemTypeFromLabel(SnapshotUtil.getString(snapshot, KEY_ITEM_TYPE)),
                    itemTypeDescription = SnapshotUtil.getStringOrNull(snapshot, KEY_ITEM_TYPE_DESCRIPTION)
                )
            }
        }

        // Shared by the pick-up and drop-off nodes, so both must use the same lat, lng, address
        // and keyword child names.
        private fun getLocation(snapshot: DataSnapshot?): BookingLocation? {
            return if (snapshot.isNullOrEmpty()) {
                null
            } else {
                BookingLocation(
                    lat = SnapshotUtil.getNumber(snapshot, KEY_LATITUDE).toDouble(),
                    lng = SnapshotUtil.getNumber(snapshot, KEY_LONGITUDE).toDouble(),
                    address = SnapshotUtil.getString(snapshot, KEY_ADDRESS),
                    keyword = SnapshotUtil.getString(snapshot, KEY_KEYWORD),
                )
            }
        }

        // Optional section. amountToConfirm and confirmedAmount are read with getNumberOrNull, so
        // either can be null, while orderAmount, deliveryFee and surcharges go through getNumber.
        private fun getOrderFare(snapshot: DataSnapshot?): OrderFare? {
            return if (snapshot.isNullOrEmpty()) {
                null
            } else {
                OrderFare(
                    orderAmount = SnapshotUtil.getNumber(snapshot, KEY_ORDER_AMOUNT).toDouble(),
                    deliveryFee = SnapshotUtil.getNumber(snapshot, KEY_DELIVERY_FEE).toDouble(),
                    surcharges = SnapshotUtil.getNumber(snapshot, KEY_SURCHARGES).toDouble(),
                    amountToConfirm = SnapshotUtil.getNumberOrNull(snapshot, KEY_AMOUNT_TO_CONFIRM)?.toDouble(),
                    confirmedAmount = SnapshotUtil.getNumberOrNull(snapshot, KEY_CONFIRMED_AMOUNT)?.toDouble(),
                )
            }
        }

        // Resolves the numeric id through ServiceType.getTypeById. The id has already been
        // narrowed by toInt in getBookingDetails, so a stored 3 arrives here as 3.
        private fun getServiceType(serviceTypeId: Int): ServiceType {
            return ServiceType.getTypeById(serviceTypeId)
        }

    }
}
