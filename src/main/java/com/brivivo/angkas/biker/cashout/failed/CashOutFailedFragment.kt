/*
 * Shows a failed cash-out: the amount, a next-steps message built from a support phone number, and
 * a button that hands control to the host through Listener. The host must call setPresenter and
 * setListener before the fragment resumes. onResume binds the presenter, which pushes data back
 * through receiveCashOutAmount and receiveSupportPhoneNumber. onPause unbinds it, and onStop
 * disposes it and then notifies the listener.
 */
package com.brivivo.angkas.biker.cashout.failed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.base.BaseFragment
import com.brivivo.angkas.biker.contracts.CashOutFailedContract
import com.brivivo.angkas.biker.databinding.FragmentCashOutFailedBinding
import com.brivivo.angkas.common.extensions.twoDecimalPlacesFormat

class CashOutFailedFragment: BaseFragment<FragmentCashOutFailedBinding>(), CashOutFailedContract.View {

    interface Listener {
        fun onBikerWalletClick()
        fun onStop()
    }

    /**
     * Null until setPresenter is called. Every lifecycle call uses a safe call, so without a
     * presenter the screen stays unfilled instead of failing.
     */
    private var presenter: CashOutFailedContract.Presenter? = null
    private var listener: Listener? = null

    companion object {
        const val TAG = "CashOutFailedFragment"
        fun newInstance() = CashOutFailedFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return setViewBinding(FragmentCashOutFailedBinding.inflate(inflater, container, false))
    }

    override fun bind() {
        // When binding is null, no click handler is attached and the button does nothing.
        binding?.buttonCashOutFailedWallet?.setOnClickListener {
            listener?.onBikerWalletClick()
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
        // Disposing here cancels the presenter's pending subscriptions once the screen is no
        // longer visible. The listener hears onStop only after that.
        presenter?.dispose()
        listener?.onStop()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setPresenter(presenter: CashOutFailedContract.Presenter) {
        this.presenter = presenter
    }

    override fun receiveCashOutAmount(amount: Double) {
        binding?.textviewCashOutFailedAmount?.text = amount.twoDecimalPlacesFormat()
    }

    override fun receiveSupportPhoneNumber(number: String) {
        // The support number is inserted into a string template, so the wording of the message
        // lives in resources.
        binding?.textviewCashOutFailedNextSteps?.text = getString(
            R.string.template_cash_out_result_fail_next_steps,
            number)
    }
}
