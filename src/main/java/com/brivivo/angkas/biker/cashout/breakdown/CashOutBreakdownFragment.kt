/*
 * Shows the pending cash-out total and its transaction breakdown as the View of a presenter set
 * from outside through setPresenter. Every presenter call is null-safe, so nothing is requested or
 * bound unless setPresenter runs before the lifecycle callbacks. Transactions are requested once
 * in onViewCreated. The presenter is bound in onResume and unbound in onPause, then disposed in
 * onDestroy just before the listener is told to stop. The presenter pushes results back through
 * the receive and visibility methods.
 */
package com.brivivo.angkas.biker.cashout.breakdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.base.BaseFragment
import com.brivivo.angkas.biker.contracts.CashOutBreakdownContract
import com.brivivo.angkas.biker.databinding.FragmentCashOutBreakdownBinding
import com.brivivo.angkas.biker.extensions.isVisibleElseGone
import com.brivivo.angkas.biker.models.CashOutPendingTransaction
import com.brivivo.angkas.biker.widgets.PaginationScrollListener
import com.brivivo.angkas.common.extensions.isVisibleElseInvisible
import com.brivivo.angkas.common.extensions.twoDecimalPlacesFormat

class CashOutBreakdownFragment : BaseFragment<FragmentCashOutBreakdownBinding>(),
    CashOutBreakdownContract.View {

    /**
     * This is lateinit and assigned only in bind(), so receiveCashOutPendingTransactions before
     * bind() throws UninitializedPropertyAccessException.
     */
    lateinit var breakdownAdapter: CashOutBreakdownAdapter

    private var presenter: CashOutBreakdownContract.Presenter? = null

    private var listener: Listener? = null


    // >>> Lifecycle.

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return setViewBinding(FragmentCashOutBreakdownBinding.inflate(inflater, container, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once per view creation, before onResume binds the presenter to this view.
        presenter?.requestMoreCashOutPendingTransactions()
    }

    override fun onResume() {
        super.onResume()
        presenter?.bindView(this)
    }

    override fun onPause() {
        super.onPause()
        presenter?.unbindView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the presenter first, then notifies the listener.
        presenter?.dispose()
        listener?.onStop()
    }

    // <<< Lifecycle ends.


    // >>> BaseFragment.

    override fun bind() {
        breakdownAdapter = CashOutBreakdownAdapter()

        // The divider is added only while a context is available, and the custom drawable replaces
        // the default only if the resource resolves.
        context?.let {
            binding?.recyclerviewCashoutBreakdownItems?.addItemDecoration(DividerItemDecoration(it, DividerItemDecoration.VERTICAL).apply {
                ContextCompat.getDrawable(it, R.drawable.shape_base_list_divider)?.let(::setDrawable)
            })
        }

        // The same manager instance goes to both the RecyclerView and PaginationScrollListener, so
        // the listener works with the list's actual layout.
        val linearLayoutManager = LinearLayoutManager(context)

        binding?.recyclerviewCashoutBreakdownItems?.apply {
            layoutManager = linearLayoutManager
            adapter = breakdownAdapter

            addOnScrollListener(object : PaginationScrollListener(linearLayoutManager) {
                // Pagination defers to the adapter's flag.
                override fun isLoading(): Boolean = breakdownAdapter.isLoading()

                override fun loadMoreItems() {}
            })
        }
    }

    // <<< BaseFragment ends.


    // >>> View.

    override fun receiveCashOutPendingBalance(balance: Double) {
        // Unlike the rows, the total has no "PHP" prefix.
        binding?.textviewCashOutBreakdownTotal?.text = twoDecimalPlacesFormat(balance)
    }

    override fun receiveCashOutPendingTransactions(breakdown: ArrayList<CashOutPendingTransaction>) {
        breakdownAdapter.setItems(breakdown)
    }

    override fun setCashOutPendingTransactionsVisibility(isVisible: Boolean) {
        binding?.also {
            // The empty message and the list are always opposites. When hidden, the message is
            // GONE, while the list is INVISIBLE and keeps its layout space.
            it.textviewCashOutBreakdownItemsEmptyIdentifier.isVisibleElseGone(!isVisible)
            it.recyclerviewCashoutBreakdownItems.isVisibleElseInvisible(isVisible)
        }
    }

    // <<< View ends.


    fun setPresenter(presenter: CashOutBreakdownContract.Presenter) {
        this.presenter = presenter
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }


    interface Listener {
        fun onStop()
    }


    companion object {

        const val TAG = "CashOutBreakdownFragment"

        fun newInstance(): CashOutBreakdownFragment = CashOutBreakdownFragment()

    }

}
