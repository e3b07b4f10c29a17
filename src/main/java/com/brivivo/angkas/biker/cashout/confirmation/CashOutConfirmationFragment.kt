/*
 * Shows the cash-out confirmation screen and forwards the confirm button to its presenter. The
 * screen shows the amount being cashed out and a breakdown of the available, deducted and
 * remaining balance. The presenter is injected through setPresenter and follows the fragment
 * lifecycle: it is bound on resume, unbound on pause and disposed on stop. Until it is set, every
 * presenter call is skipped by the safe call.
 */
package com.brivivo.angkas.biker.cashout.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.base.BaseFragment
import com.brivivo.angkas.biker.contracts.CashOutConfirmationContract
import com.brivivo.angkas.biker.databinding.FragmentCashOutConfirmationBinding
import com.brivivo.angkas.common.extensions.twoDecimalPlacesFormat

class CashOutConfirmationFragment : BaseFragment<FragmentCashOutConfirmationBinding>(),
    CashOutConfirmationContract.View {

    companion object {
        const val TAG: String = "CashOutConfirmationFragment"

        fun newInstance(): CashOutConfirmationFragment {
            return CashOutConfirmationFragment()
        }
    }

    private var presenter: CashOutConfirmationContract.Presenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return setViewBinding(FragmentCashOutConfirmationBinding.inflate(inflater, container, false))
    }

    override fun bind() {
        binding?.run {
            buttonCashOutConfirmation.setOnClickListener {
                presenter?.submitCashOutConfirmation()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter?.bindView(this)
    }

    override fun onPause() {
        super.onPause()
        presenter?.unbindView()
    }

    override fun onStop() {
        super.onStop()
        // Disposal runs on stop, after onPause has already unbound the view, so subscriptions made
        // while bound end once the screen is no longer visible.
        presenter?.dispose()
    }

    fun setPresenter(presenter: CashOutConfirmationContract.Presenter) {
        this.presenter = presenter
    }

    override fun receiveCashOutDetails(availableBalance: Double, cashOutAmount: Double, remainingBalance: Double) {
        binding?.run {
            textviewCashOutConfirmationAmount.text = cashOutAmount.twoDecimalPlacesFormat()
            // The wallet name is a fixed literal passed into the string template.
            textviewCashOutConfirmationPost.text = getString(R.string.template_cash_out_confirmation_post, "Biker Wallet")

            layoutCashOutConfirmationBreakdown.run {
                textviewCashOutConfirmationBreakdownAvailableAmount.text = availableBalance.twoDecimalPlacesFormat()
                // The deducted line is prefixed with "- " so it reads as a subtraction between the
                // available and remaining lines.
                textviewCashOutConfirmationBreakdownAmount.text = "- ${cashOutAmount.twoDecimalPlacesFormat()}"
                textviewCashOutConfirmationBreakdownRemainingAmount.text = remainingBalance.twoDecimalPlacesFormat()
            }
        }
    }
}
