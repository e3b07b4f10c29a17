/*
 * Shows a transaction history as one scrolling list that mixes three row kinds: month headers,
 * transaction rows and a trailing loading row. Each row kind has its own view holder. Data enters
 * through setItems, which wraps transactions into TransactionListItem entries with headers added.
 * It also enters through the isLoading setter, which appends or drops the loading row. Both paths
 * hand a new list to one AsyncListDiffer, whose currentList is the only source for item count,
 * view types and binding. onCreateViewHolder and onBindViewHolder dispatch on the Type id that
 * getItemViewType reads from that list.
 */
package com.brivivo.angkas.biker.transactions

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.ItemTransactionBinding
import com.brivivo.angkas.biker.databinding.ItemTransactionDateHeaderBinding
import com.brivivo.angkas.biker.extensions.gone
import com.brivivo.angkas.biker.extensions.isGreaterThan
import com.brivivo.angkas.biker.extensions.toMonetaryFormat
import com.brivivo.angkas.biker.extensions.toMonthHeaderFormat
import com.brivivo.angkas.biker.extensions.visible
import com.brivivo.angkas.biker.models.Transaction
import com.brivivo.angkas.common.extensions.inflate
import com.brivivo.angkas.common.extensions.isVisibleElseGone
import com.brivivo.angkas.common.extensions.toStandardDateFormat
import com.brivivo.angkas.common.extensions.twoDecimalPlacesFormat

class TransactionsAdapter : RecyclerView.Adapter<TransactionsViewHolder>() {
    companion object {
        /**
         * Diff rules shared by every adapter instance; they decide which rows animate as moves or
         * changes when a new list is submitted.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<TransactionListItem>() {
            override fun areItemsTheSame(
                oldItem: TransactionListItem,
                newItem: TransactionListItem
            ): Boolean {
                // Items of different types are never the same item; every named case below also
                // requires a matching type.
                val isSameItemType = oldItem.type == newItem.type
                val isTransactionItemAndIsSameItemType = oldItem.type == TransactionListItem.Type.TRANSACTION_ITEM && isSameItemType
                val isDateHeaderAndIsSameItemType = oldItem.type == TransactionListItem.Type.DATE_HEADER && isSameItemType
                val isLoadingIdentifierAndIsSameItemType = oldItem.type == TransactionListItem.Type.LOADING_IDENTIFIER && isSameItemType

                return when {
                    // Transactions match by id alone, so an edited transaction with the same id is
                    // treated as the same row and then checked by areContentsTheSame.
                    isTransactionItemAndIsSameItemType -> oldItem.content.let { oldContent -> (oldContent as Transaction).id } == newItem.content.let { newContent -> (newContent as Transaction).id }
                    // Headers match by their formatted month text; any two loading rows always
                    // match each other.
                    isDateHeaderAndIsSameItemType -> oldItem.content.let { oldContent -> oldContent as String } == newItem.content.let { newContent -> newContent as String }
                    else -> isLoadingIdentifierAndIsSameItemType
                }
            }

            override fun areContentsTheSame(
                oldItem: TransactionListItem,
                newItem: TransactionListItem
            ): Boolean {
                // Safe casts make header and loading items yield null here.
                val oldTransactionItem = oldItem.content as? Transaction
                val newTransactionItem = newItem.content as? Transaction

                return when {
                    // Headers and loading rows always report changed contents, so a same-item
                    // match for them still triggers a rebind.
                    oldTransactionItem == null || newTransactionItem == null -> false
                    else -> oldTransactionItem.createdOn == newTransactionItem.createdOn &&
                            oldTransactionItem.isCredit == newTransactionItem.isCredit &&
                            oldTransactionItem.transactionType == newTransactionItem.transactionType &&
                            oldTransactionItem.action == newTransactionItem.action &&
                            oldTransactionItem.description == newTransactionItem.description &&
                            oldTransactionItem.isCommission == newTransactionItem.isCommission &&
                            oldTransactionItem.totalAddOnsCommission == newTransactionItem.totalAddOnsCommission &&
                            oldTransactionItem.amount == newTransactionItem.amount &&
                            oldTransactionItem.endingBalance == newTransactionItem.endingBalance
                }
            }
        }

        /**
         * A single shared instance is added and removed by the isLoading setter, so remove finds
         * the exact entry that add inserted.
         */
        private val LOADING_ITEM = TransactionListItem(TransactionListItem.Type.LOADING_IDENTIFIER)
    }

    /**
     * Diffs run off the main thread and dispatch updates to this adapter; read rows only through
     * items.currentList, never a cached copy.
     */
    private val items = AsyncListDiffer(this, DIFF_UTIL)
    /**
     * Read at bind time and passed into each transaction row, so a listener set later reaches only
     * rows bound afterwards.
     */
    var itemClickListener: ((Transaction) -> Unit)? = null

    var isLoading = true
        set(value) {
            // A mutable copy is required because currentList cannot be edited in place and must be
            // resubmitted.
            val currentList = items.currentList.toMutableList()

            // true appends the loading row at the end of the current rows, and false drops it,
            // leaving the other rows as they are.
            when (value) {
                true -> currentList.add(LOADING_ITEM)
                else -> currentList.remove(LOADING_ITEM)
            }

            items.submitList(currentList)
            // The backing field is stored after submitList is called, so the getter reports the
            // new value even while the diff is still pending.
            field = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionsViewHolder {
        // viewType is the Type id returned by getItemViewType; an id outside the three known types
        // throws.
        return when (viewType) {
            TransactionListItem.Type.LOADING_IDENTIFIER.id -> LoadingIdentifierItemViewHolder(parent.inflate(R.layout.item_transaction_loading_identifier))
            TransactionListItem.Type.DATE_HEADER.id -> DateHeaderItemViewHolder(parent.inflate(R.layout.item_transaction_date_header))
            TransactionListItem.Type.TRANSACTION_ITEM.id -> TransactionItemViewHolder(parent.inflate(R.layout.item_transaction))
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: TransactionsViewHolder, position: Int) {
        when {
            // The loading row takes no data, so null is bound with an explicit type argument.
            holder.itemViewType == TransactionListItem.Type.LOADING_IDENTIFIER.id -> holder.bind<Void?>(null)

            holder.itemViewType == TransactionListItem.Type.DATE_HEADER.id -> {
                val date = items.currentList[position].content
                holder.bind(date)
            }

            holder.itemViewType == TransactionListItem.Type.TRANSACTION_ITEM.id -> {
                val transaction = items.currentList[position].content
                // The transaction and the listener go in as two varargs, matching the args[0] and
                // args[1] casts in TransactionItemViewHolder.bind.
                holder.bind(transaction, itemClickListener)
            }
        }

    }

    /**
     * Counts every kind of row, not only transactions.
     */
    override fun getItemCount(): Int = items.currentList.size

    override fun getItemViewType(position: Int): Int = items.currentList[position].type.id

    /**
     * Replaces the whole list; transactions missing from the new list are removed by the diff.
     */
    fun setItems(items: List<Transaction>) {
        // This first submits the current rows without the loading row; the next submission then
        // supersedes it with the full new list.
        isLoading = false
        this.items.submitList(items.addHeaders())
    }

    // Inserts a month header before the first transaction of each month
    private fun List<Transaction>.addHeaders(): List<TransactionListItem> =
        mutableListOf<TransactionListItem>().apply {
            // map runs only for its side effects on the list being built. Input order is kept, so
            // headers only group correctly when transactions of one month are contiguous. For
            // example, months A, A, B give [header A, t1, t2, header B, t3], while A, B, A gives
            // [header A, t1, header B, t2, t3].
            this@addHeaders.map { transactionItem ->
                val transactionListItem = TransactionListItem(
                    type = TransactionListItem.Type.TRANSACTION_ITEM,
                    content = transactionItem
                )

                // Skips a transaction whose wrapped entry already equals one in the list, so
                // repeated input yields one row.
                if (!contains(transactionListItem)) {
                    val headerListItem = TransactionListItem(
                        type = TransactionListItem.Type.DATE_HEADER,
                        content = transactionItem.createdOn.toMonthHeaderFormat()
                    )

                    // The header is added only for the first transaction that produces this month
                    // text; later transactions of the month go under it.
                    if (!contains(headerListItem)) add(headerListItem)
                    add(transactionListItem)
                }
            }
        }

    inner class TransactionItemViewHolder(itemView: View) :
        TransactionsViewHolder(itemView) {

        override fun <T> bind(vararg args: T) {
            // The first two args must be a Transaction and a nullable click lambda, in that order,
            // as sent by onBindViewHolder.
            val transactionItem = args[0] as Transaction
            val clickListener = args[1] as ((Transaction) -> Unit)?
            val binding = ItemTransactionBinding.bind(itemView)

            // Every view is set on each bind, shown or hidden alike, because recycled rows keep
            // the state of their previous transaction.
            binding.run {
                textviewItemTransactionTimestamp.text =
                    transactionItem.createdOn.toStandardDateFormat()

                // The gift flag drives both the separate label's visibility and the title view's
                // styling property.
                val isGift = transactionItem.isGift
                textviewItemTransactionGiftLabel.isVisibleElseGone(isGift)

                textviewItemTransactionTitle.isCredit = transactionItem.isCredit
                textviewItemTransactionTitle.isGift = isGift
                textviewItemTransactionTitle.text =
                    itemView.resources.getTransactionLabel(
                        type = transactionItem.transactionType,
                        isCredit = transactionItem.isCredit,
                        displayName = transactionItem.displayName
                    )

                // The amount's display is chosen by the action type; see getTransactionValue.
                textviewItemTransactionValue.text = itemView.resources.getTransactionValue(
                    actionType = transactionItem.action,
                    amount = transactionItem.amount
                )

                with(textviewItemTransactionDescription) {
                    setDescription(
                        description = transactionItem.description,
                        isCommission = transactionItem.isCommission
                    )

                    // A commission hides the plain description, and in its place shows a breakdown
                    // when add-ons exceed zero.
                    if (transactionItem.isCommission) {
                        val totalAddOnsCommission = transactionItem.totalAddOnsCommission
                        // A null total counts the same as zero here, because the comparison is
                        // true only when the value is present and greater than 0.
                        if (totalAddOnsCommission?.isGreaterThan(0) == true) {
                            setSubValues(
                                textView = textviewItemTransactionSubValues,
                                amount = transactionItem.amount,
                                totalAddOnsCommission = totalAddOnsCommission
                            )

                            textviewItemTransactionSubDescription.visible()
                            textviewItemTransactionSubValues.visible()
                        } else {
                            // With no positive add-ons, the description view is shown again after
                            // setDescription hid it.
                            visible()
                            textviewItemTransactionSubDescription.gone()
                            textviewItemTransactionSubValues.gone()
                        }
                    } else {
                        // Outside commissions, setDescription already left the description
                        // visible, so only the sub rows need hiding.
                        textviewItemTransactionSubDescription.gone()
                        textviewItemTransactionSubValues.gone()
                    }
                }

                // The ending balance is formatted with twoDecimalPlacesFormat and then placed in
                // the template.
                textviewItemTransactionEndingBalance.text = itemView.resources.getString(
                    R.string.template_ending_balance,
                    transactionItem.endingBalance.twoDecimalPlacesFormat()
                )

                // Each bind replaces the previous listener, so a click always reports the
                // transaction most recently bound to this row.
                root.setOnClickListener {
                    clickListener?.invoke(transactionItem)
                }
            }
        }

        /**
         * Fills one text view with two figures built from the commission amounts.
         */
        private fun setSubValues(
            textView: TextView,
            amount: Double,
            totalAddOnsCommission: Double
        ) {
            // With amount 100 and add-ons 20, this formats 100 - 20 = 80 into the negative
            // monetary template.
            val netEarnings = itemView.resources.getString(
                R.string.template_monetary_value_negative,
                (amount - totalAddOnsCommission).twoDecimalPlacesFormat()
            )

            // The add-on total, for example 20, goes through the same negative template.
            val addOnsCommission = itemView.resources.getString(
                R.string.template_monetary_value_negative,
                totalAddOnsCommission.twoDecimalPlacesFormat()
            )

            textView.text = itemView.resources.getString(
                R.string.template_commissions_breakdown,
                netEarnings,
                addOnsCommission
            )
        }

        /**
         * The text is set even when the view ends up hidden, so showing it later needs no rebind.
         */
        private fun TextView.setDescription(description: String?, isCommission: Boolean) {
            text = description
            isVisibleElseGone(isCommission.not())
        }

        /**
         * Maps each transaction type to a label string resource.
         */
        private fun Resources.getTransactionLabel(
            type: Transaction.Type,
            isCredit: Boolean,
            displayName: String? = null
        ): String {
            return when (type) {
                Transaction.Type.CASHLESS_FARE ->
                    getString(R.string.text_label_transactions_type_cashless_fare)

                Transaction.Type.MANUAL_CASHOUT ->
                    getString(R.string.text_label_transactions_type_manual_cashout)

                Transaction.Type.OVERRIDE ->
                    getString(R.string.text_label_transactions_type_override)

                Transaction.Type.PROMO ->
                    getString(R.string.text_label_transactions_type_promotion)

                Transaction.Type.REFUND ->
                    getString(R.string.text_label_transactions_type_refund)

                Transaction.Type.FARE_COMMISSION ->
                    getString(R.string.text_label_transactions_type_commission)

                // INCENTIVE picks one of two labels by isCredit: true selects the incentive_debit
                // string and false the incentive_credit string.
                Transaction.Type.INCENTIVE ->
                    if (isCredit) getString(R.string.text_label_transactions_type_incentive_debit)
                    else getString(R.string.text_label_transactions_type_incentive_credit)

                Transaction.Type.VOUCHER ->
                    getString(R.string.text_label_transactions_type_voucher)

                Transaction.Type.CASH_GIFT ->
                    getString(R.string.text_label_transactions_type_gift)

                Transaction.Type.GIFT ->
                    getString(R.string.text_label_transactions_type_cashless_gift)

                Transaction.Type.INSTALLMENT -> {
                    // Null or empty names use the fixed installment label; otherwise the name is
                    // inserted into the placeholder template.
                    if (displayName.isNullOrEmpty())
                        getString(R.string.text_label_transactions_type_installment).format()
                    else
                        getString(R.string.text_label_transactions_type_installment_placeholder)
                            .format(displayName)
                }

                else -> getString(R.string.text_label_transactions_type_not_set)
            }
        }

        /**
         * CREDIT actions use the negative monetary template and every other action type uses the
         * plain one; the amount goes through toMonetaryFormat in both cases.
         */
        private fun Resources.getTransactionValue(
            actionType: Transaction.ActionType,
            amount: Double
        ): String =
            getString(
                when (actionType) {
                    Transaction.ActionType.CREDIT -> R.string.template_monetary_value_negative
                    else -> R.string.template_monetary_value
                },
                amount.toMonetaryFormat()
            )
    }

    inner class DateHeaderItemViewHolder(itemView: View) :
        TransactionsViewHolder(itemView) {

        /**
         * args[0] is the month text that addHeaders stored as the header's content.
         */
        override fun <T> bind(vararg args: T) {
            val headerItem = args[0] as String
            ItemTransactionDateHeaderBinding
                .bind(itemView)
                .textviewTransactionDateHeader
                .text = headerItem
        }
    }

    inner class LoadingIdentifierItemViewHolder(itemView: View) :
        TransactionsViewHolder(itemView) {

        /**
         * The loading row's layout needs no data, so binding does nothing.
         */
        override fun <T> bind(vararg args: T) {}
    }
}
