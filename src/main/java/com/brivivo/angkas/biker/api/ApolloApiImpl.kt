/*
 * Turns biker, wallet, trip, incentive and cash-out lookups into GraphQL queries and returns each
 * answer as an RxJava 3 Single of an app model. Every method follows the same path: it builds one
 * generated query object from its arguments, hands the call from the shared client to
 * Rx3Apollo.single, logs any failure through logDynatraceError, and then maps the raw response
 * through a matching Apollo response wrapper that exposes a single field. The injected client is
 * the only shared state, so the methods need no call order and do not depend on each other.
 */
package com.brivivo.angkas.biker.api

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.rx3.Rx3Apollo
import com.brivivo.angkas.biker.BikerActiveIncentivesCountQuery
import com.brivivo.angkas.biker.BikerActiveIncentivesQuery
import com.brivivo.angkas.biker.BikerDisplayNameQuery
import com.brivivo.angkas.biker.BikerIncentiveRatingsQuery
import com.brivivo.angkas.biker.BikerInfoQuery
import com.brivivo.angkas.biker.BikerPreviousIncentivesQuery
import com.brivivo.angkas.biker.BikerProfileQuery
import com.brivivo.angkas.biker.BikerStatsQuery
import com.brivivo.angkas.biker.BikerTransactionsQuery
import com.brivivo.angkas.biker.BikerUpcomingIncentivesQuery
import com.brivivo.angkas.biker.BikerWalletQuery
import com.brivivo.angkas.biker.CashOutNextAvailableDateQuery
import com.brivivo.angkas.biker.CashOutPendingBalanceQuery
import com.brivivo.angkas.biker.CashOutPendingTransactionsQuery
import com.brivivo.angkas.biker.IncentiveQualifiedTripDetailsQuery
import com.brivivo.angkas.biker.IncentiveQualifiedTripIdsQuery
import com.brivivo.angkas.biker.InstallmentDeductionQuery
import com.brivivo.angkas.biker.TripHistoryQuery
import com.brivivo.angkas.biker.TripHistorySummaryQuery
import com.brivivo.angkas.biker.apollo.ApolloActiveIncentivesCountResponse
import com.brivivo.angkas.biker.apollo.ApolloBikerDisplayNameResponse
import com.brivivo.angkas.biker.apollo.ApolloBikerInfoResponse
import com.brivivo.angkas.biker.apollo.ApolloBikerProfileResponse
import com.brivivo.angkas.biker.apollo.ApolloBikerRatingsResponse
import com.brivivo.angkas.biker.apollo.ApolloBikerStatsResponse
import com.brivivo.angkas.biker.apollo.ApolloCashOutNextAvailableDateResponse
import com.brivivo.angkas.biker.apollo.ApolloCashOutPendingBalanceResponse
import com.brivivo.angkas.biker.apollo.ApolloCashOutPendingTransactionsResponse
import com.brivivo.angkas.biker.apollo.ApolloIncentivesResponse
import com.brivivo.angkas.biker.apollo.ApolloInstallmentDeduction
import com.brivivo.angkas.biker.apollo.ApolloQualifiedTripIdsResponse
import com.brivivo.angkas.biker.apollo.ApolloQualifiedTripsResponse
import com.brivivo.angkas.biker.apollo.ApolloTransactionsResponse
import com.brivivo.angkas.biker.apollo.ApolloTripsHistoryResponse
import com.brivivo.angkas.biker.apollo.ApolloTripsSummaryResponse
import com.brivivo.angkas.biker.apollo.ApolloWalletResponse
import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.biker.models.BikerRatings
import com.brivivo.angkas.biker.models.BikerStats
import com.brivivo.angkas.biker.models.CashOutPendingTransaction
import com.brivivo.angkas.biker.models.IncentiveDetails
import com.brivivo.angkas.biker.models.QualifiedTrip
import com.brivivo.angkas.biker.models.Transaction
import com.brivivo.angkas.biker.models.Trip
import com.brivivo.angkas.biker.models.Wallet
import com.brivivo.angkas.common.extensions.logDynatraceError
import com.brivivo.angkas.common.models.UserInfo

import io.reactivex.rxjava3.core.Single

import java.util.ArrayList

/**
 * Holds only the ApolloClient passed in, so every query uses that client's configuration. Because
 * doOnError comes before map in each chain, the log call sees only failures from the query itself;
 * an exception thrown while a wrapper reads the response skips that log and goes straight to the
 * subscriber.
 */
class ApolloApiImpl(private val queryClient: ApolloClient) : ApolloApi {

    /**
     * The arguments go to the query in the order declared here (userId, limit, offset), so a
     * paging change must keep both signatures in step.
     */
    override fun getActiveIncentives(
        userId: Int,
        limit: Int,
        offset: Int
    ): Single<ArrayList<IncentiveDetails>> {
        // The query object is kept in a local so that the same instance is both executed and
        // turned into text by toString for the error log.
        val biker = BikerActiveIncentivesQuery(userId, limit, offset)
        // The returned Single is not run yet; the request is sent when it is subscribed, and the
        // callback in doOnError runs on that subscriber's error path before the error is passed
        // on.
        return Rx3Apollo.single(queryClient.query(biker))
            .doOnError {
                // The four arguments are, in order, an action label, the fixed source tag
                // "Apollo", the query's string form and the throwable's message, which can be
                // null.
                logDynatraceError(
                    "Get Active Incentives",
                    "Apollo",
                    biker.toString(),
                    it.message
                )
            }
            .map { ApolloIncentivesResponse(it).incentives }
    }

    /**
     * Produces one Int count for the user rather than a list, read from the count field of its
     * wrapper.
     */
    override fun getActiveIncentivesCount(userId: Int): Single<Int> {
        val biker = BikerActiveIncentivesCountQuery(userId)
        return Rx3Apollo.single(queryClient.query(biker))
            .doOnError {
                logDynatraceError(
                    "Get Active Incentives Count",
                    "Apollo",
                    biker.toString(),
                    it.message
                )
            }
            .map { ApolloActiveIncentivesCountResponse(it).count }
    }

    /**
     * Takes the user id as a String, unlike the incentive and installment methods, which take an
     * Int.
     */
    override fun getBikerInfo(userId: String): Single<UserInfo> {
        val biker = BikerInfoQuery(userId)
        return Rx3Apollo.single(queryClient.query(biker))
            .doOnError {
                logDynatraceError(
                    "Get Biker Info",
                    "Apollo",
                    biker.toString(),
                    it.message
                )
            }
            .map { ApolloBikerInfoResponse(it).info }
    }

    /**
     * Follows the same pattern as getBikerInfo but sends a profile query and unwraps a
     * BikerProfile.
     */
    override fun getBikerProfile(userId: String): Single<BikerProfile> {
        val biker = BikerProfileQuery(userId)
        return Rx3Apollo.single(queryClient.query(biker))
            .doOnError {
                logDynatraceError(
                    "Get Biker Profile",
                    "Apollo",
                    biker.toString(),
                    it.message
                )
            }
            .map { ApolloBikerProfileResponse(it).profile }
    }

    /**
     * The ratings query needs all three ids, passed in the order incentiveRunId, incentiveId,
     * userId.
     */
    override fun getBikerIncentiveRatings(incentiveRunId: Int, incentiveId: Int, userId: Int): Single<BikerRatings> {
        val incentiveRatings = BikerIncentiveRatingsQuery(incentiveRunId, incentiveId, userId)
        return Rx3Apollo.single(queryClient.query(incentiveRatings))
            .doOnError {
                logDynatraceError(
                    "Get Biker Incentive Ratings",
                    "Apollo",
                    incentiveRatings.toString(),
                    it.message
                )
            }
            .map { ApolloBikerRatingsResponse(it).ratings }
    }

    /**
     * currentDate is sent as a String with no parsing here, so the server decides its format, and
     * the next date comes back as a String too.
     */
    override fun getCashOutNextAvailableDate(
        walletId: Int, currentDate: String
    ): Single<String> {
        val date = CashOutNextAvailableDateQuery(walletId, currentDate)
        return Rx3Apollo.single(queryClient.query(date))
            .doOnError {
                logDynatraceError(
                    "Get Cash out Next Available Date",
                    "Apollo",
                    date.toString(),
                    it.message
                )
            }
            .map { ApolloCashOutNextAvailableDateResponse(it).date }
    }

    /**
     * The pending balance comes out of its wrapper as a Double.
     */
    override fun getCashOutPendingBalance(walletId: Int): Single<Double> {
        val balance = CashOutPendingBalanceQuery(walletId)
        return Rx3Apollo.single(queryClient.query(balance))
            .doOnError {
                logDynatraceError(
                    "Get Cash out Pending Balance",
                    "Apollo",
                    balance.toString(),
                    it.message
                )
            }
            .map { ApolloCashOutPendingBalanceResponse(it).balance }
    }

    /**
     * The parameter order here is offset then limit, which is the reverse of the other paged
     * methods in this class, and the query constructor gets them in this same order.
     */
    override fun getCashOutPendingTransactions(
        walletId: Int,
        currentDate: String,
        offset: Int,
        limit: Int
    ): Single<ArrayList<CashOutPendingTransaction>> {
        // The pending list is read through getTransactions() rather than a property, unlike the
        // other wrappers.
        val transactions =
            CashOutPendingTransactionsQuery(walletId, currentDate, offset, limit)
        return Rx3Apollo.single(queryClient.query(transactions))
            .doOnError {
                logDynatraceError(
                    "Get Cash out Pending Transactions",
                    "Apollo",
                    transactions.toString(),
                    it.message
                )
            }
            .map { ApolloCashOutPendingTransactionsResponse(it).getTransactions() }
    }

    /**
     * Returns only trip ids for one incentive run, as an ArrayList<Int>, the same type that
     * getIncentiveQualifiedTrips takes as its bookings argument.
     */
    override fun getIncentiveQualifiedTripIds(userId: Int, runId: Int): Single<ArrayList<Int>> {
        val ids = IncentiveQualifiedTripIdsQuery(userId, runId)
        return Rx3Apollo.single(queryClient.query(ids))
            .doOnError {
                logDynatraceError(
                    "Get Incentive Qualified Trip Ids",
                    "Apollo",
                    ids.toString(),
                    it.message
                )
            }
            .map { ApolloQualifiedTripIdsResponse(it).trips }
    }

    /**
     * The whole bookings list goes into a single query, so a list of any size costs one request.
     */
    override fun getIncentiveQualifiedTrips(bookings: ArrayList<Int>): Single<ArrayList<QualifiedTrip>> {
        val trips = IncentiveQualifiedTripDetailsQuery(bookings)
        return Rx3Apollo.single(queryClient.query(trips))
            .doOnError {
                logDynatraceError(
                    "Get Incentive Qualified Trips",
                    "Apollo",
                    trips.toString(),
                    it.message
                )
            }
            .map { ApolloQualifiedTripsResponse(it).trips }
    }

    /**
     * The deduction comes back as a Double read from the installmentDeduction field of
     * ApolloInstallmentDeduction.
     */
    override fun getInstallmentDeduction(userId: Int): Single<Double> {
        val installment = InstallmentDeductionQuery(userId)
        return Rx3Apollo.single(queryClient.query(installment))
            .doOnError {
                logDynatraceError(
                    "Get Installment Deduction",
                    "Apollo",
                    installment.toString(),
                    it.message
                )
            }
            .map { ApolloInstallmentDeduction(it).installmentDeduction }
    }

    /**
     * Queries by a String user id and returns only the name field.
     */
    override fun getDisplayName(userId: String): Single<String> {
        val displayName = BikerDisplayNameQuery(userId)
        return Rx3Apollo.single(queryClient.query(displayName))
            .doOnError {
                logDynatraceError(
                    "Get Display Name",
                    "Apollo",
                    displayName.toString(),
                    it.message
                )
            }
            .map { ApolloBikerDisplayNameResponse(it).name }
    }

    /**
     * Shares ApolloIncentivesResponse with the active and upcoming incentive methods, so a change
     * to that wrapper affects all three.
     */
    override fun getPreviousIncentives(
        userId: Int,
        limit: Int,
        offset: Int
    ): Single<ArrayList<IncentiveDetails>> {
        val incentives = BikerPreviousIncentivesQuery(userId, limit, offset)
        return Rx3Apollo.single(queryClient.query(incentives))
            .doOnError {
                logDynatraceError(
                    "Get Previous Incentives",
                    "Apollo",
                    incentives.toString(),
                    it.message
                )
            }
            .map { ApolloIncentivesResponse(it).incentives }
    }

    /**
     * Keyed by serialId rather than userId, as are the trip and wallet methods. The error handler
     * is written on one line but logs the same four values as the others.
     */
    override fun getStats(serialId: Int): Single<BikerStats> {
        val stats = BikerStatsQuery(serialId)
        return Rx3Apollo.single(queryClient.query(stats))
            .doOnError { logDynatraceError("Get Stats", "Apollo", stats.toString(), it.message) }
            .map { ApolloBikerStatsResponse(it).stats }
    }

    /**
     * Paged by wallet id with limit before offset, unlike the cash-out pending transactions
     * method.
     */
    override fun getTransactions(
        walletId: Int,
        limit: Int,
        offset: Int
    ): Single<ArrayList<Transaction>> {
        val transactions = BikerTransactionsQuery(walletId, limit, offset)
        return Rx3Apollo.single(queryClient.query(transactions))
            .doOnError {
                logDynatraceError(
                    "Get Transactions",
                    "Apollo",
                    transactions.toString(),
                    it.message
                )
            }
            .map { ApolloTransactionsResponse(it).transactions }
    }

    /**
     * Trip history is paged by serialId with limit then offset and maps to an ArrayList<Trip>.
     */
    override fun getTripsHistory(
        serialId: Int,
        limit: Int,
        offset: Int
    ): Single<ArrayList<Trip>> {
        val trips = TripHistoryQuery(serialId, limit, offset)
        return Rx3Apollo.single(queryClient.query(trips))
            .doOnError {
                logDynatraceError(
                    "Get Trips History",
                    "Apollo" ,
                    trips.toString(),
                    it.message
                )
            }
            .map { ApolloTripsHistoryResponse(it).trips }
    }

    /**
     * Gives back an Int count of trips between startDate and endDate, both passed through as raw
     * Strings.
     */
    override fun getTripsSummary(
        serialId: Int,
        startDate: String,
        endDate: String
    ): Single<Int> {
        val summary = TripHistorySummaryQuery(serialId, startDate, endDate)
        return Rx3Apollo.single(queryClient.query(summary))
            .doOnError {
                logDynatraceError(
                    "Get Trips Summary",
                    "Apollo",
                    summary.toString(),
                    it.message
                )
            }
            .map { ApolloTripsSummaryResponse(it).count }
    }

    /**
     * The last of the three incentive lists, built with the same limit and offset order as the
     * active and previous lists.
     */
    override fun getUpcomingIncentives(
        userId: Int,
        limit: Int,
        offset: Int
    ): Single<ArrayList<IncentiveDetails>> {
        val upcoming = BikerUpcomingIncentivesQuery(userId, limit, offset)
        return Rx3Apollo.single(queryClient.query(upcoming))
            .doOnError {
                logDynatraceError(
                    "Get Upcoming Incentives",
                    "Apollo",
                    upcoming.toString(),
                    it.message
                )
            }
            .map { ApolloIncentivesResponse(it).incentives }
    }

    /**
     * Fetches the wallet by serialId and logs any failure in the same one-line form as getStats
     * before unwrapping the Wallet.
     */
    override fun getWallet(serialId: Int): Single<Wallet> {
        val wallet = BikerWalletQuery(serialId)
        return Rx3Apollo.single(queryClient.query(wallet))
            .doOnError { logDynatraceError("Get Wallet", "Apollo", wallet.toString(), it.message) }
            .map { ApolloWalletResponse(it).wallet }
    }
}
