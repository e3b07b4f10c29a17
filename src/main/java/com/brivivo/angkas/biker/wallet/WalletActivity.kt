/*
 * Hosts the biker wallet screens in one fragment container and serves as the view for a
 * WalletPresenter: the presenter decides where to go, and this activity carries out the
 * navigation. initActivity first builds every presenter over the shared wallet data source. It
 * then installs a back-stack listener that retitles the toolbar, adds the wallet details fragment
 * as the root, and only then binds the presenter. Cash-out steps are pushed with replace and a
 * back-stack entry each, and the failed or successful result first pops the top entry. Each
 * fragment is cached in a nullable field, looked up by tag or newly created, and given its
 * presenter and listener on every request.
 */
package com.brivivo.angkas.biker.wallet

import android.content.Intent
import androidx.fragment.app.Fragment
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.base.BaseActivity
import com.brivivo.angkas.biker.cashout.CashOutFragment
import com.brivivo.angkas.biker.cashout.CashOutPresenter
import com.brivivo.angkas.biker.cashout.CashOutRepository
import com.brivivo.angkas.biker.cashout.breakdown.CashOutBreakdownFragment
import com.brivivo.angkas.biker.cashout.breakdown.CashOutBreakdownPresenter
import com.brivivo.angkas.biker.cashout.breakdown.CashOutBreakdownRepository
import com.brivivo.angkas.biker.cashout.confirmation.CashOutConfirmationFragment
import com.brivivo.angkas.biker.cashout.confirmation.CashOutConfirmationPresenter
import com.brivivo.angkas.biker.cashout.confirmation.CashOutConfirmationRepository
import com.brivivo.angkas.biker.cashout.failed.CashOutFailedFragment
import com.brivivo.angkas.biker.cashout.failed.CashOutFailedPresenter
import com.brivivo.angkas.biker.cashout.failed.CashOutFailedRepository
import com.brivivo.angkas.biker.cashout.successful.CashOutSuccessfulFragment
import com.brivivo.angkas.biker.cashout.successful.CashOutSuccessfulPresenter
import com.brivivo.angkas.biker.cashout.successful.CashOutSuccessfulRepository
import com.brivivo.angkas.biker.contracts.CashOutBreakdownContract
import com.brivivo.angkas.biker.contracts.CashOutConfirmationContract
import com.brivivo.angkas.biker.contracts.CashOutContract
import com.brivivo.angkas.biker.contracts.CashOutFailedContract
import com.brivivo.angkas.biker.contracts.CashOutSuccessfulContract
import com.brivivo.angkas.biker.contracts.WalletContract
import com.brivivo.angkas.biker.databinding.ActivityWalletBinding
import com.brivivo.angkas.biker.datasource.WalletDataSource
import com.brivivo.angkas.biker.datasource.WalletDetailsContract
import com.brivivo.angkas.biker.topup.TopUpActivity
import com.brivivo.angkas.biker.transactions.TransactionsActivity
import com.brivivo.angkas.biker.walletdetails.WalletDetailsFragment
import com.brivivo.angkas.biker.walletdetails.WalletDetailsPresenter
import com.brivivo.angkas.biker.walletdetails.WalletDetailsRepository
import com.brivivo.angkas.common.extensions.clearBackStack
import com.brivivo.angkas.common.extensions.defaultAnimations

/**
 * Each navigateTo method is a View callback that the presenter triggers, mostly from fragment
 * listener clicks.
 */
class WalletActivity : BaseActivity<ActivityWalletBinding>(), WalletContract.View {
    /**
     * Fragment listeners forward clicks here rather than navigating themselves, so the presenter
     * decides every screen change.
     */
    private lateinit var presenter: WalletContract.Presenter

    /**
     * One presenter per child screen, all assigned in initPresenters; reading any of them before
     * initActivity throws UninitializedPropertyAccessException.
     */
    private lateinit var cashOutPresenter: CashOutContract.Presenter
    private lateinit var cashOutBreakdownPresenter: CashOutBreakdownContract.Presenter
    private lateinit var cashOutConfirmationPresenter: CashOutConfirmationContract.Presenter
    private lateinit var cashOutFailedPresenter: CashOutFailedContract.Presenter
    private lateinit var cashOutSuccessfulPresenter: CashOutSuccessfulContract.Presenter
    private lateinit var walletDetailsPresenter: WalletDetailsContract.Presenter

    /**
     * Cached fragment instances, where null means the next getter call looks the fragment up by
     * tag or creates it; most are reset to null by their listener's onStop.
     */
    private var cashOutFragment: CashOutFragment? = null
    private var cashOutBreakdownFragment: CashOutBreakdownFragment? = null
    private var cashOutConfirmationFragment: CashOutConfirmationFragment? = null
    private var cashOutFailedFragment: CashOutFailedFragment? = null
    private var cashOutSuccessfulFragment: CashOutSuccessfulFragment? = null
    private var walletDetailsFragment: WalletDetailsFragment? = null

    override
    fun initActivity() {
        // Presenters must exist before navigateToWalletDetails, because getWalletDetailsFragment
        // reads walletDetailsPresenter.
        val binding = ActivityWalletBinding.inflate(layoutInflater)
        setViewBinding(binding)
        initPresenters(BikerApp.walletDataSource)

        // Keep the toolbar title in sync with the fragment currently shown
        supportFragmentManager.addOnBackStackChangedListener {
            // Runs after every push or pop. For example, pushing the breakdown shows the
            // pending-breakdown title, and popping back to wallet details hits the else branch and
            // shows the wallet title. CashOutFragment and the confirmation fragment also fall to
            // the wallet title.
            val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.layout_wallet_fragment_container)
            binding.textviewWalletLabel.text = getString(when (fragment) {
                is CashOutBreakdownFragment -> R.string.text_label_cash_out_pending_breakdown
                is CashOutFailedFragment -> R.string.text_label_cash_out_result_title
                is CashOutSuccessfulFragment -> R.string.text_label_cash_out_result_title
                else -> R.string.text_label_wallet_title
            })
        }

        navigateToWalletDetails()
        // The presenter is bound only after the root fragment transaction has been committed.
        presenter.bindView(this)
    }

    override
    fun bind() {
        // The back arrow asks the presenter, which can answer through navigateBack.
        getBinding().imageviewWalletNavigateBack.setOnClickListener { presenter.requestNavigateBack() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the presenter's reference to this activity so it cannot call navigation methods
        // after destruction.
        presenter.unbindView()
    }

    override
    fun navigateBack() {
        // onBackPressed pops the top fragment entry. Because wallet details is added without a
        // back-stack entry, pressing back on it finishes the activity.
        onBackPressed()
    }

    /**
     * The transaction tag equals the back-stack name and the tag that getCashOutFragment searches
     * for, so a fragment the manager restores after recreation is reused instead of duplicated.
     */
    override fun navigateToCashOut() {
        supportFragmentManager
                .beginTransaction()
                .defaultAnimations()
                .replace(R.id.layout_wallet_fragment_container, getCashOutFragment(), "CashOutFragment")
                .addToBackStack("CashOutFragment").commit()
    }

    override fun navigateToCashOutBreakdown() {
        supportFragmentManager
                .beginTransaction()
                .defaultAnimations()
                .replace(R.id.layout_wallet_fragment_container, getCashOutBreakdownFragment(), "CashOutBreakdownFragment")
                .addToBackStack("CashOutBreakdownFragment").commit()
    }

    override fun navigateToCashOutConfirmation() {
        supportFragmentManager
                .beginTransaction()
                .defaultAnimations()
                .replace(R.id.layout_wallet_fragment_container, getCashOutConfirmationFragment(), "CashOutConfirmationFragment")
                .addToBackStack("CashOutConfirmationFragment").commit()
    }

    override fun navigateToCashOutFailedDetails() {
        // popBackStack is queued before the following commit, so the current top entry is removed
        // before the result screen goes in. If the stack holds CashOut then CashOutConfirmation,
        // it ends up holding CashOut then CashOutFailed, and back returns to the cash-out screen.
        supportFragmentManager.popBackStack()

        supportFragmentManager
                .beginTransaction()
                .defaultAnimations()
                .replace(R.id.layout_wallet_fragment_container, getCashOutFailedFragment(), "CashOutFailedFragment")
                .addToBackStack("CashOutFailedFragment").commit()
    }

    override fun navigateToCashOutSuccessfulDetails() {
        // Same pop-then-push as the failed result: the top entry is replaced, so back skips the
        // screen that preceded the result.
        supportFragmentManager.popBackStack()

        supportFragmentManager
                .beginTransaction()
                .defaultAnimations()
                .replace(R.id.layout_wallet_fragment_container, getCashOutSuccessfulFragment(), "CashOutSuccessfulFragment")
                .addToBackStack("CashOutSuccessfulFragment").commit()
    }

    override fun navigateToTopUp() {
        // Top-up and transaction history are separate activities, so the wallet fragment stack is
        // left as it was.
        startActivity(Intent(this, TopUpActivity::class.java))
    }

    override fun navigateToTransactionsHistory() {
        startActivity(Intent(this, TransactionsActivity::class.java))
    }

    override
    fun navigateToWalletDetails() {
        // After recreation the fragment manager restores the tagged root, so finding it calls the
        // clearBackStack extension instead of adding a second copy. Otherwise the root is added
        // with no back-stack entry, so it cannot be popped.
        with(supportFragmentManager) {
            if (findFragmentByTag("WalletDetailsFragment") != null)
                clearBackStack()
            else
                beginTransaction()
                        .add(R.id.layout_wallet_fragment_container, getWalletDetailsFragment(), "WalletDetailsFragment")
                        .commit()
        }
    }

    /**
     * The lookup order is cached field, then fragment found by tag, then a new instance. The
     * presenter and listener are set on every call, so an instance found by tag is wired to this
     * activity's current presenters.
     */
    private fun getCashOutFragment(): CashOutFragment {
        if (cashOutFragment == null) {
            cashOutFragment = supportFragmentManager.findFragmentByTag("CashOutFragment") as CashOutFragment? ?: CashOutFragment.newInstance()
        }

        cashOutFragment?.let { fragment ->
            fragment.setPresenter(cashOutPresenter)
            fragment.setListener(object : CashOutFragment.Listener {
                // Breakdown clicks go through WalletPresenter, which may then call
                // navigateToCashOutBreakdown.
                override fun onCashOutBreakdownClick() = presenter.requestCashOutBreakdown()
                // Clearing the cache on stop forces the next request to look up by tag or create a
                // new fragment.
                override fun onStop() {
                    cashOutFragment = null
                }
            })
            return fragment
        } ?: throw NullPointerException()
    }

    private fun getCashOutBreakdownFragment(): CashOutBreakdownFragment {
        if (cashOutBreakdownFragment == null) {
            cashOutBreakdownFragment = supportFragmentManager.findFragmentByTag("CashOutBreakdownFragment") as CashOutBreakdownFragment? ?: CashOutBreakdownFragment.newInstance()
        }

        cashOutBreakdownFragment?.let { fragment ->
            fragment.setPresenter(cashOutBreakdownPresenter)
            fragment.setListener(object : CashOutBreakdownFragment.Listener {
                override fun onStop() {
                    cashOutBreakdownFragment = null
                }
            })
            return fragment
        } ?: throw NullPointerException()
    }

    /**
     * No listener is set here, so nothing in this activity clears cashOutConfirmationFragment once
     * it has been assigned.
     */
    private fun getCashOutConfirmationFragment(): CashOutConfirmationFragment {
        if (cashOutConfirmationFragment == null) {
            cashOutConfirmationFragment = supportFragmentManager.findFragmentByTag("CashOutConfirmationFragment") as CashOutConfirmationFragment? ?: CashOutConfirmationFragment.newInstance()
        }

        cashOutConfirmationFragment?.let { fragment ->
            fragment.setPresenter(cashOutConfirmationPresenter)
            return fragment
        } ?: throw NullPointerException()
    }

    private fun getCashOutFailedFragment(): CashOutFailedFragment {
        if (cashOutFailedFragment == null) {
            cashOutFailedFragment = supportFragmentManager.findFragmentByTag("CashOutFailedFragment") as CashOutFailedFragment? ?: CashOutFailedFragment.newInstance()
        }

        cashOutFailedFragment?.let { fragment ->
            fragment.setPresenter(cashOutFailedPresenter)
            fragment.setListener(object : CashOutFailedFragment.Listener {
                // Asking for wallet details lets the presenter call navigateToWalletDetails, which
                // returns to the root fragment that already exists.
                override fun onBikerWalletClick() = presenter.requestWalletDetails()
                override fun onStop() {
                    cashOutFailedFragment = null
                }
            })
            return fragment
        } ?: throw NullPointerException()
    }

    private fun getCashOutSuccessfulFragment(): CashOutSuccessfulFragment {
        if (cashOutSuccessfulFragment == null) {
            cashOutSuccessfulFragment = supportFragmentManager.findFragmentByTag("CashOutSuccessfulFragment") as CashOutSuccessfulFragment? ?: CashOutSuccessfulFragment.newInstance()
        }

        cashOutSuccessfulFragment?.let { fragment ->
            fragment.setPresenter(cashOutSuccessfulPresenter)
            // Only the transaction-history click is handled, and there is no onStop override, so
            // this cache field is not cleared here.
            fragment.setListener(object : CashOutSuccessfulFragment.Listener {
                override fun onViewTransactionsHistoryClick() = presenter.requestTransactionsHistory()
            })
            return fragment
        } ?: throw NullPointerException()
    }

    private
    fun getWalletDetailsFragment(): WalletDetailsFragment {
        if (walletDetailsFragment == null) {
            walletDetailsFragment = supportFragmentManager.findFragmentByTag("WalletDetailsFragment") as WalletDetailsFragment? ?: WalletDetailsFragment.newInstance()
        }

        walletDetailsFragment?.let { fragment ->
            fragment.setPresenter(walletDetailsPresenter)
            fragment.setListener(object : WalletDetailsFragment.Listener {
                // All three wallet actions go through the presenter, which calls back into
                // navigateToCashOut, navigateToTopUp or navigateToTransactionsHistory.
                override fun onCashOutClick() = presenter.requestCashOut()
                override fun onTopUpClick() = presenter.requestTopUp()
                override fun onTransactionsHistoryClick() = presenter.requestTransactionsHistory()
                override fun onStop() {
                    walletDetailsFragment = null
                }
            })
            return fragment
        } ?: throw NullPointerException()
    }

    /**
     * Every presenter reads the same WalletDataSource instance; each child presenter reaches it
     * through its own repository, while WalletPresenter takes it directly.
     */
    private fun initPresenters(walletDataSource: WalletDataSource) {
        presenter = WalletPresenter(walletDataSource)

        cashOutPresenter = CashOutPresenter(CashOutRepository(walletDataSource))
        cashOutBreakdownPresenter = CashOutBreakdownPresenter(CashOutBreakdownRepository(walletDataSource))
        cashOutConfirmationPresenter = CashOutConfirmationPresenter(CashOutConfirmationRepository(walletDataSource))
        cashOutFailedPresenter = CashOutFailedPresenter(CashOutFailedRepository(walletDataSource))
        cashOutSuccessfulPresenter = CashOutSuccessfulPresenter(CashOutSuccessfulRepository(walletDataSource))
        walletDetailsPresenter = WalletDetailsPresenter(WalletDetailsRepository(walletDataSource))
    }
}
