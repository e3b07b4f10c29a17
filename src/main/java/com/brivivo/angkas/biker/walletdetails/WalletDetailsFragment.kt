/*
 * Shows wallet balances and cash-out controls as the view of a WalletDetailsContract presenter,
 * and forwards button taps to a host Listener. The presenter and listener arrive through setters
 * and may be null, in which case the matching calls are skipped. The presenter is bound in
 * onResume, unbound in onPause and disposed in onStop before the listener is told of the stop.
 * Balance callbacks write two-decimal amounts into the binding. Tapping the minimum-balance note
 * asks the presenter, which calls back showWalletMinimumBalanceInfo to open at most one info
 * dialog at a time.
 */
package com.brivivo.angkas.biker.walletdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.base.BaseFragment
import com.brivivo.angkas.biker.databinding.FragmentWalletDetailsBinding
import com.brivivo.angkas.biker.datasource.WalletDetailsContract
import com.brivivo.angkas.biker.dialog.CashOutMinimumBalanceInfoDialog
import com.brivivo.angkas.biker.models.CashOutMinimumBalance
import com.brivivo.angkas.common.base.BaseDialogFragment
import com.brivivo.angkas.common.extensions.twoDecimalPlacesFormat

class WalletDetailsFragment : BaseFragment<FragmentWalletDetailsBinding>(), WalletDetailsContract.View {

    companion object {
        const val TAG = "WalletDetailsFragment"

        fun newInstance() = WalletDetailsFragment()
    }

    interface Listener {
        fun onCashOutClick()
        fun onStop()
        fun onTopUpClick()
        fun onTransactionsHistoryClick()
    }

    /**
     * Non-null while an info dialog exists; it is reset on dismiss so repeated note taps cannot
     * stack dialogs.
     */
    private var infoDialog: CashOutMinimumBalanceInfoDialog? = null
    private var listener: Listener? = null
    private var presenter: WalletDetailsContract.Presenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToParent false, leaving attachment of the returned view to the
        // fragment framework.
        val binding = FragmentWalletDetailsBinding.inflate(inflater, container, false)

        return setViewBinding(binding)
    }

    override fun bind() {
        // Handlers are set only when a binding exists; the note goes to the presenter and the
        // three buttons to the listener, so taps before setPresenter or setListener do nothing.
        binding?.let { binding ->
            binding.textviewWalletBalanceNote.setOnClickListener { presenter?.requestCashOutMinimumBalance() }

            binding.buttonWalletTopUp.setOnClickListener { listener?.onTopUpClick() }

            binding.buttonWalletTransactionsHistory.setOnClickListener { listener?.onTransactionsHistoryClick() }

            binding.buttonWalletCashOut.setOnClickListener { listener?.onCashOutClick() }
        }
    }

    override fun onResume() {
        super.onResume()

        // Binding here and unbinding in onPause limits presenter callbacks to the span between
        // onResume and onPause.
        presenter?.bindView(this)
    }

    override fun onPause() {
        super.onPause()

        presenter?.unbindView()
    }

    override fun onStop() {
        super.onStop()

        // By now onPause has already unbound the view; disposal comes before the host listener is
        // told of the stop.
        presenter?.dispose()
        listener?.onStop()
    }

    override fun isCashOutEnabled(isEnabled: Boolean) {
        binding?.buttonWalletCashOut?.isEnabled = isEnabled
    }

    override fun receiveCashOutAvailableBalance(balance: Double) {
        binding?.layoutWalletCashOutBalance?.textviewCashOutAvailableAmount?.text = balance.twoDecimalPlacesFormat()
    }

    override fun receiveCashOutPendingBalance(balance: Double) {
        binding?.layoutWalletCashOutBalance?.textviewCashOutPendingAmount?.text = balance.twoDecimalPlacesFormat()
    }

    override fun receiveWalletBalance(balance: Double) {
        binding?.textviewWalletBalance?.text = balance.twoDecimalPlacesFormat()
    }

    override fun receiveWalletMinimumBalance(balance: Double) {
        // The formatted amount fills the template, so the note text follows the latest minimum
        // total.
        binding?.textviewWalletBalanceNote?.text =
                getString(R.string.template_wallet_balance_note, balance.twoDecimalPlacesFormat())
    }

    override fun showWalletMinimumBalanceInfo(balance: CashOutMinimumBalance) {
        // A dialog is created only when the fragment has an activity and no dialog is already
        // held.
        if (activity != null && infoDialog == null) {
            infoDialog = CashOutMinimumBalanceInfoDialog.newInstance(balance).apply {
                setListener(object : BaseDialogFragment.Listener {
                    override fun onDismiss() {
                        // Clearing the field on dismiss lets the next note tap open a fresh
                        // dialog.
                        infoDialog = null
                    }
                })
            }

            // The activity is checked again before showing; if it is gone, the new dialog is
            // dropped so the field does not block later taps.
            if (activity != null && infoDialog != null) {
                infoDialog?.show(
                        activity!!.supportFragmentManager,
                        "DialogFragment.CashOutMinimumBalanceInfoDialog"
                )
            } else {
                infoDialog = null
            }
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setPresenter(presenter: WalletDetailsContract.Presenter) {
        this.presenter = presenter
    }

}
