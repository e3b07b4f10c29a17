/*
 * Shows the fare summary a biker sees at the end of a job and lets them swipe to finish it.
 * initActivity builds a cache data source from shared preferences and business rules, wraps it in
 * a repository and presenter, binds this view and asks for the breakdown. The presenter's answer
 * arrives in receiveFareBreakdown, which fills the passenger name, add-ons list, fare rows and
 * payment styling. Swiping, or dismissing the message dialog, calls presenter.requestExit, and
 * navigateToDashboard opens BookingActivity and finishes this screen. onDestroy unbinds and then
 * disposes the presenter.
 */
package com.brivivo.angkas.biker.farebreakdown

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.base.BaseActivity
import com.brivivo.angkas.biker.booking.BookingActivity
import com.brivivo.angkas.biker.contracts.FareBreakdownContract
import com.brivivo.angkas.biker.databinding.ActivityFareBreakdownBinding
import com.brivivo.angkas.biker.farebreakdown.addons.AddOnsAdapter
import com.brivivo.angkas.biker.models.BookingAddOn
import com.brivivo.angkas.biker.models.BookingFare
import com.brivivo.angkas.biker.models.OrderFare
import com.brivivo.angkas.biker.utils.BikerStatusUtil
import com.brivivo.angkas.biker.utils.CurrentBookingUtil
import com.brivivo.angkas.biker.widgets.SwipeButtonListener
import com.brivivo.angkas.common.base.BaseDialogFragment
import com.brivivo.angkas.common.base.BaseViewActivity
import com.brivivo.angkas.common.dialog.TextDialog
import com.brivivo.angkas.common.extensions.isVisibleElseGone
import com.brivivo.angkas.common.extensions.twoDecimalPlacesFormat
import com.brivivo.angkas.common.models.PaymentMethod
import com.brivivo.angkas.common.models.ServiceType

class FareBreakdownActivity : BaseActivity<ActivityFareBreakdownBinding>(), FareBreakdownContract.View {

    private lateinit var presenter: FareBreakdownContract.Presenter

    /**
     * Created on first use; the same instance is attached to the RecyclerView in bind and refilled
     * by setAddOns.
     */
    private val addOnsAdapter by lazy {
        AddOnsAdapter()
    }

    /**
     * The binding is set before the presenter is created, because receiveFareBreakdown and its
     * helpers read views through getBinding().
     */
    override fun initActivity() {
        // Bind view and setting it up
        val viewBinding = ActivityFareBreakdownBinding.inflate(layoutInflater)
        setViewBinding(viewBinding)

        // Initialize presenter
        val dataSource = FareBreakdownCacheImpl(
                BikerStatusUtil(BikerApp.sharedPreferences),
                BikerApp.businessRulesDataSource,
                CurrentBookingUtil(BikerApp.sharedPreferences)
        )
        val repository = FareBreakdownRepository(dataSource)
        presenter = FareBreakdownPresenter(repository)
        // The view is bound before the request is made, so the presenter has a view to answer
        // through.
        presenter.bindView(this)
        presenter.requestFareBreakdown()
    }

    override fun bind() {
        getBinding().apply {
            recyclerviewAddOns.let {
                it.layoutManager = LinearLayoutManager(this@FareBreakdownActivity)
                it.adapter = addOnsAdapter
            }

            // When swiped, complete job
            swipeButtonCompleteJob.setListener(object : SwipeButtonListener() {
                override fun onSwipePassed() {
                    presenter.requestExit()
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
        presenter.dispose()
    }

    /**
     * Interface Base
     * =============================================================================================
     */

    override fun navigateToDashboard() {
        playSound(R.raw.sound_booking_completed)

        val intent = Intent(this, BookingActivity::class.java)
        // The true flag tells BookingActivity that it was opened after a completed job, and
        // finish() removes this screen so Back does not return to it.
        intent.putExtra("extrasIsFromJobCompletion", true)
        startActivity(intent)
        finish()
    }

    /**
     * Interface FareBreakdownContract.View
     * =============================================================================================
     */

    override fun receiveFareBreakdown(fare: BookingFare, customerName: String, serviceType: ServiceType,  paymentMethod: PaymentMethod, orderFare: OrderFare?, isECash: Boolean) {
        getBinding().apply {
            // Passenger name
            textviewFareBreakdownPassengerName.text =
                    getString(R.string.template_fare_breakdown_passenger_name, customerName)

            // Add ons
            setAddOns(fare.bookingAddOns)

            // Gift
            val gift = fare.gift
            // A gift counts only when it is non-null and above zero. The gift views are only ever
            // made visible here, so with no gift they keep whatever visibility they already had.
            val hasGift = gift != null && gift > 0
            if (hasGift) {
                imageviewFareBreakdownGiftBox.visibility = View.VISIBLE
                textviewFareBreakdownGiftLabel.visibility = View.VISIBLE
                textviewFareBreakdownGiftAmount.apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.template_amount, fare.gift?.twoDecimalPlacesFormat())
                }
            }

            // Pabili Order Value
            val isPabiliOrderValue = serviceType == ServiceType.PABILI
            textviewFareBreakdownOrderValueLabel.isVisibleElseGone(isPabiliOrderValue)
            textviewFareBreakdownOrderValue.isVisibleElseGone(isPabiliOrderValue)

            // fareWithGift is a formatted string and is null when there is a gift but
            // finalFareWithGift is null. Example: PABILI, finalFare 50.0, orderAmount 120.0, no
            // gift gives the two-decimal form of 170.0.
            val fareWithGift = if (isPabiliOrderValue) {
                // amountToConfirm takes priority over orderAmount, and a missing orderFare adds
                // 0.0, which leaves the total equal to the fare alone.
                val orderAmount = orderFare?.amountToConfirm ?: orderFare?.orderAmount ?: 0.0

                // Pabili Order Value
                textviewFareBreakdownOrderValue.text = getString(R.string.template_amount, orderAmount.twoDecimalPlacesFormat())
                // For PABILI the basic-fare row is relabelled as the delivery fee, while the order
                // value gets its own row.
                textviewFareBreakdownBasicFareLabel.text = getString(R.string.text_label_delivery_fee_label)

                if (!hasGift) (fare.finalFare + orderAmount).twoDecimalPlacesFormat()
                else fare.finalFareWithGift?.let { (it + orderAmount).twoDecimalPlacesFormat() }
            } else {
                // Basic Fare
                textviewFareBreakdownBasicFareLabel.text = getString(R.string.text_label_basic_fare)
                if (!hasGift) fare.finalFare.twoDecimalPlacesFormat()
                else fare.finalFareWithGift?.twoDecimalPlacesFormat()
            }

            // This row shows basicFareMinusAddOns for every service type, because the add-ons are
            // listed separately in the RecyclerView.
            textviewFareBreakdownBasicFareAmount.text = getString(
                    R.string.template_amount,
                    fare.basicFareMinusAddOns.twoDecimalPlacesFormat()
            )

            // If there's a promo applied
            setPromoAmount(fare.promotion)

            // Display total amount
            textviewFareBreakdownTotalFare.text = if (paymentMethod == PaymentMethod.CARD) {
                // Card jobs show 0.00 as the fare to collect, while the total amount row below
                // still shows fareWithGift.
                0.0.twoDecimalPlacesFormat()
            } else {
                fareWithGift
            }
            textviewFareBreakdownTotalAmount.text = getString(R.string.template_amount, fareWithGift)

            // Payment method background
           val backgroundResourceId =  when(paymentMethod){
                // Cash gets a green background and card a light blue one; every other method falls
                // through to yellow.
                PaymentMethod.CASH -> {
                    R.drawable.shape_rounded_green_background
                }
                PaymentMethod.CARD -> {
                    R.drawable.shape_rounded_light_blue_background
                }
              else -> {
                  R.drawable.shape_rounded_yellow_background
              }
            }

            // Display label
            val labelResourceId = when {
                // isECash only takes effect together with CASH, so a CARD job flagged as e-cash
                // still gets the card label, and any other method falls back to the cash label.
                paymentMethod == PaymentMethod.CASH && isECash -> {
                    R.string.text_label_fare_breakdown_payment_type_ecash
                }
                paymentMethod == PaymentMethod.CASH && !isECash -> {
                    R.string.text_label_fare_breakdown_payment_type_cash
                }
                paymentMethod == PaymentMethod.CARD -> {
                    R.string.text_label_fare_breakdown_payment_type_card
                }
                else -> {
                    R.string.text_label_fare_breakdown_payment_type_cash
                }
            }

            // Display footer
            val footerResourceId = when {
                paymentMethod == PaymentMethod.CASH && isECash -> {
                    R.string.text_label_fare_breakdown_payement_type_ecash_footer
                }
                paymentMethod == PaymentMethod.CARD -> {
                    R.string.text_label_fare_breakdown_payment_type_card_footer
                }
                else -> {
                    null
                }
            }

            textviewFareBreakdownPaymentMethodDescription.text = getString(labelResourceId)
            layoutFareBreakdownPaymentMethodDetails.background = ContextCompat.getDrawable(this@FareBreakdownActivity, backgroundResourceId)
            textviewFareBreakdownFooter.text = footerResourceId?.let { getString(it) } ?: ""

            //Display payment method tag
            paymentMethod.iconResourceId?.let {
                // Both icons are set only when the method has an icon resource; otherwise they
                // keep their previous image.
                imageviewFareBreakdownPaymentMethodIcon.setImageResource(it)
                imageviewFareBreakdownPaymentMethod.setImageResource(it)
            }
            // The tag reads e-Cash whenever isECash is true, whatever the payment method is.
            textviewFareBreakdownPaymentMethod.text = if (isECash) "e-Cash" else paymentMethod.label
        }
    }


    override fun showDialog(message: String?) {
        // Only one dialog is shown at a time: a call made while one is open is ignored, and a null
        // or empty message shows nothing.
        if (textDialog == null) {
            if (!message.isNullOrEmpty()) {
                textDialog = TextDialog.newInstance(message).apply {
                    listener = object : BaseDialogFragment.Listener {
                        // Clearing the reference lets a later call show a new dialog; exiting
                        // afterwards follows the same path as the swipe.
                        override fun onDismiss() {
                            textDialog = null
                            presenter.requestExit()
                        }
                    }
                }
                textDialog?.show(supportFragmentManager, TextDialog.TAG)
            }
        }
    }

    /**
     * Common functions
     * =============================================================================================
     */

    private fun setPromoAmount(promoAmount: Double) {
        getBinding().apply {
            // A promo shows only when it is above zero; for example, 25.0 is shown as a minus sign
            // followed by the amount template. Label, amount and divider are toggled together, and
            // at zero or below the amount text is left unchanged but hidden.
            val hasPromoAmount = promoAmount > 0
            if (hasPromoAmount)
                textviewFareBreakdownPromoAmount.text =
                        "- ${getString(R.string.template_amount,
                                promoAmount.twoDecimalPlacesFormat())}"
            textviewFareBreakdownPromoLabel.isVisibleElseGone(hasPromoAmount)
            textviewFareBreakdownPromoAmount.isVisibleElseGone(hasPromoAmount)
            viewFareBreakdownPromoDivider.isVisibleElseGone(hasPromoAmount)
        }
    }

    private fun setAddOns(addOns: List<BookingAddOn>?) {
        val addOnsRecyclerView = getBinding().recyclerviewAddOns
        // A null list hides the RecyclerView and leaves the adapter's earlier items in place; an
        // empty list keeps the view visible with no rows.
        addOnsRecyclerView.isVisibleElseGone(addOns != null)

        addOns?.let {
            addOnsAdapter.setItems(it)
        }
    }

}
