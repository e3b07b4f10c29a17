/*
 * Shows the card-payment-failure dialog for a booking, with wording chosen by service type and
 * amounts that show the fare, plus the order value for PABILI. newInstance packs the service type,
 * e-cash flag, base fare and optional order value into arguments, onCreate reads them back into
 * fields, and onCreateView inflates the layout and calls bind to fill the text and wire the
 * buttons. Each button reports its choice to the Listener and then dismisses, after which
 * onDismiss notifies the listener again, so a host sees the click callback followed by onDismiss.
 * The listener lives only in a field, so a recreated instance has none until setListener is called
 * again.
 */
package com.brivivo.angkas.biker.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.FragmentDialogCardPaymentFailedBinding
import com.brivivo.angkas.biker.extensions.isVisibleElseGone
import com.brivivo.angkas.common.extensions.twoDecimalPlacesFormat
import com.brivivo.angkas.common.models.ServiceType

class CardPaymentFailedDialog : DialogFragment(), DialogInterface.OnDismissListener {
    companion object {
        const val TAG = "DialogFragment.CardPaymentFailed"

        private const val KEY_BASE_FARE = "baseFare"
        private const val KEY_IS_ECASH_ENABLED = "isECashEnabled"
        private const val KEY_ORDER_VALUE = "orderValue"
        private const val KEY_SERVICE_TYPE = "serviceType"

        /**
         * A null orderValue is simply not put in the bundle, so onCreate's getDouble later reads
         * it as 0.0.
         */
        fun newInstance(serviceType: ServiceType, isECashEnabled: Boolean, baseFare: Double, orderValue: Double?): CardPaymentFailedDialog =
                CardPaymentFailedDialog().apply {
                    arguments = Bundle(0).apply {
                        putParcelable(KEY_SERVICE_TYPE, serviceType)
                        putBoolean(KEY_IS_ECASH_ENABLED, isECashEnabled)
                        putDouble(KEY_BASE_FARE, baseFare)
                        orderValue?.let { putDouble(KEY_ORDER_VALUE, it) }
                    }
                }
    }

    private var serviceType: ServiceType? = null
    private var isECashEnabled: Boolean? = null
    private var baseFare: Double? = null
    private var orderValue: Double? = null
    private var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments every field stays null, and bind's baseFare!! then throws, so
        // instances must come from newInstance.
        arguments?.let {
            baseFare = it.getDouble(KEY_BASE_FARE)
            isECashEnabled = it.getBoolean(KEY_IS_ECASH_ENABLED)
            orderValue = it.getDouble(KEY_ORDER_VALUE)
            serviceType = it.getParcelable(KEY_SERVICE_TYPE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDialogCardPaymentFailedBinding.inflate(inflater, container, false)
        // Turning off cancel on back press and on outside taps leaves the two buttons as the only
        // way to close the dialog.
        dialog?.run {
            isCancelable = false
            setCanceledOnTouchOutside(false)
        }
        bind(binding)
        return binding.root
    }

    /**
     * The description, the fee label and the accept button each pick a string by service type:
     * PADALA and PASSENGER have their own strings, PASSENGER also switches on the e-cash flag, and
     * any other type, including null, falls through to the order strings.
     */
    fun bind(binding: FragmentDialogCardPaymentFailedBinding?) {
        binding?.apply {
            textviewCardPaymentFailedDescription.text = getString(
                when (serviceType) {
                    ServiceType.PADALA -> R.string.card_payment_failed_delivery_description
                    ServiceType.PASSENGER -> if (isECashEnabled == true) {
                        R.string.card_payment_failed_passenger_description_ecash
                    } else {
                        R.string.card_payment_failed_passenger_description
                    }
                    else -> R.string.card_payment_failed_order_description
                }
            )

            textviewCardPaymentFailedDeliveryFeeLabel.text = getString(
                when (serviceType) {
                    ServiceType.PADALA -> R.string.text_label_delivery_fee_label
                    ServiceType.PASSENGER -> R.string.text_label_rider_fare_label
                    else -> R.string.text_label_order_value_label
                }
            )

            // Only PABILI passes true to isVisibleElseGone for the order-value label and amount.
            val isPabili = serviceType == ServiceType.PABILI
            textviewCardPaymentFailedOrderValueLabel.isVisibleElseGone(isPabili)
            textviewCardPaymentFailedOrderValue.isVisibleElseGone(isPabili)

            // For PABILI the total adds the order value to the fare, e.g. baseFare 50.0 and
            // orderValue 120.5 give 170.5; for every other type the total equals baseFare.
            val total = if (isPabili) {
                val orderValue = orderValue ?: 0.0
                textviewCardPaymentFailedOrderValue.text = getString(R.string.template_amount, orderValue.twoDecimalPlacesFormat())
                baseFare!! + orderValue
            } else {
                baseFare!!
            }

            // The fee row always shows baseFare, so for non-PABILI types the fee and total rows
            // show the same amount.
            textviewCardPaymentFailedDeliveryFeeValue.text = getString(R.string.template_amount, baseFare!!.twoDecimalPlacesFormat())
            textviewCardPaymentFailedTotalValue.text = getString(R.string.template_amount, total.twoDecimalPlacesFormat())

            buttonCardPaymentFailedAcceptCash.text = getString(
                when (serviceType) {
                    ServiceType.PADALA -> R.string.card_payment_failed_delivery_accept_cash
                    ServiceType.PASSENGER -> if (isECashEnabled == true) {
                        R.string.card_payment_failed_passenger_accept_ecash
                    } else {
                        R.string.card_payment_failed_passenger_accept_cash
                    }
                    else -> R.string.card_payment_failed_order_accept_cash
                }
            )

            // The listener callback runs before dismiss, so the host acts on the choice before its
            // onDismiss arrives.
            buttonCardPaymentFailedAcceptCash.setOnClickListener {
                listener?.onAcceptCashClick()
                dismiss()
            }

            buttonCardPaymentFailedCancelBooking.setOnClickListener {
                listener?.onCancelBookingClick()
                dismiss()
            }
        }
    }

    /**
     * Runs for either button as well as for any other dismissal, so onDismiss alone cannot tell
     * which choice was made.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onDismiss()
        fun onAcceptCashClick()
        fun onCancelBookingClick()
    }
}
