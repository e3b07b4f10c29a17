/*
 * Finds the earliest upcoming cash-out date across three transaction sources (cashless fares,
 * overrides and promotions) and formats it as a month-day label. Each helper reads the first
 * transaction of the first source row, turns its available_on value into a timestamp and then into
 * a Date. A source is skipped when it is empty or its timestamp comes back null, and reading the
 * date fails when no source is left.
 */
package com.brivivo.angkas.biker.apollo

import com.apollographql.apollo3.api.ApolloResponse
import com.brivivo.angkas.biker.CashOutNextAvailableDateQuery.Cashless
import com.brivivo.angkas.biker.CashOutNextAvailableDateQuery.Data
import com.brivivo.angkas.biker.CashOutNextAvailableDateQuery.Override
import com.brivivo.angkas.biker.CashOutNextAvailableDateQuery.Promo
import com.brivivo.angkas.biker.extensions.asMonthDayLabel
import com.brivivo.angkas.biker.extensions.getTimestamp
import com.brivivo.angkas.common.apollo.BaseApolloResponse
import com.brivivo.angkas.common.models.Error
import java.util.Date

class ApolloCashOutNextAvailableDateResponse(
    response: ApolloResponse<Data>
) : BaseApolloResponse<Data>(response) {

    val date: String
        get() = data.let {
            // Each source's timestamp is turned into a Date, so the three can be sorted together.
            val dates = mutableListOf<Date>().apply {
                getCashlessDate(it.cashless)?.let { add(it) }
                getOverrideDate(it.override)?.let { add(it) }
                getPromoDate(it.promos)?.let { add(it) }
            }
            // Sorting ascending puts the earliest date first, so dates on the 12th and the 5th of
            // a month give the 5th as the label.
            dates.sort()
            // Reading date throws Error.Apollo.EmptyResponse instead of returning a blank label,
            // so callers must be ready to catch it.
            if (dates.isNotEmpty())
                 dates[0].asMonthDayLabel()
            else
                throw Error.Apollo.EmptyResponse
        }

    /**
     * Only the first cashless row and its first fare transaction are checked, and later
     * transactions are ignored even when they hold earlier dates.
     */
    private fun getCashlessDate(cashless: List<Cashless>): Date? =
        cashless.let {
            when {
                it.isNotEmpty() -> {
                    it[0]
                        .bw_cashless_fare_transactions
                        .firstOrNull()
                        ?.available_on?.toString()
                        ?.let {
                            it.getTimestamp()?.let {
                                Date(it)
                            }
                        }
                }
                else -> null
            }
        }

    /**
     * Uses the same steps as the cashless helper, applied to override transactions.
     */
    private fun getOverrideDate(override: List<Override>): Date? =
        override.let {
            when {
                it.isNotEmpty() -> {
                    it[0]
                        .bw_override_transactions
                        .firstOrNull()
                        ?.available_on?.toString()
                        ?.let {
                            it.getTimestamp()?.let {
                                Date(it)
                            }
                        }
                }
                else -> null
            }
        }

    /**
     * Uses the same steps again, for promotion transactions.
     */
    private fun getPromoDate(promo: List<Promo>): Date? =
        promo.let {
            when {
                it.isNotEmpty() -> {
                    it[0]
                        .bw_promotion_transactions
                        .firstOrNull()
                        ?.available_on?.toString()
                        ?.let {
                            it.getTimestamp()?.let {
                                Date(it)
                            }
                        }
                }
                else -> null
            }
        }

}
