/*
 * Shows a paged list of transactions and the wallet balance, driven by a presenter built over the
 * app-wide transactions data source. initActivity creates the binding and the presenter and asks
 * for the first page. bind wires the back button and the RecyclerView, whose scroll listener asks
 * the presenter for further pages. The presenter holds this view only between onResume and
 * onPause, and is disposed in onDestroy.
 */
package com.brivivo.angkas.biker.transactions

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.base.BaseActivity
import com.brivivo.angkas.biker.contracts.TransactionsContract
import com.brivivo.angkas.biker.databinding.ActivityTransactionsBinding
import com.brivivo.angkas.biker.extensions.gone
import com.brivivo.angkas.biker.extensions.isVisibleElseGone
import com.brivivo.angkas.biker.extensions.toMonetaryFormat
import com.brivivo.angkas.biker.models.Transaction
import com.brivivo.angkas.biker.widgets.PaginationScrollListener

class TransactionsActivity : BaseActivity<ActivityTransactionsBinding>(), TransactionsContract.View {
    
    /**
     * Assigned in initActivity; reading it earlier, for example from bind or onResume, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: TransactionsContract.Presenter
    
    /**
     * Created on first access and then reused, so bind, the scroll listener and
     * receiveTransactions all work on the same adapter.
     */
    private val itemsAdapter: TransactionsAdapter by lazy {
        TransactionsAdapter()
    }
    
    override fun initActivity() {
        ActivityTransactionsBinding.inflate(layoutInflater).let {
            setViewBinding(it)
            presenter = TransactionsPresenter(BikerApp.transactionsDataSource)
            // Asks for the initial page as soon as the presenter exists.
            presenter.requestMoreTransactions()
        }
    }
    
    override fun bind() {
        binding.apply {
            
            imageviewTransactionsNavigateBack.apply {
                setOnClickListener {
                    presenter.requestExit()
                }
            }
            
            // This inner apply makes the activity the receiver, so LinearLayoutManager gets the
            // activity as its Context rather than the binding.
            this@TransactionsActivity.apply {
                LinearLayoutManager(this).let { manager ->
                    
                    recyclerviewTransactions.apply {
                        layoutManager = manager
                        addItemDecoration(
                            DividerItemDecoration(
                                this@TransactionsActivity, DividerItemDecoration.VERTICAL
                            ).apply {
                                // getDrawable may return null; in that case setDrawable is skipped
                                // and the divider keeps its default drawable.
                                ContextCompat.getDrawable(
                                    this@TransactionsActivity,
                                    R.drawable.shape_base_list_divider
                                )?.let {
                                    setDrawable(it)
                                }
                            })
                        itemsAdapter.itemClickListener = {
                        
                        }
                        adapter = itemsAdapter
                        addOnScrollListener(object : PaginationScrollListener(manager) {
                            override fun isLoading() = itemsAdapter.isLoading
                            
                            override fun loadMoreItems() {
                                // Setting the flag before the request makes isLoading() report
                                // true, so the listener does not call loadMoreItems again while
                                // this page is pending.
                                itemsAdapter.isLoading = true
                                presenter.requestMoreTransactions()
                            }
                            
                        })
                    }
                    
                }
            }
        }
    }
    
    override fun onResume() {
        super.onResume()
        // The view is attached before data is requested, so the presenter has a view to send
        // results to; every resume reloads the list and the balance.
        presenter.bindView(this)
        presenter.requestTransactions()
        presenter.requestWalletBalance()
    }
    
    override fun onPause() {
        super.onPause()
        // Detaching on pause stops the presenter from sending results to a paused activity.
        presenter.unbindView()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Tears down the presenter this activity created in initActivity.
        presenter.dispose()
    }
    
    /**
     * Shows the empty-list text when isEmpty is true and sets it to gone otherwise.
     */
    override fun isEmptyList(isEmpty: Boolean) = binding.textviewTransactionsEmptyListIdentifier.isVisibleElseGone(isEmpty)
    override fun navigateBack() {
        onBackPressed()
        finish()
    }
    
    override fun receiveTransactions(transactions: ArrayList<Transaction>) = itemsAdapter.setItems(transactions)
    override fun receiveWalletBalance(amount: Double) {
        // Formats the amount with toMonetaryFormat and places it into the template_amount string
        // resource.
        binding.textviewTransactionsCurrentBalance.text = getString(R.string.template_amount, amount.toMonetaryFormat())
    }
    
    override fun setLoadingDialogVisibility(isVisible: Boolean) {
        binding.apply {
            // Only the false case changes anything: it hides the progress bar, while true leaves
            // its visibility as it is.
            if (!isVisible)
                progressbarTransactions.gone()
        }
    }
}
