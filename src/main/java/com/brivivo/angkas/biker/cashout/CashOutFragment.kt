/*
 * A fragment that shows cash-out balances and a request form, and acts as the passive view for a
 * CashOutContract.Presenter injected through setPresenter. The presenter is attached in onResume,
 * detached in onPause and disposed in onStop, so its updates only land while the fragment is
 * resumed. Taps on the request button parse the typed amount and pass it to the presenter. The
 * presenter then calls back the receive, set and show methods, each of which writes into the
 * binding and does nothing when the binding is null. Listener forwards taps on the breakdown
 * button and the stop event to the host.
 */
package com.brivivo.angkas.biker.cashout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.base.BaseFragment
import com.brivivo.angkas.biker.contracts.CashOutContract
import com.brivivo.angkas.biker.databinding.FragmentCashOutBinding
import com.brivivo.angkas.biker.extensions.gone
import com.brivivo.angkas.biker.extensions.isVisibleElseGone
import com.brivivo.angkas.biker.extensions.visible
import com.brivivo.angkas.common.extensions.isVisibleElseInvisible
import com.brivivo.angkas.common.extensions.twoDecimalPlacesFormat

class CashOutFragment : BaseFragment<FragmentCashOutBinding>(), CashOutContract.View {

    companion object {

        const val TAG = "CashOutFragment"

        fun newInstance(): CashOutFragment {
            return CashOutFragment()
        }
    }

    /**
     * The host sets both fields through the setters. While a field is null, every call on it is
     * skipped silently, so the presenter must be set before onResume or no data loads.
     */
    private var listener: Listener? = null
    private var presenter: CashOutContract.Presenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentCashOutBinding.inflate(inflater, container, false)

        return setViewBinding(binding)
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
        // Disposal happens after the unbind in onPause, and the host's listener hears about the
        // stop last.
        presenter?.dispose()
        listener?.onStop()
    }

    override fun bind() {
        // Without a binding, no click handlers are attached.
        val binding = this.binding ?: return

        with(binding) {
            buttonCashOutViewPendingCashOutBreakdown.setOnClickListener {
                listener?.onCashOutBreakdownClick()
            }

            buttonCashOutRequest.setOnClickListener {
                // Text that is empty or does not parse becomes 0.0. For example, "150.5" gives
                // 150.5 but "1,000" gives 0.0, which the presenter rejects as too low.
                presenter?.submitCashOutRequest(
                    edittextCashOutCashOutValue.text?.toString()?.toDoubleOrNull() ?: 0.0
                )
            }
        }
    }

    override fun hideCashOutAmountError() {
        setCashOutAmountErrorVisibility(false)
    }

    override fun receiveCashOutAvailableBalance(balance: Double) {
        binding?.layoutCashOutBalance?.textviewCashOutAvailableAmount?.text =
            balance.twoDecimalPlacesFormat()
    }

    override fun receiveCashOutNextAvailableDate(date: String) {
        binding?.textviewCashOutNextAvailableDate?.let {
            // The label becomes visible here, and setCashOutAvailability(true) later hides it with
            // gone.
            it.text = getString(R.string.template_cash_out_next_available_date, date)
            it.visible()
        }
    }

    override fun receiveCashOutPendingBalance(balance: Double) {
        binding?.layoutCashOutBalance?.textviewCashOutPendingAmount?.text =
            balance.twoDecimalPlacesFormat()
    }

    /**
     * On false, the form container is toggled with the invisible variant, which keeps its space,
     * and the request button is disabled. The date label is then left for
     * receiveCashOutNextAvailableDate to fill and show.
     */
    override fun setCashOutAvailability(isAvailable: Boolean) {
        binding?.run {
            if (isAvailable) {
                textviewCashOutNextAvailableDate.gone()
            }
            layoutCashOutCashOutContainer.isVisibleElseInvisible(isAvailable)
            buttonCashOutRequest.isEnabled = isAvailable
        }
    }

    override fun showCashOutAmountInsufficientBalanceError() {
        setCashOutAmountErrorVisibility(true, R.string.error_label_cash_out_value_insufficient_balance)
    }

    override fun showCashOutAmountLowError() {
        setCashOutAmountErrorVisibility(true, R.string.error_label_cash_out_value_low)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setPresenter(presenter: CashOutContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Both error messages share one TextView, so showing one replaces the other. A null errorId
     * clears the text while hiding.
     */
    private fun setCashOutAmountErrorVisibility(
        isVisible: Boolean,
        @StringRes errorId: Int? = null
    ) {
        binding?.run {
            with(textviewCashOutValueError) {
                isVisibleElseGone(isVisible)
                text = if (errorId != null) getString(errorId) else null
            }
        }
    }

    interface Listener {

        fun onCashOutBreakdownClick()

        fun onStop()
    }
}
