/*
 * Runs the wallet top-up screen: it inflates its view binding, builds a presenter over a
 * repository backed by the app's wallet data source, and passes button clicks to it. The presenter
 * is bound on resume and unbound on pause, so outcomes that arrive while paused are replayed on
 * the next resume. It is disposed on destroy. The View methods below are how the presenter fills
 * in the balance, resets or flags the PIN field, shows the success dialog, or navigates.
 */
package com.brivivo.angkas.biker.topup

import android.content.Intent
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.base.BaseActivity
import com.brivivo.angkas.biker.browser.BrowserActivity
import com.brivivo.angkas.biker.contracts.TopUpContract
import com.brivivo.angkas.biker.databinding.ActivityTopUpBinding
import com.brivivo.angkas.biker.dialog.TopUpSuccessDialog
import com.brivivo.angkas.biker.transactions.TransactionsActivity
import com.brivivo.angkas.common.extensions.twoDecimalPlacesFormat

class TopUpActivity : BaseActivity<ActivityTopUpBinding>(), TopUpContract.View {

    /**
     * Assigned in initActivity; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: TopUpContract.Presenter

    override fun initActivity() {
        val viewBinding = ActivityTopUpBinding.inflate(layoutInflater)
        setViewBinding(viewBinding)

        // A new presenter is built for each activity instance, so its held result or error
        // survives pause and resume but not the activity being recreated.
        presenter = TopUpPresenter(TopUpRepository(BikerApp.walletDataSource))
    }

    override fun bind() {
        with(getBinding()) {
            imageviewTopUpNavigateBack.setOnClickListener { presenter.requestExit() }
            buttonTopUpConfirm.setOnClickListener {
                // The raw text is passed without checks; the presenter validates it and either
                // submits it or flags the PIN field.
                presenter.submitPin(textinputedittextTopUpPin.text.toString())
            }
            textviewTopUpInfo.setOnClickListener { presenter.requestTopUpInfo() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each bind replays any stored result or error and subscribes to the wallet balance again.
        presenter.bindView(this)
    }

    override fun onPause() {
        super.onPause()
        // While unbound, the presenter's handlers store their outcome in fields instead of calling
        // the view.
        presenter.unbindView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A pending top-up can still finish while paused, since only destroy ends the presenter's
        // work.
        presenter.dispose()
    }

    override fun clearPin() {
        // Both the text and the error are cleared so the field starts empty after a successful
        // top-up.
        getBinding().textinputedittextTopUpPin.text = null
        getBinding().textinputlayoutTopUpPin.error = null
    }

    override fun navigateToCreditHistory() {
        val intent = Intent(this, TransactionsActivity::class.java)
        startActivity(intent)
        // Finishing means Back from the transactions list does not return to this screen.
        finish()
    }

    override fun navigateToExit() {
        finish()
    }

    override fun navigateToTopUpInfo() {
        val url = "https://rides.example/help/how-to-top-up/?xyz=0"

        val intent = Intent(this, BrowserActivity::class.java)
        // Unlike the other navigations, this one leaves the top-up screen open underneath the
        // browser.
        intent.putExtra("extrasBrowserUrl", url)
        startActivity(intent)
    }

    override fun receiveWalletBalance(balance: Double) {
        // Called on every emission of the balance observable.
        getBinding().textviewTopUpWalletBalance.text = balance.twoDecimalPlacesFormat()
    }

    override fun setPinErrorVisibility(isVisible: Boolean) {
        // A null error removes the message from the input layout.
        getBinding().textinputlayoutTopUpPin.error =
            if (isVisible) getString(R.string.error_label_top_up_pin) else null
    }

    override fun showTopUpSuccessful() {
        val topUpSuccessDialog = TopUpSuccessDialog.newInstance()
        topUpSuccessDialog.setListener(object: TopUpSuccessDialog.Listener {
            override fun onViewCreditHistoryClick() {
                // Leads back to navigateToCreditHistory through the presenter.
                presenter.requestCreditHistory()
            }
        })
        topUpSuccessDialog.show(supportFragmentManager, "DialogFragment.TopUpSuccess")
    }
}
