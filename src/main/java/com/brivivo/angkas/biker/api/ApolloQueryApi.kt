/*
 * Declares the biker-side read queries, each returning an RxJava Single that emits one result or
 * an error. Queries are keyed by a serial ID, a user ID or a wallet ID. List queries are paged by
 * limit and offset and default to the first ten rows.
 */
package com.brivivo.angkas.biker.api

import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.biker.models.BikerRatings
import com.brivivo.angkas.biker.models.BikerStats
import com.brivivo.angkas.biker.models.CashOutPendingTransaction
import com.brivivo.angkas.biker.models.IncentiveDetails
import com.brivivo.angkas.biker.models.QualifiedTrip
import com.brivivo.angkas.biker.models.Transaction
import com.brivivo.angkas.biker.models.Trip
import com.brivivo.angkas.biker.models.Wallet
import com.brivivo.angkas.common.models.UserInfo
import io.reactivex.rxjava3.core.Single
import java.util.ArrayList

interface ApolloQueryApi {

    fun getWallet(serialId: Int): Single<Wallet>

    /**
     * With the defaults, offset 0 and limit 10 give the first ten rows. The next page is offset
     * 10.
     */
    fun getTransactions(walletId: Int, limit: Int = 10, offset: Int = 0): Single<ArrayList<Transaction>>

    fun getStats(serialId: Int): Single<BikerStats>

    fun getBikerInfo(userId: String): Single<UserInfo>

    fun getBikerProfile(userId: String): Single<BikerProfile>

    fun getTripsHistory(serialId: Int, limit: Int = 10, offset: Int = 0): Single<ArrayList<Trip>>

    fun getTripsSummary(serialId: Int, startDate: String, endDate: String): Single<Int>

    fun getCashOutPendingBalance(walletId: Int): Single<Double>

    /**
     * The order here is offset then limit, unlike the other paged queries, so positional arguments
     * must follow it.
     */
    fun getCashOutPendingTransactions(walletId: Int, currentDate: String, offset: Int = 0,
            limit: Int =
        10): Single<ArrayList<CashOutPendingTransaction>>

    fun getDisplayName(userId: String): Single<String>

    /**
     * The incentive queries take the user ID as Int, while getBikerInfo, getBikerProfile and
     * getDisplayName take it as String.
     */
    fun getActiveIncentivesCount(userId: Int): Single<Int>

    fun getCashOutNextAvailableDate(walletId: Int, currentDate: String): Single<String>

    /**
     * It takes a list of the same ArrayList<Int> type that getIncentiveQualifiedTripIds emits.
     */
    fun getIncentiveQualifiedTrips(bookings: ArrayList<Int>): Single<ArrayList<QualifiedTrip>>

    fun getIncentiveQualifiedTripIds(userId: Int, runId: Int): Single<ArrayList<Int>>

    fun getBikerIncentiveRatings(incentiveRunId: Int, incentiveId: Int, userId: Int): Single<BikerRatings>

    fun getActiveIncentives(userId: Int, limit: Int = 10, offset: Int = 0): Single<ArrayList<IncentiveDetails>>

    fun getPreviousIncentives(userId: Int, limit: Int = 10, offset: Int = 0): Single<ArrayList<IncentiveDetails>>

    fun getUpcomingIncentives(userId: Int, limit: Int = 10, offset: Int = 0): Single<ArrayList<IncentiveDetails>>

    fun getInstallmentDeduction(userId: Int): Single<Double>
}
