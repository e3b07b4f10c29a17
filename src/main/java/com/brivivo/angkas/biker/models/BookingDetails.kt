/*
 * Holds one booking's record, and builds a notes string for it from string-resource templates.
 * getFinalNotes appends an optional header, body and footer, in that order. Each part comes from
 * its own private helper, which reads serviceType, deliveryNotes, bookingFare and orderFare. Both
 * the PADALA and PABILI bodies call getNotesAddOns for their add-on slots. The companion's EMPTY
 * gives a shared placeholder instance with zeroed fare and location values.
 */
package com.brivivo.angkas.biker.models

import android.content.res.Resources
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.extensions.join
import com.brivivo.angkas.common.extensions.twoDecimalPlacesFormat
import com.brivivo.angkas.common.models.NotesItemType
import com.brivivo.angkas.common.models.PaymentMethod
import com.brivivo.angkas.common.models.ServiceType

data class BookingDetails(
    val acceptedBy: String?,
    val bookingId: String,
    val bookingFare: BookingFare?,
    val dropOffLocation: BookingLocation?,
    val pickupLocation: BookingLocation?,
    val requestedAt: Long,
    val serviceType: ServiceType,
    val serviceZoneCode: String,
    val paymentType: PaymentMethod,
    val notes: String?,
    val deliveryNotes: DeliveryNotes? = null,
    val pickedUpAt: Long? = null,
    val customerDetails: CustomerDetails? = null,
    val allocationMethod: String?=null,
    val acceptedAt: Long? = null,
    val arrivedAt: Long? = null,
    val paymentTokenId: String?=null,
    val chargeState: String?=null,
    val orderFare: OrderFare?=null,
    val bikerAcceptedPoint: BookingLocation?=null,
    val bikerArrivedOnInitial: BookingLocation?=null,
    val bikerArrivedPointInitial: BookingLocation?=null,
    val bikerArrivedPoint: BookingLocation?=null,
    val pickupPointActualTime: Long?=null,
    val pickupPointActualCoordinates: BookingLocation?=null,
    val dropoffPointActualTime: Long?=null,
    val dropoffPointActualCoordinates: BookingLocation?=null,
    val jobcompletePointActualTime: Long?=null,
    val jobcompleteActualCoordinates: BookingLocation?=null,
    val cancelledAfterWaitingAllowanceFlag: String?=null,
    val cancelledActualTime: Long?=null,
    val cancelledActualPoint: BookingLocation?=null,
    val cancellationReason: String?=null,
    val cancelllationNotes: String?=null
) {
    /**
     * True only when acceptedBy contains a non-whitespace character, so null, "" and "  " all
     * count as not accepted.
     */
    val isAccepted: Boolean get() = !acceptedBy.isNullOrBlank()

    /**
     * The three parts are joined with no separator, so any spacing or line breaks must come from
     * the templates themselves. The result is "" when all three parts are null, for example a
     * PASSENGER booking with null notes and no deliveryNotes. The header can only appear when
     * showCustomerDetails is true.
     */
    fun getFinalNotes(
        resources: Resources,
        showCustomerDetails: Boolean = false
    ): String {
        val builder = StringBuilder()
        val notesHeader = getNotesHeader(resources, serviceType, showCustomerDetails)
        if (notesHeader != null) {
            builder.append(notesHeader)
        }
        val notesBody = getNotesBody(resources, serviceType)
        if(notesBody != null) {
            builder.append(notesBody)
        }
        val notesFooter = getNotesFooter(resources)
        if(notesFooter != null) {
            builder.append(notesFooter)
        }
        return builder.toString()
    }

    /**
     * Add-on labels are combined with join(). When bookingFare is null, or its add-on list is null
     * or empty, both template slots receive "None".
     */
    private fun getNotesAddOns(resources: Resources): String {
        val addOns = bookingFare?.bookingAddOns
            ?.takeIf { addOns -> addOns.isNotEmpty() }
            ?.map { it.label }
            ?.join() ?: "None"

        // The fee is only shown when there are add-ons
        val addOnFee = bookingFare?.takeIf { !it.bookingAddOns.isNullOrEmpty() }
            ?.addOnFees?.twoDecimalPlacesFormat() ?: "None"
        return resources.getString(R.string.template_notes_add_ons, addOns, addOnFee)
    }

    private fun getNotesBody(
        resources: Resources,
        serviceType: ServiceType
    ): String? {
        // This when covers PASSENGER, PADALA and PABILI. PASSENGER returns the raw notes field
        // with no template, which may be null.
        return when(serviceType) {
            ServiceType.PASSENGER -> notes
            ServiceType.PADALA -> {
                // A PADALA booking without deliveryNotes yields a null body, so the section is
                // dropped entirely rather than filled with "None" values.
                val deliveryNotes = deliveryNotes ?: return null
                val area = deliveryNotes.area
                val notes = deliveryNotes.notes
                resources.getString(
                    R.string.template_notes_delivery,
                    getNotesAddOns(resources),
                    if (area.isNullOrBlank()) {
                        "None"
                    } else {
                        area
                    },
                    if (notes.isNullOrBlank()) {
                        "None"
                    } else {
                        notes
                    },
                    deliveryNotes.itemType?.description
                )
            }
            ServiceType.PABILI -> {
                val deliveryNotes = deliveryNotes ?: return null
                val changeFor = deliveryNotes.changeFor
                // Numeric text is parsed and reformatted; for example, "500" becomes 500.0 and is
                // then passed through twoDecimalPlacesFormat. Text that does not parse as a number
                // is passed through unchanged.
                val changeFor2DecimalString = changeFor?.toDoubleOrNull()?.twoDecimalPlacesFormat() ?: changeFor
                val finalFareString = bookingFare?.finalFare?.twoDecimalPlacesFormat()
                resources.getString(
                    R.string.template_notes_order,
                    getNotesAddOns(resources),
                    deliveryNotes.resto.let { if (it.isNullOrBlank()) "None" else it },
                    orderFare?.orderAmount?.twoDecimalPlacesFormat(),
                    deliveryNotes.notes,
                    changeFor2DecimalString,
                    finalFareString,
                    deliveryNotes.itemType?.description
                )
            }
        }
    }

    private fun getNotesFooter(
        resources: Resources
    ): String? {
        // A footer is produced only when deliveryNotes exists and its item type is OTHER. It shows
        // the free-text itemTypeDescription instead of the enum's description.
        deliveryNotes?.let {
            if(it.itemType == NotesItemType.OTHER) {
                return resources.getString(R.string.template_notes_item_description, it.itemTypeDescription)
            }
        }
        return null
    }

    private fun getNotesHeader(
        resources: Resources,
        serviceType: ServiceType,
        showCustomerDetails: Boolean
    ): String? {
        // Only PADALA and PABILI get a header, and only when showCustomerDetails is true. PADALA
        // uses the recipient template and PABILI uses the customer template, both filled from
        // deliveryNotes name and number. A missing deliveryNotes gives null.
        return if(serviceType == ServiceType.PADALA && showCustomerDetails) {
            val deliveryNotes = deliveryNotes ?: return null
            resources.getString(
                R.string.template_notes_recipient_details,
                deliveryNotes.name,
                deliveryNotes.number
            )
        } else if(serviceType == ServiceType.PABILI && showCustomerDetails) {
            val deliveryNotes = deliveryNotes ?: return null
            resources.getString(
                R.string.template_notes_customer_details,
                deliveryNotes.name,
                deliveryNotes.number
            )
        }
        else {
            null
        }
    }

    companion object {
        /**
         * This is a single shared instance, because it is a val in the companion object. It uses
         * PASSENGER and CASH, zero-valued fare and locations, pickedUpAt set to 0 and a zeroed
         * bikerAcceptedPoint. Every other optional field is null. Because isAccepted is false here
         * and notes is null, getFinalNotes on this instance returns "".
         */
        val EMPTY =
            BookingDetails(
                acceptedBy = null,
                bookingId = "",
                bookingFare = BookingFare(0.0, 0.0, 0.0),
                dropOffLocation = BookingLocation(0.0, 0.0, ""),
                pickupLocation = BookingLocation(0.0, 0.0, ""),
                requestedAt = 0,
                serviceType = ServiceType.PASSENGER,
                serviceZoneCode = "",
                paymentType = PaymentMethod.CASH,
                notes = null,
                pickedUpAt = 0,
                allocationMethod = null,
                customerDetails = null,
                deliveryNotes = null,
                acceptedAt = null,
                arrivedAt = null,
                paymentTokenId = null,
                chargeState = null,
                orderFare = null,
                bikerAcceptedPoint = BookingLocation(0.0, 0.0, ""),
                bikerArrivedOnInitial = null,
                bikerArrivedPointInitial = null,
                bikerArrivedPoint = null,
                pickupPointActualTime = null,
                pickupPointActualCoordinates = null,
                dropoffPointActualTime = null,
                dropoffPointActualCoordinates = null,
                jobcompletePointActualTime = null,
                jobcompleteActualCoordinates = null,
                cancelledAfterWaitingAllowanceFlag = null,
                cancelledActualTime = null,
                cancelledActualPoint = null,
                cancellationReason = null,
                cancelllationNotes = null
            )
    }
}
