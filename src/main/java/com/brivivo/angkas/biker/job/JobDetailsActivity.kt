/*
 * Presents an incoming job offer and passes the biker's accept or ignore choice to a
 * JobDetailsContract presenter built from BikerApp.jobDetailsDataSource. The presenter is bound
 * and asked for job details on every start, unbound on stop and disposed on destroy, and it
 * answers through receiveJobDetails, receiveBookingTimerDuration, showError and the navigate
 * methods. receiveJobDetails fills the fare, gift, promo and notes views, stores hasGift and
 * giftValue for navigateToBooking to read later, then confirms receipt. Ignoring, from the back
 * button or the ignore icon, goes through one IgnoreJobDialog held in ignoreJobDialog, which the
 * booking timer keeps updated and dismisses once the duration is no longer positive.
 */
package com.brivivo.angkas.biker.job

import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.base.BaseActivity
import com.brivivo.angkas.biker.booking.BookingActivity
import com.brivivo.angkas.biker.contracts.JobDetailsContract
import com.brivivo.angkas.biker.databinding.ActivityJobDetailsBinding
import com.brivivo.angkas.biker.dialog.IgnoreJobDialog
import com.brivivo.angkas.biker.extensions.isGreaterThan
import com.brivivo.angkas.biker.gifting.GiftingActivity
import com.brivivo.angkas.biker.lockout.LockoutActivity
import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.models.InvokerType
import com.brivivo.angkas.biker.status.StatusService
import com.brivivo.angkas.common.dialog.ErrorDialog
import com.brivivo.angkas.common.extensions.asNewTask
import com.brivivo.angkas.common.extensions.isVisibleElseGone
import com.brivivo.angkas.common.extensions.toSeconds
import com.brivivo.angkas.common.extensions.twoDecimalPlacesFormat
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.PaymentMethod
import com.brivivo.angkas.common.models.ServiceType
import com.brivivo.angkas.common.utils.SoundUtil

class JobDetailsActivity : BaseActivity<ActivityJobDetailsBinding>(), JobDetailsContract.View {

    /**
     * Assigned in initActivity; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: JobDetailsContract.Presenter

    /**
     * Non-null only while the ignore dialog is up; it blocks a second dialog and lets the timer
     * reach it, and the dialog's onDismiss callback clears it.
     */
    private var ignoreJobDialog: IgnoreJobDialog? = null
    /**
     * Both set by receiveJobDetails and read by navigateToBooking to choose between the gifting
     * and booking screens.
     */
    private var hasGift = false
    private var giftValue: Int? = null

    override fun initActivity() {
        setViewBinding(ActivityJobDetailsBinding.inflate(layoutInflater))

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        overridePendingTransition(
            R.anim.anim_slide_bottom_up,
            R.anim.anim_slide_top_down
        )

        // One presenter per activity instance, living until onDestroy disposes it.
        presenter = JobDetailsPresenter(BikerApp.jobDetailsDataSource)
    }

    override fun bind() {
        binding.apply {
            imageviewButtonIgnoreJob.setOnClickListener {
                // The alert sound is stopped before the confirmation dialog appears.
                SoundUtil.stop()
                showIgnoreJobConfirmationDialog()

            }
            buttonAcceptJob.setOnClickListener {
                SoundUtil.stop()
                // Location updates are requested before acceptance is submitted; ACCEPT_PAGE marks
                // the accept as coming from this screen, while the dialog's accept sends
                // IGNORE_PAGE.
                presenter.requestCurrentLocationUpdates()

                presenter.submitBookingAcceptance(InvokerType.ACCEPT_PAGE.id)
            }
        }
    }

    override fun onStart() {
        // Each start binds the view again and requests job details afresh. onStop unbinds, so the
        // view stays unbound from stop until the next start.
        super.onStart()
        presenter.apply {
            bindView(this@JobDetailsActivity)
            requestJobDetails()
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.unbindView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dispose happens once, at destroy, after onStop has already unbound the view.
        presenter.dispose()
    }

    override fun onBackPressed() {
        // super is not called, so back never closes the screen directly; the biker must accept or
        // ignore through the dialog.
        showIgnoreJobConfirmationDialog()
    }

    /**
     * Plays the paired sound, then opens the next screen as a new task and finishes. With a gift,
     * for example 20, GiftingActivity receives "20" under KEY_GIFT_VALUE; otherwise
     * BookingActivity opens.
     */
    override fun navigateToBooking() {
        playSound(
            R.raw.sound_booking_paired,
            true
        )
        if (hasGift) {
            startActivity(Intent(this@JobDetailsActivity, GiftingActivity::class.java)
                .putExtra(KEY_GIFT_VALUE, "$giftValue").asNewTask())
        } else {
            startActivity(Intent(this@JobDetailsActivity, BookingActivity::class.java).asNewTask())
        }
        finish()
    }

    override fun navigateToExit() {
        startActivity(Intent(this@JobDetailsActivity, BookingActivity::class.java).asNewTask())
        finish()
    }

    override fun navigateToLockout() {
        startActivity(Intent(this@JobDetailsActivity, LockoutActivity::class.java).asNewTask())
        // Lockout also stops StatusService, unlike the other exits.
        stopService(Intent(applicationContext, StatusService::class.java))
        finish()
    }

    override fun receiveBookingTimerDuration(duration: Long) {
        // The countdown text and the dialog's timer follow a positive duration; at zero or below
        // the text is hidden and any open ignore dialog is dismissed.
        val isTimerShown = duration > 0
        binding.textviewAcceptJobTimer.isVisibleElseGone(isTimerShown)
        when {
            isTimerShown -> {
                binding.textviewAcceptJobTimer.text = duration.toSeconds().toString()
                ignoreJobDialog?.setCancelTimerDuration(duration)
            }
            else -> ignoreJobDialog?.dismissAllowingStateLoss()
        }
    }

    override fun receiveJobDetails(bookingDetails: BookingDetails, isECash: Boolean) {
        // CARD gives the card label; CASH gives ecash when isECash is true and cash otherwise; any
        // other payment method falls back to the ecash label.
        val labelRes = when {
            bookingDetails.paymentType == PaymentMethod.CARD -> R.string.text_label_payment_type_card
            bookingDetails.paymentType == PaymentMethod.CASH && isECash -> R.string.text_label_payment_type_ecash
            bookingDetails.paymentType == PaymentMethod.CASH && !isECash -> R.string.text_label_payment_type_cash
            else -> R.string.text_label_payment_type_ecash
        }
        val paymentTypeTag = getString(labelRes)
        // hasPromo needs a non-null fare whose promotion passes isGreaterThan(0).
        val hasPromo = bookingDetails.bookingFare != null && bookingDetails.bookingFare!!.promotion
            .isGreaterThan(0)
        // A null or zero gift leaves hasGift false, but giftValue still stores the raw gift.
        hasGift = bookingDetails.bookingFare != null && bookingDetails.bookingFare!!.gift != null && bookingDetails.bookingFare!!.gift!! > 0
        giftValue = bookingDetails.bookingFare?.gift
        binding.apply {
            // PADALA gets a green background, PABILI orange, all other types blue; only PABILI
            // shows the beta label.
            val serviceTypeDrawableId = when (bookingDetails.serviceType) {
                ServiceType.PADALA -> R.drawable.shape_rounded_light_green_background
                ServiceType.PABILI -> R.drawable.shape_rounded_orange_background
                else -> R.drawable.shape_rounded_blue_background
            }
            partialLocationDetails.apply {
                textviewLocationDetailsServiceType.text = bookingDetails.serviceType.label
                layoutLocationDetailsServiceType.background = ContextCompat.getDrawable(
                    this@JobDetailsActivity,
                    serviceTypeDrawableId
                )
                textviewLocationDetailsServiceTypeBetaLabel.isVisibleElseGone(bookingDetails.serviceType == ServiceType.PABILI)
                locationDetailsViewPickUp.setAddress(bookingDetails.pickupLocation?.address)
                locationDetailsViewDropOff.setAddress(bookingDetails.dropOffLocation?.address)

                // With a gift, the box icon and header are shown, the header value stays hidden,
                // and the card gets the default stroke width.
                if (hasGift) {
                    imageviewLocationDetailsGiftBox.visibility = View.VISIBLE
                    textviewLocationDetailsGiftHeader.visibility = View.VISIBLE
                    textviewLocationDetailsGiftHeaderValue.visibility = View.GONE
                    cardviewLocationDetailsGift.strokeWidth =
                        resources.getDimension(R.dimen.stroke_default)
                            .toInt()
                }
            }
            partialFareDetails.apply {
                textviewTotalFare.text = bookingDetails.bookingFare?.basicFare?.twoDecimalPlacesFormat()
                textviewTotalFarePaymentTypeTag.text = paymentTypeTag
                // With a promo, the payment tag moves from the total row into the promo breakdown
                // set below.
                textviewTotalFarePaymentTypeTag.isVisibleElseGone(!hasPromo)
                if (hasGift) {
                    layoutTotalFareGift.visibility = View.VISIBLE
                    textviewTotalFareGiftValue.text = bookingDetails.bookingFare?.gift?.twoDecimalPlacesFormat()
                    textviewTotalFareGiftFinalAmount.text = bookingDetails.bookingFare?.finalFareWithGift?.twoDecimalPlacesFormat()
                    // With both a gift and a promo, the gift block's final row is hidden because
                    // the promo block shows the final amount, taken from finalFareWithGift.
                    if (hasPromo) {
                        viewTotalFareGiftDivider.visibility = View.GONE
                        textviewTotalFareGiftFinalLabel.visibility = View.GONE
                        textviewTotalFareGiftFinalAmount.visibility = View.GONE
                    }
                }
                partialTotalFarePromo.apply {
                    textviewTotalFarePaymentTypeBreakdownTag.text = paymentTypeTag
                    root.isVisibleElseGone(hasPromo)
                    if (hasPromo) {
                        // bookingFare!! cannot throw here because hasPromo is only true when the
                        // fare is non-null.
                        textviewTotalFareLessAmount.text = getString(
                            R.string.template_fare_with_currency,
                            bookingDetails.bookingFare!!.promotion.twoDecimalPlacesFormat()
                        )
                        // The final amount uses finalFareWithGift when there is a gift and
                        // finalFare otherwise.
                        if (hasGift) {
                            textviewTotalFareFinalAmount.text = getString(
                                R.string.template_fare_with_currency,
                                bookingDetails.bookingFare!!.finalFareWithGift?.twoDecimalPlacesFormat()
                            )
                        } else
                            textviewTotalFareFinalAmount.text = getString(
                                R.string.template_fare_with_currency,
                                bookingDetails.bookingFare!!.finalFare.twoDecimalPlacesFormat()
                            )
                    }
                }

            }
            // The notes section is hidden when the combined notes are blank.
            val finalNotes = bookingDetails.getFinalNotes(resources, true)

            partialCustomerNotes.apply {
                textviewCustomerNotes.text = finalNotes
                root.isVisibleElseGone(finalNotes.isNotBlank())
            }
        }

        // Sound and vibration come only after every view is filled, and receipt is confirmed to
        // the presenter last.
        playSound(
            R.raw.sound_booking_incoming_option_1,
            true
        )
        vibrateDevice()

        presenter.submitBookingReceivedConfirmation()

    }

    override fun showError(error: Error) {
        // Only one error dialog is shown at a time; a later error is dropped while one is open.
        if (errorDialog != null) return

        errorDialog = ErrorDialog.newInstance(error).apply {
            // On dismiss, the slot is cleared, the error's code, label, message, cfName and
            // parameters are reported, and the screen exits to BookingActivity.
            setOnDismissListener {
                errorDialog = null
                errorPresenter.submitReport(
                    it,
                    error.code,
                    error.label,
                    error.errorMessage,
                    error.cfName,
                    error.cfParameters
                )
                navigateToExit()
            }
            setOnContactClickListener { navigateToSupport() }
        }

        errorDialog?.show(
            supportFragmentManager,
            "DialogFragment.ErrorDialog"
        )

    }

    private fun showIgnoreJobConfirmationDialog() {
        // Guard against stacking dialogs from repeated taps or back presses.
        if (ignoreJobDialog != null) return

        ignoreJobDialog = IgnoreJobDialog.newInstance().apply {
            setListener(object : IgnoreJobDialog.Listener {
                override fun onAcceptJob() {
                    presenter.submitBookingAcceptance(InvokerType.IGNORE_PAGE.id)
                }

                override fun onIgnoreJob() {
                    presenter.submitBookingIgnoreRequest()
                }

                override fun onDismiss() {
                    // Clearing the field lets the next ignore tap or back press show a new dialog.
                    ignoreJobDialog = null
                }
            })
        }

        ignoreJobDialog?.show(
            supportFragmentManager,
            "DialogFragment.IgnoreJobDialog"
        )
    }

    companion object {
        /**
         * Extra key under which navigateToBooking passes the gift value as a string.
         */
        const val KEY_GIFT_VALUE = "key_gift_value"
    }
}
