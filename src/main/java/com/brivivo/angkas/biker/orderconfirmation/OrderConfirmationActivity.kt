/*
 * Screen where the biker confirms a job's order value, sees the delivery fee and the running
 * total, or cancels the job. The activity acts as a passive view. initActivity binds it to an
 * OrderConfirmationPresenter built on the app-wide data source and requests the fare. User actions
 * are forwarded to the presenter, and the presenter drives the show and receive methods. Each
 * dialog is held in a nullable field that is set while the dialog is shown and cleared in its
 * onDismiss, so a repeated request while it is open is ignored.
 */
package com.brivivo.angkas.biker.orderconfirmation

import android.text.Editable
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.base.BaseActivity
import com.brivivo.angkas.biker.contracts.OrderConfirmationContract
import com.brivivo.angkas.biker.databinding.ActivityOrderConfirmationBinding
import com.brivivo.angkas.biker.dialog.CancelJobDialog
import com.brivivo.angkas.biker.dialog.CardPaymentFailedDialog
import com.brivivo.angkas.biker.models.CancelReason
import com.brivivo.angkas.biker.models.OrderFare
import com.brivivo.angkas.common.dialog.ErrorDialog
import com.brivivo.angkas.common.dialog.NegativeConfirmationDialog
import com.brivivo.angkas.common.extensions.numericOnly
import com.brivivo.angkas.common.extensions.twoDecimalPlacesFormat
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.ServiceType
import com.brivivo.angkas.common.widgets.EmptyTextWatcher

class OrderConfirmationActivity : BaseActivity<ActivityOrderConfirmationBinding>(),
    OrderConfirmationContract.View {

    /**
     * Assigned in initActivity. The listeners and onDestroy rely on it, so they must not run
     * before initActivity.
     */
    private lateinit var presenter: OrderConfirmationContract.Presenter
    /**
     * Non-null only while the dialog is showing. The cancel-reasons and card-payment fields below
     * follow the same rule.
     */
    private var confirmCancelDialog: NegativeConfirmationDialog? = null
    private var cancelJobDialog: CancelJobDialog? = null
    private var cardPaymentFailedDialog: CardPaymentFailedDialog? = null

    override fun initActivity() {
        val binding = ActivityOrderConfirmationBinding.inflate(layoutInflater)
        setViewBinding(binding)

        val dataSource = BikerApp.orderConfirmationDataSource
        presenter = OrderConfirmationPresenter(dataSource)
        // The view is bound before the fare is requested, so a result delivered back through
        // receiveOrderFare has a view to reach.
        presenter.bindView(this)

        presenter.requestOrderFare()
    }

    override fun bind() {
        with(getBinding()) {
            edittextOrderConfirmationOrderValue.addTextChangedListener(object :
                EmptyTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    // Null or blank text counts as 0, and any value of 0 or less disables the send
                    // button. For example, "250" enables it and "" disables it.
                    val orderValue = if (s == null || s.isBlank()) 0 else s.toString().toInt()
                    buttonOrderConfirmationSendConfirmation.apply {
                        isClickable = orderValue > 0
                        isEnabled = orderValue > 0
                    }

                    // The total is recomputed only after a delivery fee has been displayed. The
                    // fee is read back from its own label through numericOnly. For example, with
                    // an order of 250 and a fee of 49.0, the total is 299.0, shown with two
                    // decimals through the amount template.
                    if (!textviewOrderConfirmationDeliveryFeeValue.text.isBlank()) {
                        val deliveryFee =
                            textviewOrderConfirmationDeliveryFeeValue.text.toString()
                                .numericOnly()
                                .toDouble()
                        val totalOrderFare = orderValue + deliveryFee
                        textviewOrderConfirmationTotalValue.text = getString(
                            R.string.template_amount,
                            totalOrderFare.twoDecimalPlacesFormat()
                        )
                    }
                }
            })

            imageviewOrderConfirmationNavigateBack.setOnClickListener { presenter.requestNavigateBack() }
            buttonOrderConfirmationCancelOrder.setOnClickListener { presenter.requestOrderCancellation() }

            buttonOrderConfirmationSendConfirmation.setOnClickListener {
                // Uses the same blank-as-zero rule as the text watcher, so the value sent matches
                // what enabled the button.
                val orderAmount = if (edittextOrderConfirmationOrderValue.text.isBlank()) {
                    0
                } else {
                    edittextOrderConfirmationOrderValue.text.toString().toInt()
                }
                presenter.submitOrderConfirmation(orderAmount)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    override fun navigateBack() {
        finish()
    }

    override fun receiveOrderFare(orderFare: OrderFare) {
        with(getBinding()) {
            // The amount is truncated to an Int for the edit field, so 250.75 is shown as 250.
            // setText fires the watcher before the fee label below is filled, which means the
            // watcher skips the total on this first pass.
            edittextOrderConfirmationOrderValue.setText(orderFare.orderAmount.toInt().toString())
            textviewOrderConfirmationDeliveryFeeValue.text = getString(
                R.string.template_amount,
                orderFare.deliveryFee.twoDecimalPlacesFormat()
            )
            // The total is therefore set explicitly here, using the same truncated amount. For
            // example, 250.75 with a fee of 49.5 gives 250 + 49.5 = 299.5.
            textviewOrderConfirmationTotalValue.text = getString(
                R.string.template_amount,
                (orderFare.orderAmount.toInt() + orderFare.deliveryFee).twoDecimalPlacesFormat()
            )
        }
    }

    override fun showAmountConfirmationRestriction() {
        showDialog("You can only submit an amount confirmation once")
    }

    override fun showCancellationConfirmationDialog() {
        // A second request while the confirmation is open is dropped, so only one instance is ever
        // stacked.
        if (confirmCancelDialog != null) {
            return
        }

        val title = getString(R.string.cancel_job_title)
        val message = getString(R.string.cancel_job_description)
        val btnNegative = getString(R.string.cancel_job_back)
        val btnPositive = getString(R.string.cancel_job_confirm)
        val iconResourceId = R.drawable.ic_okay_to_cancel
        confirmCancelDialog = NegativeConfirmationDialog
            .newInstance(title, message, btnNegative, btnPositive, iconResourceId)
            .apply {
                setListener(object : NegativeConfirmationDialog.Listener {
                    override fun onPositiveButtonClick() = Unit

                    // The negative-button callback is the one that continues cancellation, by
                    // asking the presenter for the cancel reasons. The positive callback does
                    // nothing.
                    override fun onNegativeButtonClick() {
                        presenter.requestCancelReasons()
                    }

                    override fun onDismiss() {
                        // Clearing the field on dismiss allows the dialog to be shown again later.
                        confirmCancelDialog = null
                    }
                })

                show(supportFragmentManager, "DialogFragment.NegativeConfirmationDialog")
            }
    }

    override fun showCancelReasonsDialog(reasons: List<CancelReason>) {
        if (cancelJobDialog != null) {
            return
        }

        cancelJobDialog = CancelJobDialog.newInstance(reasons).apply {
            setListener(object : CancelJobDialog.Listener {
                // The chosen reason and the optional note, possibly null, are handed to the
                // presenter unchanged.
                override fun onConfirm(reason: CancelReason, note: String?) {
                    presenter.submitCancelBookingRequest(reason, note)
                }

                override fun onDismiss() {
                    cancelJobDialog = null
                }
            })

            show(supportFragmentManager, "DialogFragment.CancelJob")
        }
    }

    override fun showCardPaymentFailedDialog(
        serviceType: ServiceType,
        isECashEnabled: Boolean,
        baseFare: Double,
        orderValue: Double?
    ) {
        if (cardPaymentFailedDialog != null) {
            return
        }

        cardPaymentFailedDialog = CardPaymentFailedDialog.newInstance(
            serviceType,
            isECashEnabled,
            baseFare,
            orderValue
        ).apply {
            setListener(object : CardPaymentFailedDialog.Listener {
                override fun onCancelBookingClick() {
                    // Makes the same presenter request as the cancel-order button.
                    presenter.requestOrderCancellation()
                }

                override fun onAcceptCashClick() {
                    // Tells the presenter that the biker has seen the failed card payment and will
                    // take cash.
                    presenter.submitCardPaymentStatusSeenConfirmation()
                }

                override fun onDismiss() {
                    cardPaymentFailedDialog = null
                }
            })

            show(
                supportFragmentManager,
                "DialogFragment.CardPaymentFailed"
            )
        }
    }

    override fun showTransactionLimitReached(amount: Double) {
        return super.showDialog(
            getString(
                R.string.error_template_order_confirmation_transaction_limit_reached,
                amount.twoDecimalPlacesFormat()
            )
        )
    }

    override fun showError(error: Error) {
        // errorDialog and errorPresenter belong to the base activity. The same single-instance
        // guard applies here.
        if (errorDialog != null) {
            return
        }
        errorDialog = ErrorDialog.newInstance(error).apply {
            // On dismiss, the field is cleared and a report is sent with the user's text and the
            // error's fields. The screen then closes, so every error shown here ends this
            // activity.
            setOnDismissListener { userInput: String? ->
                errorDialog = null
                errorPresenter.submitReport(
                    userInput,
                    error.code,
                    error.label,
                    error.errorMessage,
                    error.cfName,
                    error.cfParameters
                )
                navigateBack()
            }
            show(supportFragmentManager, "DialogFragment.ErrorDialog")
        }
    }
}
