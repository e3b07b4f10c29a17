/*
 * Shows a breakdown of the amounts behind the cash-out minimum balance. newInstance stores a
 * CashOutMinimumBalance parcelable in the arguments, onCreate reads it back, onCreateView inflates
 * the layout and hands it to setViewBinding from BaseDialogFragment, and bind writes the total,
 * minimum balance, installment deduction and fraud clawback into their text views through
 * template_amount and twoDecimalPlacesFormat.
 */
package com.brivivo.angkas.biker.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.FragmentDialogWalletBalanceInfoBinding
import com.brivivo.angkas.biker.models.CashOutMinimumBalance
import com.brivivo.angkas.common.base.BaseDialogFragment
import com.brivivo.angkas.common.extensions.twoDecimalPlacesFormat

class CashOutMinimumBalanceInfoDialog : BaseDialogFragment<FragmentDialogWalletBalanceInfoBinding>(), DialogInterface.OnDismissListener {

    /**
     * Stays null when the dialog has no arguments, which makes bind leave every amount view
     * untouched.
     */
    private var cashOutMinimumBalance: CashOutMinimumBalance? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            cashOutMinimumBalance = it.getParcelable(KEY_MINIMUM_CASH_OUT_BALANCE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDialogWalletBalanceInfoBinding.inflate(inflater, container, false)
        return setViewBinding(binding)
    }

    override fun bind() {
        // Both the binding and the balance must be non-null; if either is missing, bind sets no
        // text and raises nothing.
        binding?.let { binding ->
            cashOutMinimumBalance?.let { minimumBalance ->
                binding.textviewWalletBalanceInfoTotal.text = getString(R.string.template_amount, minimumBalance.total.twoDecimalPlacesFormat())
                binding.textviewWalletBalanceInfoMinimumBalanceAmount.text = getString(R.string.template_amount, minimumBalance.minimumBalance.twoDecimalPlacesFormat())
                binding.textviewWalletBalanceInfoInstallmentDeductionAmount.text = getString(R.string.template_amount, minimumBalance.installmentDeduction.twoDecimalPlacesFormat())
                binding.textviewWalletBalanceInfoFraudClawbackAmount.text = getString(R.string.template_amount, minimumBalance.fraudClawback.twoDecimalPlacesFormat())
            }
        }
    }

    companion object {
        const val TAG = "DialogFragment.CashOutMinimumBalanceInfoDialog"

        private const val KEY_MINIMUM_CASH_OUT_BALANCE = "minimumCashOutBalance"

        /**
         * The balance travels as a parcelable argument, so onCreate reads it back if the fragment
         * is recreated.
         */
        fun newInstance(balance: CashOutMinimumBalance) = CashOutMinimumBalanceInfoDialog().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_MINIMUM_CASH_OUT_BALANCE, balance)
            }
        }
    }
}
