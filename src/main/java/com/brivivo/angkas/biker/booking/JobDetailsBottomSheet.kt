/*
 * Drives a bottom sheet that shows a booking's service type, addresses, gift, fare breakdown and
 * notes, together with accept, ignore and collapse controls. The constructor wraps the binding's
 * root in a BottomSheetBehavior that starts hidden, and routes button taps to the Listener.
 * receiveBookingDetails fills every section. With isActiveJob false it shows the acceptance
 * controls and expands the sheet. receiveJobDetails calls it with isActiveJob true and then adds
 * the customer name. hide and clearJobDetails both end by hiding the sheet and blanking the timer
 * label through receiveBookingTimerDuration(0).
 */
package com.brivivo.angkas.biker.booking

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.PartialBookingJobDetailsBinding
import com.brivivo.angkas.biker.extensions.gone
import com.brivivo.angkas.biker.extensions.isVisible
import com.brivivo.angkas.biker.extensions.isVisibleElseGone
import com.brivivo.angkas.biker.extensions.visible
import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.models.JobDetails
import com.brivivo.angkas.common.extensions.clear
import com.brivivo.angkas.common.extensions.expand
import com.brivivo.angkas.common.extensions.hide
import com.brivivo.angkas.common.extensions.toSeconds
import com.brivivo.angkas.common.extensions.twoDecimalPlacesFormat
import com.brivivo.angkas.common.models.PaymentMethod
import com.brivivo.angkas.common.models.ServiceType

class JobDetailsBottomSheet(
    private val resources: Resources,
    private val binding: PartialBookingJobDetailsBinding,
    private val listener: Listener,
) {

    /**
     * The ignore button always reports isExplicit = true, so any other value has to come from
     * callers outside this class.
     */
    interface Listener {
        fun onJobAccept()
        fun onJobIgnore(isExplicit: Boolean)
        fun onError(message: String)
    }

    private val bottomSheetView = binding.root as ViewGroup
    /**
     * Skipping the collapsed state makes the sheet go straight between expanded and hidden, and it
     * stays hidden until booking details are received.
     */
    private val bottomSheetJobDetails = BottomSheetBehavior.from(bottomSheetView).also {
        it.skipCollapsed = true
        it.hide()
    }

    init {
        setupListeners()
    }

    private fun setupListeners() = binding.run {

        buttonAcceptJob.setOnClickListener {
            listener.onJobAccept()
        }

        // This goes through hide() rather than the behavior directly, so the timer label is also
        // hidden.
        imageviewButtonJobDetailsCollapse.setOnClickListener { hide() }

        imageviewButtonIgnoreJob.setOnClickListener {
            listener.onJobIgnore(isExplicit = true)
        }
    }

    /**
     * Passing isActiveJob = true hides the accept container and overlay, shows the collapse
     * button, and leaves the sheet's current state alone instead of expanding it.
     */
    fun receiveJobDetails(jobDetails: JobDetails, isECash: Boolean) = binding.run {

        receiveBookingDetails(
            bookingDetails = jobDetails.bookingDetails,
            isActiveJob = true,
            isECash = isECash
        )

        partialLocationDetails.locationDetailsViewPickUp.setCustomerName(
            name = jobDetails.customerDetails.displayName
        )
    }

    fun receiveBookingDetails(
        bookingDetails: BookingDetails,
        isActiveJob: Boolean = false,
        isECash: Boolean,
    ) = binding.run {

        // A null fare or a null gift counts as no gift. The gift is a whole number compared with 0
        // and only converted to Double when formatted.
        val hasGift = (bookingDetails.bookingFare?.gift ?: 0) > 0
        val textGift = bookingDetails.bookingFare?.gift?.toString()

        partialLocationDetails.run {

            textviewLocationDetailsServiceType.text =
                bookingDetails.serviceType.label

            // PABILI maps to the orange shape, PADALA to light green, and every other service type
            // to blue.
            layoutLocationDetailsServiceType.background =
                when (bookingDetails.serviceType) {
                    ServiceType.PABILI -> R.drawable.shape_rounded_orange_background
                    ServiceType.PADALA -> R.drawable.shape_rounded_light_green_background
                    else -> R.drawable.shape_rounded_blue_background
                }.let {
                    ResourcesCompat.getDrawable(resources, it, null)
                }

            textviewLocationDetailsServiceTypeBetaLabel.isVisibleElseGone(
                isVisible = bookingDetails.serviceType == ServiceType.PABILI
            )

            locationDetailsViewPickUp.setAddress(
                address = bookingDetails.pickupLocation?.address
            )

            locationDetailsViewDropOff.setAddress(
                address = bookingDetails.dropOffLocation?.address
            )

            // Only the gift branch touches the gift box image, so in the no-gift case that image
            // keeps whatever visibility it had before.
            if (hasGift) {

                imageviewLocationDetailsGiftBox.visibility = View.GONE
                textviewLocationDetailsGiftHeader.visibility = View.VISIBLE

                textviewLocationDetailsGiftHeaderValue.also { textView ->
                    textView.visibility = View.VISIBLE
                    textView.text = textView.resources.getString(
                        R.string.template_fare_with_currency,
                        textGift
                    )
                }

                // The gift card is outlined only while a gift is present, and its stroke is set to
                // 0 otherwise.
                cardviewLocationDetailsGift.strokeWidth =
                    resources.getDimension(R.dimen.stroke_default).toInt()
            } else {

                textviewLocationDetailsGiftHeader.visibility = View.GONE
                textviewLocationDetailsGiftHeaderValue.visibility = View.GONE
                cardviewLocationDetailsGift.strokeWidth = 0
            }
        }

        partialFareDetails.run {

            // A missing fare or promotion is treated as 0.0, which means no promotion.
            val hasPromotion =
                (bookingDetails.bookingFare?.promotion ?: 0.0) > 0.0

            bookingDetails.bookingFare?.also {
                // The headline total is the fare before the discount. For example, finalFare
                // 120.00 plus promotion 30.00 shows 150.00. When bookingFare is null, the previous
                // text is left in place.
                textviewTotalFare.text =
                    (it.finalFare + it.promotion).twoDecimalPlacesFormat()
            }

            // Cash shows the e-cash label when isECash is set. CARD gets its own label, and any
            // other method falls through to e-cash.
            val paymentTypeText = when {
                bookingDetails.paymentType == PaymentMethod.CASH && isECash ->
                    resources.getString(R.string.text_label_payment_type_ecash)

                bookingDetails.paymentType == PaymentMethod.CASH && !isECash ->
                    resources.getString(R.string.text_label_payment_type_cash)

                bookingDetails.paymentType == PaymentMethod.CARD ->
                    resources.getString(R.string.text_label_payment_type_card)

                else ->
                    resources.getString(R.string.text_label_payment_type_ecash)
            }

            textviewTotalFarePaymentTypeTag.text = paymentTypeText

            if (hasGift) {

                layoutTotalFareGift.visibility = View.VISIBLE

                textviewTotalFareGiftValue.text =
                    bookingDetails.bookingFare?.gift?.let {
                        it.toDouble().twoDecimalPlacesFormat()
                    }

                textviewTotalFareGiftFinalAmount.text =
                    bookingDetails.bookingFare?.finalFareWithGift?.let {
                        it.toDouble().twoDecimalPlacesFormat()
                    }

                // When a promotion is present, the promo breakdown below shows the final amount,
                // so the gift section's final row is hidden to avoid showing it twice.
                if (hasPromotion) {
                    viewTotalFareGiftDivider.visibility = View.GONE
                    textviewTotalFareGiftFinalLabel.visibility = View.GONE
                    textviewTotalFareGiftFinalAmount.visibility = View.GONE
                } else {
                    viewTotalFareGiftDivider.visibility = View.VISIBLE
                    textviewTotalFareGiftFinalLabel.visibility = View.VISIBLE
                    textviewTotalFareGiftFinalAmount.visibility = View.VISIBLE
                }
            } else {
                layoutTotalFareGift.visibility = View.GONE
            }

            partialTotalFarePromo.run {

                root.isVisibleElseGone(hasPromotion)
                // Only one payment label is visible at a time: the plain tag without a promotion,
                // or the breakdown tag set on the next line with one.
                textviewTotalFarePaymentTypeTag.isVisibleElseGone(hasPromotion.not())

                textviewTotalFarePaymentTypeBreakdownTag.text = paymentTypeText

                if (hasPromotion) {

                    textviewTotalFareLessAmount.text =
                        resources.getString(
                            R.string.template_fare_with_currency,
                            bookingDetails.bookingFare?.promotion?.let {
                                it.twoDecimalPlacesFormat()
                            }
                        )

                    // With a gift, the final amount is finalFareWithGift; otherwise it is
                    // finalFare. For example, promotion 30.00 and finalFare 120.00 show 30.00 as
                    // the amount taken off and 120.00 as the final amount.
                    if (hasGift) {
                        textviewTotalFareFinalAmount.text =
                            resources.getString(
                                R.string.template_fare_with_currency,
                                bookingDetails.bookingFare?.finalFareWithGift?.let {
                                    it.toDouble().twoDecimalPlacesFormat()
                                }
                            )
                    } else {
                        textviewTotalFareFinalAmount.text =
                            resources.getString(
                                R.string.template_fare_with_currency,
                                bookingDetails.bookingFare?.finalFare?.let {
                                    it.twoDecimalPlacesFormat()
                                }
                            )
                    }
                }
            }
        }

        partialCustomerNotes.run {

            // Blank notes hide the whole notes section.
            val notes =
                bookingDetails.getFinalNotes(resources, true)

            textviewCustomerNotes.text = notes
            root.isVisible(notes.isNotBlank())
        }

        // An active job shows only the collapse button. An offer shows the acceptance container
        // and the shadow overlay instead.
        imageviewButtonJobDetailsCollapse.isVisibleElseGone(isActiveJob)
        layoutAcceptanceContainer.isVisibleElseGone(isActiveJob.not())
        viewShadowOverlay.isVisibleElseGone(isActiveJob.not())

        // An offer shows no customer name, so a name left over from an earlier job is cleared
        // before the sheet is expanded.
        if (isActiveJob.not()) {
            partialLocationDetails.locationDetailsViewPickUp.setCustomerName(null)
            expand()
        }
    }

    /**
     * The label's text is set even when the duration is not positive, but it is only visible for a
     * duration greater than 0.
     */
    fun receiveBookingTimerDuration(duration: Long) {
        binding.textviewAcceptJobTimer.also {
            it.isVisibleElseGone(duration > 0)
        }.text = duration.toSeconds().toString()
    }

    fun expand() = bottomSheetJobDetails.expand()

    fun hide() {
        bottomSheetJobDetails.hide()
        receiveBookingTimerDuration(0L)
    }

    /**
     * This resets only the service type text, the customer name and the button states. Addresses,
     * fares and notes stay until the next receiveBookingDetails call overwrites them.
     */
    fun clearJobDetails() {
        binding.partialLocationDetails.run {
            textviewLocationDetailsServiceType.clear()
            locationDetailsViewPickUp.setCustomerName(null)
        }
        binding.imageviewButtonJobDetailsCollapse.gone()
        binding.imageviewButtonIgnoreJob.visible()
        hide()
    }
}
