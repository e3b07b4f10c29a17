/*
 * Reads the biker's wallet from an Apollo query result and returns Wallet.EMPTY when there is
 * none.
 */
package com.brivivo.angkas.biker.apollo

import com.apollographql.apollo3.api.ApolloResponse
import com.brivivo.angkas.biker.BikerWalletQuery
import com.brivivo.angkas.biker.models.Wallet
import com.brivivo.angkas.common.apollo.BaseApolloResponse

class ApolloWalletResponse(response: ApolloResponse<BikerWalletQuery.Data>) :
    BaseApolloResponse<BikerWalletQuery.Data>(response) {
    val wallet: Wallet
        get() {
            val wallets = data.bw_biker_wallets
            // Only the first wallet row is used, and an empty list gives Wallet.EMPTY.
            return (if (wallets.isEmpty()) {
                Wallet.EMPTY
            } else {
                getWallet(wallets[0])
            })
        }

    /**
     * A null first row also maps to Wallet.EMPTY, and otherwise the amount is parsed from its
     * string form.
     */
    private fun getWallet(wallet: BikerWalletQuery.Bw_biker_wallet?) = if (wallet != null) {
        Wallet(wallet.amount.toString().toDouble())
    } else {
        Wallet.EMPTY
    }
}
