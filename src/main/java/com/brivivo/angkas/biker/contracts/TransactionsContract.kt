/*
 * Transactions screen contract: the presenter fetches the balance and pages of transactions. The
 * view receives them as a Double and an ArrayList and is told separately whether the list is
 * empty.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.biker.models.Transaction
import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewActivity

import java.util.ArrayList

class TransactionsContract {

    interface View : BaseViewActivity {
        fun navigateBack()
        fun receiveWalletBalance(amount: Double)
        fun receiveTransactions(transactions: ArrayList<Transaction>)
        fun isEmptyList(isEmpty: Boolean)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun requestWalletBalance()
        abstract fun requestTransactions()
        abstract fun requestMoreTransactions()
        abstract fun requestExit()
    }
}
