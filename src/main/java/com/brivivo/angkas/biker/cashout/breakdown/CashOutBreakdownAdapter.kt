/*
 * Shows pending cash-out transactions in a RecyclerView, with room for a trailing loading row.
 * Rows live in an AsyncListDiffer: setItems wraps each transaction as a BREAKDOWN_ITEM, and the
 * differ diffs the new list against the old one off the main thread before currentList changes.
 * getItemCount, getItemViewType and onBindViewHolder all read that same currentList.
 * onCreateViewHolder maps each Type id to one of the two inner holders. The isLoading flag is
 * exposed so a scroll listener can tell whether a load is in progress.
 */
package com.brivivo.angkas.biker.cashout.breakdown

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.ItemCashOutBreakdownBinding
import com.brivivo.angkas.biker.models.CashOutPendingTransaction
import com.brivivo.angkas.common.extensions.twoDecimalPlacesFormat
import com.brivivo.angkas.common.extensions.inflate

/**
 * The base holder type is fully qualified because the inner CashOutBreakdownItemViewHolder below
 * shadows the abstract class of the same name.
 */
class CashOutBreakdownAdapter :
    RecyclerView.Adapter<com.brivivo.angkas.biker.cashout.breakdown.CashOutBreakdownItemViewHolder>() {

    /**
     * submitList compares each new list with the previous one through DIFF_UTIL and dispatches the
     * resulting inserts, removals and moves to this adapter.
     */
    private val items: AsyncListDiffer<CashOutBreakdownItem> = AsyncListDiffer(this, DIFF_UTIL)

    private var isLoading = true

    fun isLoading(): Boolean = isLoading

    /**
     * A value of true appends LOADING_ITEM to a copy of currentList, because currentList is
     * read-only and the differ needs a new list instance. A value of false only updates the flag.
     */
    private fun setLoading(value: Boolean) {
        if (value) {
            val list = items.currentList.toMutableList()
            list.add(LOADING_ITEM)
            items.submitList(list)
        }
        isLoading = value
    }


    // >>> Adapter implementation.

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): com.brivivo.angkas.biker.cashout.breakdown.CashOutBreakdownItemViewHolder {

        // Any id without a branch here throws, so each new Type needs a matching holder case.
        return when (viewType) {
            CashOutBreakdownItem.Type.LOADING_IDENTIFIER.id -> {
                LoadingIdentifierItemViewHolder(parent.inflate(R.layout.item_transaction_loading_identifier))
            }
            CashOutBreakdownItem.Type.BREAKDOWN_ITEM.id -> {
                CashOutBreakdownItemViewHolder(parent.inflate(R.layout.item_cash_out_breakdown))
            }
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun getItemCount(): Int = items.currentList.size

    /**
     * For example, a transaction row returns 1 (BREAKDOWN_ITEM), which onCreateViewHolder turns
     * into the inner CashOutBreakdownItemViewHolder.
     */
    override fun getItemViewType(position: Int): Int = items.currentList[position].type.id

    override fun onBindViewHolder(
        holder: com.brivivo.angkas.biker.cashout.breakdown.CashOutBreakdownItemViewHolder,
        position: Int
    ) {
        when (holder.itemViewType) {
            // The loading holder ignores its arguments, so null is enough.
            CashOutBreakdownItem.Type.LOADING_IDENTIFIER.id -> holder.bind(null)
            // Passes the whole CashOutBreakdownItem, not its content; the holder unwraps it.
            CashOutBreakdownItem.Type.BREAKDOWN_ITEM.id -> holder.bind(items.currentList[position])
        }
    }

    // >>> Adapter implementation ends.


    fun setItems(items: List<CashOutPendingTransaction>) {
        // Replaces the entire list, so a loading row appended earlier is not kept. An empty input
        // leaves zero rows.
        this.items.submitList(items.map { CashOutBreakdownItem(CashOutBreakdownItem.Type.BREAKDOWN_ITEM, it) })
    }

    // >>> ViewHolders.

    inner class LoadingIdentifierItemViewHolder(
        itemView: View
    ) : com.brivivo.angkas.biker.cashout.breakdown.CashOutBreakdownItemViewHolder(itemView) {

        override fun <T> bind(vararg args: T) {}

    }

    inner class CashOutBreakdownItemViewHolder(
        itemView: View
    ) : com.brivivo.angkas.biker.cashout.breakdown.CashOutBreakdownItemViewHolder(itemView) {

        override fun <T> bind(vararg args: T) {
            // args[0] must be a CashOutBreakdownItem whose content is a CashOutPendingTransaction;
            // anything else throws ClassCastException.
            val transaction = (args[0] as CashOutBreakdownItem).content as CashOutPendingTransaction

            itemView.apply {
                // Binds to the already inflated row view on each call instead of inflating a new
                // layout.
                with(ItemCashOutBreakdownBinding.bind(this)) {
                    this.textviewCashOutDescription.text = transaction.description
                    // The amount is shown as "PHP " followed by twoDecimalPlacesFormat's result.
                    this.textviewCashOutAmount.text = String.format("PHP %s", twoDecimalPlacesFormat(transaction.amount))
                    this.textviewCashOutDateAvailable.text = transaction.dateAvailable
                }
            }
        }

    }

    // <<< ViewHolders ends.

    companion object {

        private val DIFF_UTIL = object : DiffUtil.ItemCallback<CashOutBreakdownItem>() {

            // Items must share a type. Transaction rows match only when their transactions are
            // equal, and any two loading rows always match.
            override fun areItemsTheSame(old: CashOutBreakdownItem, new: CashOutBreakdownItem): Boolean {
                val isType = old.type == new.type

                return when {
                    old.type == CashOutBreakdownItem.Type.BREAKDOWN_ITEM && isType ->
                        old.content as CashOutPendingTransaction == new.content as CashOutPendingTransaction
                    old.type == CashOutBreakdownItem.Type.LOADING_IDENTIFIER && isType -> true
                    else -> false
                }
            }

            // Reuses the identity check, so an edited transaction is treated as a different item
            // (removed and inserted) rather than as a changed row.
            override fun areContentsTheSame(
                old: CashOutBreakdownItem,
                new: CashOutBreakdownItem
            ): Boolean = areItemsTheSame(old, new)

        }

        /**
         * One shared instance serves as the loading row in every list.
         */
        private val LOADING_ITEM = CashOutBreakdownItem(CashOutBreakdownItem.Type.LOADING_IDENTIFIER)

    }

}
