/*
 * Shows a successful cash-out as a breakdown of available balance, amount taken and remaining
 * balance, with a button that forwards to the host's Listener. The host supplies presenter and
 * listener through the setters before resume. onResume binds the presenter, which calls
 * receiveCashOutDetails; onPause unbinds it; and onStop disposes it. Unlike the failed screen,
 * onStop notifies no listener.
 */
package com.brivivo.angkas.biker.cashout.successful

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivivo.angkas.biker.base.BaseFragment
import com.brivivo.angkas.biker.contracts.CashOutSuccessfulContract
import com.brivivo.angkas.biker.databinding.FragmentCashOutSuccessfulBinding
import com.brivivo.angkas.common.extensions.twoDecimalPlacesFormat

class CashOutSuccessfulFragment: BaseFragment<FragmentCashOutSuccessfulBinding>(), CashOutSuccessfulContract.View {
    private var presenter: CashOutSuccessfulContract.Presenter? = null
    private var listener: Listener? = null

    interface Listener {
        fun onViewTransactionsHistoryClick()
    }

    companion object {
        const val TAG = "CashOutSuccessfulFragment"
        fun newInstance() = CashOutSuccessfulFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return setViewBinding(FragmentCashOutSuccessfulBinding.inflate(inflater, container, false))
    }

    override fun bind() {
        binding?.buttonCashOutSuccessfulTransactionHistory?.setOnClickListener {
            listener?.onViewTransactionsHistoryClick()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter?.bindView(this)
    }

    override fun onPause() {
        super.onPause()
        // The successful presenter clears the stored transaction in unbindView, so this runs that
        // clearing each time the screen pauses.
        presenter?.unbindView()
    }

    override fun onStop() {
        super.onStop()
        presenter?.dispose()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setPresenter(presenter: CashOutSuccessfulContract.Presenter) {
        this.presenter = presenter
    }

    override fun receiveCashOutDetails(
        availableBalance: Double,
        cashOutAmount: Double,
        remainingBalance: Double
    ) {
        // Nothing is written when binding is null.
        binding?.layoutCashOutSuccessfulBreakdown?.let {
            it.textviewCashOutConfirmationBreakdownAvailableAmount.text = availableBalance.twoDecimalPlacesFormat()
            // A leading minus is added to the amount so that the three lines read as a subtraction
            // from available to remaining balance.
            it.textviewCashOutConfirmationBreakdownAmount.text = "-" + cashOutAmount.twoDecimalPlacesFormat()
            it.textviewCashOutConfirmationBreakdownRemainingAmount.text = remainingBalance.twoDecimalPlacesFormat()
        }
    }
}
