/*
 * Adds biker-side booking data to the common analytics parameter builder. Each override reads the
 * current job from CurrentBookingDataSource, and the user profile where a biker id is needed, then
 * turns one value into a Parameter. A null anywhere along a lookup chain usually yields no
 * parameter rather than a null value. getParameters adds notes and add-on parameters to the
 * parent's list for three event keys, getTimeParameter measures one stage of the trip, and
 * getParameter maps a single key to its value. No results are cached, so every call reflects the
 * job that is current when the event is logged.
 */
package com.brivivo.angkas.biker.utils

import com.brivivo.angkas.biker.datasource.AnalyticsLocalDataSource
import com.brivivo.angkas.biker.datasource.CurrentBookingDataSource
import com.brivivo.angkas.biker.extensions.addQuotationMarks
import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.models.BookingFare
import com.brivivo.angkas.common.datasource.UserProfileDataSource
import com.brivivo.angkas.common.extensions.toInt
import com.brivivo.angkas.common.extensions.getCurrentTimestamp
import com.brivivo.angkas.common.models.Analytics
import com.brivivo.angkas.common.models.Analytics.Event
import com.brivivo.angkas.common.models.Analytics.EventKeys
import com.brivivo.angkas.common.models.Analytics.Parameter
import com.brivivo.angkas.common.models.Analytics.ParameterKey
import com.brivivo.angkas.common.models.ServiceType
import com.brivivo.angkas.common.utils.AnalyticsUtil
import com.brivivo.angkas.common.utils.FlowUtil

/**
 * The superclass is the common-module class with the same simple name, which is why it is written
 * fully qualified here.
 */
class AnalyticsLocalImpl(
    private val bookingDetailsDataSource: CurrentBookingDataSource,
    private val userProfileDataSource: UserProfileDataSource
) : com.brivivo.angkas.common.utils.AnalyticsLocalImpl(), AnalyticsLocalDataSource {

    /**
     * Starts from the parent's list for the event. Only for IGNORED_2, CANCELLED_BIKER_2 and
     * COMPLETED_2 does it append delivery-note and add-on parameters from the current booking.
     * When there is no current job or it has no booking details, the parent's list is returned
     * unchanged.
     */
    override fun getParameters(event: EventKeys): ArrayList<Parameter> {
        val parameters = super.getParameters(event)
        when (event) {
            EventKeys.IGNORED_2,
            EventKeys.CANCELLED_BIKER_2,
            EventKeys.COMPLETED_2 -> {
                // run makes the booking details the receiver, so bookingFare on the next lines is
                // its property and this is the BookingDetails passed to getNotesAnalytics.
                bookingDetailsDataSource.getJobDetails()?.bookingDetails?.run {
                    parameters.addAll(getNotesAnalytics(this))
                    parameters.addAll(getAddOnsAnalytics(bookingFare))
                }
            }
            else -> {}
        }
        return parameters
    }

    /**
     * This generic vararg overload ignores both its event and its params and always returns a new
     * empty list.
     */
    override fun <T : Any?> getParameters(
        event: Event,
        vararg params: T
    ): ArrayList<Parameter> {
        return arrayListOf()
    }

    /**
     * For the five timed events, returns a TIME parameter measured from the booking timestamp that
     * starts that stage. Any other event gives null.
     */
    override fun getTimeParameter(event: EventKeys, timestamp: Long): Parameter? {
        return when (event.event) {
            Event.ACCEPTED,
            Event.ARRIVED,
            Event.CANCELLED_BIKER,
            Event.COMPLETED,
            Event.CUSTOMER_PICKED_UP -> {
                var time: String? = null
                // getJobDetails is called once per timestamp, so each read goes back to the data
                // source rather than to a held copy.
                val acceptedAt = bookingDetailsDataSource.getJobDetails()?.bookingDetails?.acceptedAt
                val arrivedAt = bookingDetailsDataSource.getJobDetails()?.bookingDetails?.arrivedAt
                val pickedUpAt = bookingDetailsDataSource.getJobDetails()?.bookingDetails?.pickedUpAt
                val requestedAt = bookingDetailsDataSource.getJobDetails()?.bookingDetails?.requestedAt
                when (event.event) {
                    Event.ACCEPTED -> {
                        // ACCEPTED measures from the request time to the timestamp passed in with
                        // the event.
                        time = AnalyticsUtil.getTime(requestedAt, timestamp)
                    }
                    Event.ARRIVED -> {
                        // ARRIVED is the only case that ignores the passed timestamp and measures
                        // between two stored values, acceptedAt and arrivedAt.
                        time = AnalyticsUtil.getTime(acceptedAt, arrivedAt)
                    }
                    Event.CUSTOMER_PICKED_UP -> {
                        time = AnalyticsUtil.getTime(arrivedAt, timestamp)
                    }
                    Event.CANCELLED_BIKER -> {
                        time = AnalyticsUtil.getTime(acceptedAt, timestamp)
                    }
                    Event.COMPLETED -> {
                        time = AnalyticsUtil.getTime(pickedUpAt, timestamp)
                    }
                    else -> {}
                }
                // When AnalyticsUtil.getTime gives null, the method returns null instead of a TIME
                // parameter with no value.
                time?.run { Parameter(Analytics.ParameterKey.TIME, this) }
            }
            else -> null
        }
    }

    /**
     * Maps one key to a Parameter built from the current job, the user profile or the biker points
     * and times stored in the booking data source, and returns null for unlisted keys. Most
     * branches return null when any value on the chain is null. CARD_FAILED, FLOW_ID and IS_PROMO
     * always produce a parameter.
     */
    override fun getParameter(key: ParameterKey): Parameter? {
        return when (key) {
            ParameterKey.ALLOCATION_METHOD -> {
                bookingDetailsDataSource.getJobDetails()?.bookingDetails?.allocationMethod?.run {
                    Parameter(key, this)
                }
            }
            Analytics.ParameterKey.AMOUNT_CHANGED -> {
                val serviceType = bookingDetailsDataSource.getJobDetails()?.bookingDetails?.serviceType
                val orderFare = bookingDetailsDataSource.getJobDetails()?.bookingDetails?.orderFare
                // Only PABILI bookings get this key, valued by the toInt form of whether orderFare
                // carries an amountToConfirm. Other service types, or no booking at all, return
                // null.
                if (serviceType == ServiceType.PABILI) {
                    Parameter(
                        ParameterKey.AMOUNT_CHANGED,
                        (orderFare?.amountToConfirm != null).toInt()
                    )
                } else {
                    null
                }
            }
            ParameterKey.BIKER_ID -> {
                userProfileDataSource.getUserInfo()?.serialId?.run {
                    Parameter(key, this)
                }
            }
            ParameterKey.CARD_FAILED -> {
                // Always emitted, even with no job: a missing booking or any chargeState other
                // than the exact string "failed" compares as false.
                Parameter(
                    ParameterKey.CARD_FAILED,
                    (bookingDetailsDataSource.getJobDetails()?.bookingDetails?.chargeState == "failed").toInt()
                )
            }
            ParameterKey.CUSTOMER_ID -> {
                bookingDetailsDataSource.getJobDetails()?.customerDetails?.hasuraId?.run {
                    Parameter(key, this)
                }
            }
            ParameterKey.CUSTOMER_NAME -> {
                bookingDetailsDataSource.getJobDetails()?.customerDetails?.displayName?.run {
                    Parameter(key, this)
                }
            }
            ParameterKey.CUSTOMER_PHONE -> {
                bookingDetailsDataSource.getJobDetails()?.customerDetails?.phoneNumber?.run {
                    Parameter(key, this)
                }
            }
            ParameterKey.FARE -> {
                bookingDetailsDataSource.getJobDetails()?.bookingDetails?.bookingFare?.finalFare?.run {
                    Parameter(ParameterKey.FARE, this)
                }
            }
            ParameterKey.FLOW_ID -> {
                val booking = bookingDetailsDataSource.getJobDetails()?.bookingDetails
                val id = userProfileDataSource.getUserInfo()?.serialId
                // Both values are passed even when null, so handling a missing serial id or
                // request time is up to FlowUtil.getFlowId.
                Parameter(key, FlowUtil.getFlowId(id, booking?.requestedAt))
            }
            ParameterKey.IS_PROMO -> {
                // A missing fare or promotion counts as 0.0. Example: a promotion of 25.0 gives
                // true, while no fare or a promotion of 0.0 gives false. This parameter carries a
                // Boolean, not a number.
                val total = bookingDetailsDataSource.getJobDetails()?.bookingDetails?.bookingFare?.promotion ?: 0.0
                Parameter(ParameterKey.IS_PROMO, total > 0)
            }
            ParameterKey.LOCATION_PICK_UP -> {
                bookingDetailsDataSource.getJobDetails()?.bookingDetails?.pickupLocation?.toAnalyticsJsonString()
                    ?.run {
                        Parameter(key, this)
                    }
            }
            ParameterKey.LOCATION_DROP_OFF -> {
                bookingDetailsDataSource.getJobDetails()?.bookingDetails?.dropOffLocation?.toAnalyticsJsonString()?.run{
                    Parameter(key, this)
                }
            }
            ParameterKey.PAYMENT_TYPE -> {
                bookingDetailsDataSource.getJobDetails()?.bookingDetails?.paymentType?.run {
                    // Inside run the receiver is the payment type, so hasuraId here is that
                    // object's own id, and the id is sent rather than the object.
                    Parameter(key, hasuraId)
                }
            }
            ParameterKey.PROMO_FARE -> {
                bookingDetailsDataSource.getJobDetails()?.bookingDetails?.bookingFare?.promotion?.run {
                    Parameter(ParameterKey.PROMO_FARE, this)
                }
            }
            ParameterKey.PROMO_ID -> {
                bookingDetailsDataSource.getJobDetails()?.bookingDetails?.bookingFare?.promoId?.run {
                    Parameter(key, this)
                }
            }
            ParameterKey.PROVIDER -> {
                bookingDetailsDataSource.getJobDetails()?.bookingDetails?.bookingFare?.provider?.run {
                    Parameter(key, this)
                }
            }
            ParameterKey.SERVICE_TYPE -> {
                bookingDetailsDataSource.getJobDetails()?.bookingDetails?.serviceType?.run {
                    val type = ServiceType.getTypeById(id)
                    // The return null is a non-local return out of the inline run lambda. It exits
                    // getParameter entirely when getTypeById finds no type or the type has no
                    // label.
                    Parameter(key, type?.label ?: return null)
                }
            }
            ParameterKey.SERVICE_ZONE_CODE -> {
                bookingDetailsDataSource.getJobDetails()?.bookingDetails?.serviceZoneCode?.run {
                    Parameter(key, this)
                }
            }
            ParameterKey.TIME_CREATED -> {
                // The value comes from the current time when the parameter is requested, not from
                // any booking timestamp.
                AnalyticsUtil.getTimeCreated(getCurrentTimestamp())?.run {
                    Parameter(key, this)
                }
            }
            ParameterKey.BIKER_ACCEPTED_POINT -> {
                bookingDetailsDataSource.getAcceptedPoint()?.toAnalyticsJsonString()?.run {
                    Parameter(key, this)
                }
            }
            ParameterKey.BIKER_ARRIVED_ON_INITIAL -> {
                // Uses the arrival time kept by the booking data source, formatted by the same
                // AnalyticsUtil.getTimeCreated as TIME_CREATED.
                AnalyticsUtil.getTimeCreated(bookingDetailsDataSource.getArrivedAt())?.run {
                    Parameter(key, this)
                }
            }
            ParameterKey.BIKER_ARRIVED_POINT_INITIAL -> {
                bookingDetailsDataSource.getBikerArrivedPoint()?.toAnalyticsJsonString()?.run {
                    Parameter(key, this)
                }
            }
            // Reads the same stored point as BIKER_ARRIVED_POINT_INITIAL above, so the two keys
            // carry equal values.
            ParameterKey.BIKER_ARRIVED_POINT -> {
                bookingDetailsDataSource.getBikerArrivedPoint()?.toAnalyticsJsonString()?.run {
                    Parameter(key, this)
                }
            }
            ParameterKey.PICKUP_POINT_ACTUAL_TIME -> {
                // The stored timestamp is formatted by AnalyticsUtil.getTimeCreated. Either a
                // missing timestamp or a null formatting result drops the parameter. The drop-off,
                // job-complete and cancellation times below follow the same pattern.
                bookingDetailsDataSource.getPickupPointActualTime()?.run { AnalyticsUtil.getTimeCreated(this) }?.run {
                    Parameter(key, this)
                }
            }
            ParameterKey.PICKUP_POINT_ACTUAL_COORDINATE -> {
                bookingDetailsDataSource.getPickupPoint()?.toAnalyticsJsonString()?.run {
                    Parameter(key, this)
                }
            }
            ParameterKey.DROPOFF_POINT_ACTUAL_TIME -> {
                bookingDetailsDataSource.getDropoffPointActualTime()?.run { AnalyticsUtil.getTimeCreated(this) }?.run {
                    Parameter(key, this)
                }
            }
           ParameterKey.DROPOFF_POINT_ACTUAL_COORDINATES -> {
                bookingDetailsDataSource.getDropoffPoint()?.toAnalyticsJsonString()?.run {
                    Parameter(key, this)
                }
            }
            ParameterKey.JOBCOMPLETE_POINT_ACTUAL_TIME -> {
                bookingDetailsDataSource.getJobCompletePointActualTime()?.run { AnalyticsUtil.getTimeCreated(this) }?.run {
                    Parameter(key, this)
                }
            }
            ParameterKey.JOBCOMPLETE_POINT_ACTUAL_COORDINATE -> {
                bookingDetailsDataSource.getJobCompletePoint()?.toAnalyticsJsonString()?.run {
                    Parameter(key, this)
                }
            }
            ParameterKey.CANCELLED_AFTER_WAITING_ALLOWANCE_FLAG -> {
                bookingDetailsDataSource.getCancelledAfterWaitingAllowanceFlag()?.run{
                    Parameter(key, this)
                }
            }
            ParameterKey.CANCELLED_ACTUAL_TIME -> {
                bookingDetailsDataSource.getCancelledActualTime()?.run { AnalyticsUtil.getTimeCreated(this) }?.run {
                    Parameter(key, this)
                }
            }
            ParameterKey.CANCELLED_ACTUAL_POINT -> {
                bookingDetailsDataSource.getCancelledActualPoint()?.toAnalyticsJsonString()?.run {
                    Parameter(key, this)
                }
            }
           ParameterKey.CANCELLATION_REASON -> {
                bookingDetailsDataSource.getCancellationReason()?.run {
                    Parameter(key, this)
                }
            }
            ParameterKey.CANCELLTION_NOTES -> {
                bookingDetailsDataSource.getCancellationNotes()?.run {
                    Parameter(key, this)
                }
            }
            else -> null
        }
    }

    /**
     * ADD_ON_DECLARED_VALUE is always included, with -1 when there is no fare or no declared
     * value. When the add-on list is non-null, each of the other four parameters is the toString
     * of one field mapped across the add-ons in list order, so position i in every list belongs to
     * the same add-on. An empty add-on list gives "[]" for all four, while a null list adds none
     * of them.
     */
    private fun getAddOnsAnalytics(bookingFare: BookingFare?): ArrayList<Parameter> {
        val analytics = arrayListOf<Parameter>()
        analytics.add(Parameter(ParameterKey.ADD_ON_DECLARED_VALUE, bookingFare?.declaredValue ?: -1))
        bookingFare?.bookingAddOns?.run {
            analytics.add(
                Parameter(
                    ParameterKey.ADD_ON_COMMISSIONS,
                    map { it.commissionRate }.toString()
                )
            )
            // Fee types and labels go through addQuotationMarks before the list is rendered.
            // Commission rates and fees are rendered as they are.
            analytics.add(
                Parameter(
                    ParameterKey.ADD_ON_FEE_TYPES,
                    map { it.feeType.addQuotationMarks() }.toString()
                )
            )
            analytics.add(
                Parameter(
                    ParameterKey.ADD_ON_FEES,
                    map { it.additionalFee }.toString()
                )
            )
            analytics.add(
                Parameter(
                    ParameterKey.ADD_ON_LABELS,
                    map { it.label.addQuotationMarks() }.toString()
                )
            )
        }
        return analytics
    }

    /**
     * Collects recipient, item and notes fields from deliveryNotes, then the fields specific to
     * the service type, and finally the booking's own notes for PASSENGER bookings. Each field is
     * added only when non-null, so a booking with none of them gives an empty list.
     */
    private fun getNotesAnalytics(booking: BookingDetails): ArrayList<Parameter> {
        val analytics = arrayListOf<Parameter>()
        booking.deliveryNotes?.run {
            name?.run {
                analytics.add(Parameter(ParameterKey.RECIPIENT_NAME, this))
            }
            number?.run {
                analytics.add(Parameter(ParameterKey.RECIPIENT_NUMBER, this))
            }
            itemType?.run {
                analytics.add(Parameter(ParameterKey.ITEM_TYPE, label))
            }
            itemTypeDescription?.run {
                // take(100) cuts the description to at most 100 characters, and shorter strings
                // pass unchanged.
                analytics.add(Parameter(ParameterKey.ITEM_DESC, take(100)))
            }
            notes?.run {
                // Newlines become commas so the note goes out on one line. The 100-character limit
                // is checked after this replacement, so the original note may differ in length.
                val notesWithParenthesis = replace("\n", ",")
                if (notesWithParenthesis.length <= 100) {
                    analytics.add(Parameter(ParameterKey.NOTES, notesWithParenthesis))
                } else {
                    // Long notes are split over two parameters of up to 100 characters each
                    analytics.add(
                        Parameter(
                            ParameterKey.NOTES,
                            notesWithParenthesis.substring(0, 100)
                        )
                    )
                    // Example: a 250-character note sends characters 0–99 as NOTES and 100–199 as
                    // NOTES_2, and drops the rest.
                    analytics.add(
                        Parameter(
                            ParameterKey.NOTES_2,
                            notesWithParenthesis.substring(100, minOf(200, notesWithParenthesis.length))
                        )
                    )
                }
            }
            // These service-specific fields live on deliveryNotes and are read only when
            // deliveryNotes is present. Service types other than PABILI and PADALA add nothing
            // here.
            when (booking.serviceType) {
                ServiceType.PABILI -> {
                    resto?.run {
                        analytics.add(Parameter(ParameterKey.MERCHANT_DETAILS, this.take(100)))
                    }
                    amount?.run {
                        analytics.add(Parameter(ParameterKey.AMOUNT, this))
                    }
                    changeFor?.run {
                        analytics.add(Parameter(ParameterKey.CHANGE_FOR, this))
                    }
                }
                ServiceType.PADALA -> {
                    area?.run {
                        analytics.add(Parameter(ParameterKey.RECIPIENT_AREA, this.take(100)))
                    }
                }
                else -> {}
            }
        }
        // Passenger notes come from the booking itself, outside the deliveryNotes block. They are
        // sent whole, with no newline replacement and no 100-character cap.
        if (booking.serviceType == ServiceType.PASSENGER) {
            booking.notes?.run {
                analytics.add(Parameter(ParameterKey.NOTES, this))
            }
        }
        return analytics
    }
}
