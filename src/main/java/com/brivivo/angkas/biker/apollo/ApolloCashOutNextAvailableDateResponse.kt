package com.brivivo.angkas.biker.apollo

import com.apollographql.apollo3.api.ApolloResponse
import com.brivivo.angkas.biker.CashOutNextAvailableDateQuery.Cashless
import com.brivivo.angkas.biker.CashOutNextAvailableDateQuery.Data
import com.brivivo.angkas.biker.CashOutNextAvailableDateQuery.Override
import com.brivivo.angkas.biker.CashOutNextAvailableDateQuery.Promo
import com.brivivo.angkas.biker.extensions.asMonthDayLabel
import com.brivivo.angkas.biker.extensions.asNumericMonthDayLabel
import com.brivivo.angkas.biker.extensions.getTimestamp
import com.brivivo.angkas.common.apollo.BaseApolloResponse
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.utils.Constants
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ApolloCashOutNextAvailableDateResponse(
    response: ApolloResponse<Data>
) : BaseApolloResponse<Data>(response) {

    /**
     * Returns the earliest next date across cashless, override and promo sources as a month-day
     * label. A source with no row, no transaction or no usable timestamp is skipped. If all three
     * are skipped, this throws Error.Apollo.EmptyResponse.
     */
    val date: String
        get() = data.let {
            // Each source is formatted as a numeric month-day label and then parsed back to a
            // Date, so the three can be sorted together.
            val dates = mutableListOf<Date>().apply {
                getCashlessDate(it.cashless)?.let { add(it.toDate()) }
                getOverrideDate(it.override)?.let { add(it.toDate()) }
                getPromoDate(it.promos)?.let { add(it.toDate()) }
            }
            // Ascending order puts the earliest date at index 0.
            dates.sort()
            if (dates.isNotEmpty())
                 dates[0].asMonthDayLabel()
            else
                throw Error.Apollo.EmptyResponse
        }

    /**
     * Reads only the first transaction of the first entry. Returns null when either list is empty
     * or getTimestamp returns null.
     */
    private fun getCashlessDate(cashless: List<Cashless>): String? =
        cashless.let {
            when {
                it.isNotEmpty() -> {
                    it[0]
                        .bw_cashless_fare_transactions
                        .firstOrNull()
                        ?.available_on?.toString()
                        ?.let {
                            it.getTimestamp()?.let {
                                Date(it).asNumericMonthDayLabel()
                            }
                        }
                }
                else -> null
            }
        }

    /**
     * Follows the same first-entry, first-transaction rule as getCashlessDate.
     */
    private fun getOverrideDate(override: List<Override>): String? =
        override.let {
            when {
                it.isNotEmpty() -> {
                    it[0]
                        .bw_override_transactions
                        .firstOrNull()
                        ?.available_on?.toString()
                        ?.let {
                            it.getTimestamp()?.let {
                                Date(it).asNumericMonthDayLabel()
                            }
                        }
                }
                else -> null
            }
        }

    /**
     * Follows the same first-entry, first-transaction rule as getCashlessDate.
     */
    private fun getPromoDate(promo: List<Promo>): String? =
        promo.let {
            when {
                it.isNotEmpty() -> {
                    it[0]
                        .bw_promotion_transactions
                        .firstOrNull()
                        ?.available_on?.toString()
                        ?.let {
                            it.getTimestamp()?.let {
                                Date(it).asNumericMonthDayLabel()
                            }
                        }
                }
                else -> null
            }
        }

}

/** Reads back a label of [asNumericMonthDayLabel]. */
private fun String.toDate(): Date =
    SimpleDateFormat(Constants.DISPLAY_FORMAT_NUMERIC_MONTH_DAY, Locale.getDefault()).parse(this)!!
