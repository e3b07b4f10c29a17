/*
 * Turns an Apollo GraphQL response for one of three biker incentive queries (active, previous or
 * upcoming) into a list of IncentiveDetails. The incentives getter checks the runtime type of the
 * response data and sends it down a matching chain. A get...Incentives method maps each
 * qualified-biker row through a get...Details adapter into a handle...Query method, which does the
 * conversion. The three chains are line-for-line alike and differ only in the generated query
 * types they accept. Each handler decodes the incentive's qualifiers with Gson, reads either a
 * combined or a per-track tier layout, and fills a per-service completed-count map from the track
 * ids it finds; rows whose tier layout cannot be read yield null and are dropped.
 */
package com.brivivo.angkas.biker.apollo

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.google.gson.Gson
import com.brivivo.angkas.biker.BikerActiveIncentivesQuery
import com.brivivo.angkas.biker.BikerPreviousIncentivesQuery
import com.brivivo.angkas.biker.BikerUpcomingIncentivesQuery
import com.brivivo.angkas.biker.extensions.getTimestamp
import com.brivivo.angkas.biker.models.CombinedTieredReward
import com.brivivo.angkas.biker.models.CombinedTieredRewardsResponse
import com.brivivo.angkas.biker.models.IncentiveDetails
import com.brivivo.angkas.biker.models.IncentiveQualifiers
import com.brivivo.angkas.biker.models.TieredRewardsResponse
import com.brivivo.angkas.common.apollo.BaseApolloResponse
import com.brivivo.angkas.common.models.ServiceType

/**
 * Generic over the operation data, so one wrapper serves all three incentive queries. The
 * response's data must be one of those three types, or reading incentives throws.
 */
class ApolloIncentivesResponse<D : Operation.Data>(
    response: ApolloResponse<D>
) : BaseApolloResponse<D>(response) {

    /**
     * Incentive details for the active, previous or upcoming incentives query data.
     */
    val incentives: ArrayList<IncentiveDetails>
        get() = when (val responseData = data) {
            is BikerActiveIncentivesQuery.Data -> {
                // The getter has no backing field, so every read rebuilds the list and reruns all
                // Gson parsing. Any other data type, null included, falls to the else branch and
                // throws IllegalArgumentException.
                getActiveIncentives(responseData)
            }

            is BikerPreviousIncentivesQuery.Data -> {
                getPreviousIncentives(responseData)
            }

            is BikerUpcomingIncentivesQuery.Data ->{
                getUpcomingIncentives(responseData)
            }
            else -> throw IllegalArgumentException("Unknown data")
        }

    /**
     * mapNotNull drops rows for which the handler returned null, so three rows with one unreadable
     * tier list give a list of two. The result is copied into a new ArrayList.
     */
    private fun getActiveIncentives(data: BikerActiveIncentivesQuery.Data): ArrayList<IncentiveDetails> =
        ArrayList(data.br_incentive_run_qualified_bikers.mapNotNull(::getActiveDetails))

    /**
     * Same null filtering as the active list, applied to past incentive runs.
     */
    private fun getPreviousIncentives(data: BikerPreviousIncentivesQuery.Data): ArrayList<IncentiveDetails> =
        ArrayList(data.br_incentive_run_qualified_bikers.mapNotNull(::getPreviousDetails))

    /**
     * Same null filtering as the active list, applied to upcoming incentive runs.
     */
    private fun getUpcomingIncentives(data: BikerUpcomingIncentivesQuery.Data): ArrayList<IncentiveDetails> =
        ArrayList(data.br_incentive_run_qualified_bikers.mapNotNull(::getUpcomingDetails))

    /**
     * Passes the row together with its own incentive run, so the handler can read both the biker's
     * counts and the run's incentive definition.
     */
    private fun getActiveDetails(biker: BikerActiveIncentivesQuery.Br_incentive_run_qualified_biker): IncentiveDetails? =
        handleActiveQuery(biker, biker.br_incentive_run)

    private fun getPreviousDetails(biker: BikerPreviousIncentivesQuery.Br_incentive_run_qualified_biker): IncentiveDetails? =
        handlePreviousQuery(biker, biker.br_incentive_run)

    private fun getUpcomingDetails(biker: BikerUpcomingIncentivesQuery.Br_incentive_run_qualified_biker): IncentiveDetails? =
        handleUpcomingQuery(biker, biker.br_incentive_run)

    private fun handleActiveQuery(
        biker: BikerActiveIncentivesQuery.Br_incentive_run_qualified_biker,
        data: BikerActiveIncentivesQuery.Br_incentive_run
    ): IncentiveDetails? {
        // A new Gson instance is created per row, so no parser state is shared between calls.
        val gson = Gson()
        val incentive = data.br_incentive
        // Round-trips the raw qualifiers value through JSON, so whatever structure it arrived in
        // is re-read as IncentiveQualifiers.
        val qualifiers =
            gson.fromJson(gson.toJson(incentive.qualifiers), IncentiveQualifiers::class.java)
        // A missing aggregate counts as 0 rather than failing; the same default applies to the
        // three service counts below.
        val qualifiedBookingsCount =
            biker.br_incentive_run_qualified_bookings_aggregate.aggregate?.count ?: 0
        val taskCompletedCount = biker.biker_aggregate_count.aggregate?.count ?: 0
        val padalaCompletedCount = biker.padala_aggregate_count.aggregate?.count ?: 0
        val pabiliCompletedCount = biker.pabili_aggregate_count.aggregate?.count ?: 0
        // Collects the service type ids named in the tier data. It is typed Any? so it can hold
        // whatever serviceTypeId is, and later it is only tested with contains, which compares by
        // equality.
        val trackIds = ArrayList<Any?>()
        val servicesMap = hashMapOf<ServiceType, Int>()

        val combinedTieredRewards = qualifiers.isTieredRewardsCombined
        val restrictionType = qualifiers.restrictionType
        val acceptanceRate = qualifiers.acceptanceRate
        val cancellationRate = qualifiers.cancellationRate
        val starAverage = qualifiers.starAverage
        val tieredRewards = arrayListOf<TieredRewardsResponse>()
        // Stays null in the per-track branch, so in that case the incentive type lookup and the
        // combined reward below both receive null.
        var combinedTieredRewardsResponse: CombinedTieredRewardsResponse? = null

        // In the combined layout, the whole tieredRewards value is parsed from its string form as
        // one object holding several ladders, each naming a service type id.
        if (combinedTieredRewards) {
            combinedTieredRewardsResponse = gson.fromJson(
                qualifiers.tieredRewards.toString(),
                CombinedTieredRewardsResponse::class.java
            )
            // If the parse gives null or there are no ladders, no track ids are added and the
            // service map stays empty.
            trackIds.addAll(
                combinedTieredRewardsResponse?.tierLadders?.map { it.serviceTypeId } ?: listOf()
            )
        } else {
            // In the per-track layout, tieredRewards must be an ArrayList. Anything else, or null,
            // makes the cast throw, the handler returns null, and this row drops out of the
            // result.
            val tieredRewardsList = try {
                qualifiers.tieredRewards as ArrayList<*>
            } catch (error: Exception) {
                return null
            }

            // Each element is parsed on its own from its string form, giving one
            // TieredRewardsResponse per element in list order.
            tieredRewardsList.forEach { tieredReward ->
                tieredRewards.add(
                    gson.fromJson(
                        tieredReward.toString(),
                        TieredRewardsResponse::class.java
                    )
                )
            }
            trackIds.addAll(tieredRewards.map { it.serviceTypeId })
        }

        // Only services whose id appears in the tier data get an entry. For example, ids for
        // PASSENGER and PABILI give {PASSENGER=taskCompletedCount, PABILI=pabiliCompletedCount}
        // with no PADALA key. A duplicate id only rewrites the same count.
        if (trackIds.contains(ServiceType.PASSENGER.hasuraId)) {
            servicesMap[ServiceType.PASSENGER] = taskCompletedCount
        }
        if (trackIds.contains(ServiceType.PADALA.hasuraId)) {
            servicesMap[ServiceType.PADALA] = padalaCompletedCount
        }
        if (trackIds.contains(ServiceType.PABILI.hasuraId)) {
            servicesMap[ServiceType.PABILI] = pabiliCompletedCount
        }

        // Arguments are positional, so their order must match the IncentiveDetails constructor.
        // The combined layout fills the combined reward and leaves the tier list empty; the
        // per-track layout passes null there and one converted reward per parsed entry. Missing
        // rates default to 0 and a missing star average to 0.0.
        return IncentiveDetails(
            incentive.id,
            data.id,
            incentive.display_name,
            IncentiveDetails.IncentiveType.getTypeById(
                combinedTieredRewardsResponse?.rewardType
            ),
            data.end_time.toString().getTimestamp(),
            incentive.start_time.toString().getTimestamp(),
            incentive.end_time.toString().getTimestamp(),
            qualifiedBookingsCount,
            servicesMap,
            IncentiveDetails.RestrictionType.getTypeById(restrictionType),
            acceptanceRate ?: 0,
            cancellationRate ?: 0,
            starAverage ?: 0.0,
            combinedTieredRewards,
            combinedTieredRewardsResponse?.toCombinedTieredReward(),
            ArrayList(tieredRewards.map { it.toMultiTrackTieredReward() })
        )
    }

    /**
     * Mirrors handleActiveQuery step for step on the previous-query types. Any change to parsing
     * or defaults in one handler has to be repeated in the other two to keep the three lists
     * consistent.
     */
    private fun handlePreviousQuery(
        biker: BikerPreviousIncentivesQuery.Br_incentive_run_qualified_biker,
        data: BikerPreviousIncentivesQuery.Br_incentive_run
    ): IncentiveDetails? {
        val gson = Gson()
        val incentive = data.br_incentive
        // The same JSON round trip as the active handler, giving a typed IncentiveQualifiers for
        // this past run.
        val qualifiers =
            gson.fromJson(gson.toJson(incentive.qualifiers), IncentiveQualifiers::class.java)
        val qualifiedBookingsCount =
            biker.br_incentive_run_qualified_bookings_aggregate.aggregate?.count ?: 0
        val taskCompletedCount = biker.biker_aggregate_count.aggregate?.count ?: 0
        val padalaCompletedCount = biker.padala_aggregate_count.aggregate?.count ?: 0
        val pabiliCompletedCount = biker.pabili_aggregate_count.aggregate?.count ?: 0
        val trackIds = ArrayList<Any?>()
        val servicesMap = hashMapOf<ServiceType, Int>()

        val combinedTieredRewards = qualifiers.isTieredRewardsCombined
        val restrictionType = qualifiers.restrictionType
        val acceptanceRate = qualifiers.acceptanceRate
        val cancellationRate = qualifiers.cancellationRate
        val starAverage = qualifiers.starAverage
        val tieredRewards = arrayListOf<TieredRewardsResponse>()
        var combinedTieredRewardsResponse: CombinedTieredRewardsResponse? = null

        // The combined flag picks which of the two tier layouts is parsed; only one branch ever
        // runs per row.
        if (combinedTieredRewards) {
            combinedTieredRewardsResponse = gson.fromJson(
                qualifiers.tieredRewards.toString(),
                CombinedTieredRewardsResponse::class.java
            )
            trackIds.addAll(
                combinedTieredRewardsResponse?.tierLadders?.map { it.serviceTypeId } ?: listOf()
            )
        } else {
            // As in the active handler, a tier value that is not an ArrayList makes this past run
            // vanish from the list instead of failing the whole response.
            val tieredRewardsList = try {
                qualifiers.tieredRewards as ArrayList<*>
            } catch (error: Exception) {
                return null
            }

            tieredRewardsList.forEach { tieredReward ->
                tieredRewards.add(
                    gson.fromJson(
                        tieredReward.toString(),
                        TieredRewardsResponse::class.java
                    )
                )
            }
            trackIds.addAll(tieredRewards.map { it.serviceTypeId })
        }

        // A track id matching none of the three service types adds nothing, so the map holds at
        // most three entries.
        if (trackIds.contains(ServiceType.PASSENGER.hasuraId)) {
            servicesMap[ServiceType.PASSENGER] = taskCompletedCount
        }
        if (trackIds.contains(ServiceType.PADALA.hasuraId)) {
            servicesMap[ServiceType.PADALA] = padalaCompletedCount
        }
        if (trackIds.contains(ServiceType.PABILI.hasuraId)) {
            servicesMap[ServiceType.PABILI] = pabiliCompletedCount
        }

        // The first timestamp is the run's end time, while the next two are the incentive
        // definition's start and end. All three are read from their string form through
        // getTimestamp.
        return IncentiveDetails(
            incentive.id,
            data.id,
            incentive.display_name,
            IncentiveDetails.IncentiveType.getTypeById(
                combinedTieredRewardsResponse?.rewardType
            ),
            data.end_time.toString().getTimestamp(),
            incentive.start_time.toString().getTimestamp(),
            incentive.end_time.toString().getTimestamp(),
            qualifiedBookingsCount,
            servicesMap,
            IncentiveDetails.RestrictionType.getTypeById(restrictionType),
            acceptanceRate ?: 0,
            cancellationRate ?: 0,
            starAverage ?: 0.0,
            combinedTieredRewards,
            combinedTieredRewardsResponse?.toCombinedTieredReward(),
            ArrayList(tieredRewards.map { it.toMultiTrackTieredReward() })
        )
    }

    /**
     * Same steps as the other two handlers, applied to the upcoming-query types. Counts default to
     * 0 when the aggregate is absent, just as for active and past runs.
     */
    private fun handleUpcomingQuery(
        biker: BikerUpcomingIncentivesQuery.Br_incentive_run_qualified_biker,
        data: BikerUpcomingIncentivesQuery.Br_incentive_run
    ): IncentiveDetails? {
        val gson = Gson()
        val incentive = data.br_incentive
        val qualifiers =
            gson.fromJson(gson.toJson(incentive.qualifiers), IncentiveQualifiers::class.java)
        val qualifiedBookingsCount =
            biker.br_incentive_run_qualified_bookings_aggregate.aggregate?.count ?: 0
        val taskCompletedCount = biker.biker_aggregate_count.aggregate?.count ?: 0
        val padalaCompletedCount = biker.padala_aggregate_count.aggregate?.count ?: 0
        val pabiliCompletedCount = biker.pabili_aggregate_count.aggregate?.count ?: 0
        val trackIds = ArrayList<Any?>()
        val servicesMap = hashMapOf<ServiceType, Int>()

        val combinedTieredRewards = qualifiers.isTieredRewardsCombined
        val restrictionType = qualifiers.restrictionType
        val acceptanceRate = qualifiers.acceptanceRate
        val cancellationRate = qualifiers.cancellationRate
        val starAverage = qualifiers.starAverage
        val tieredRewards = arrayListOf<TieredRewardsResponse>()
        var combinedTieredRewardsResponse: CombinedTieredRewardsResponse? = null

        // Combined layout: both the track ids and the reward type come from one parsed object.
        if (combinedTieredRewards) {
            combinedTieredRewardsResponse = gson.fromJson(
                qualifiers.tieredRewards.toString(),
                CombinedTieredRewardsResponse::class.java
            )
            trackIds.addAll(
                combinedTieredRewardsResponse?.tierLadders?.map { it.serviceTypeId } ?: listOf()
            )
        } else {
            // An unreadable per-track tier list yields null, and getUpcomingIncentives then skips
            // this row.
            val tieredRewardsList = try {
                qualifiers.tieredRewards as ArrayList<*>
            } catch (error: Exception) {
                return null
            }

            tieredRewardsList.forEach { tieredReward ->
                tieredRewards.add(
                    gson.fromJson(
                        tieredReward.toString(),
                        TieredRewardsResponse::class.java
                    )
                )
            }
            trackIds.addAll(tieredRewards.map { it.serviceTypeId })
        }

        // Services are keyed only when their id appears in the tier data, so an upcoming incentive
        // lists just the tracks it covers.
        if (trackIds.contains(ServiceType.PASSENGER.hasuraId)) {
            servicesMap[ServiceType.PASSENGER] = taskCompletedCount
        }
        if (trackIds.contains(ServiceType.PADALA.hasuraId)) {
            servicesMap[ServiceType.PADALA] = padalaCompletedCount
        }
        if (trackIds.contains(ServiceType.PABILI.hasuraId)) {
            servicesMap[ServiceType.PABILI] = pabiliCompletedCount
        }

        // The tier list passed last is empty whenever the combined layout was used, because
        // nothing is added to tieredRewards in that branch.
        return IncentiveDetails(
            incentive.id,
            data.id,
            incentive.display_name,
            IncentiveDetails.IncentiveType.getTypeById(
                combinedTieredRewardsResponse?.rewardType
            ),
            data.end_time.toString().getTimestamp(),
            incentive.start_time.toString().getTimestamp(),
            incentive.end_time.toString().getTimestamp(),
            qualifiedBookingsCount,
            servicesMap,
            IncentiveDetails.RestrictionType.getTypeById(restrictionType),
            acceptanceRate ?: 0,
            cancellationRate ?: 0,
            starAverage ?: 0.0,
            combinedTieredRewards,
            combinedTieredRewardsResponse?.toCombinedTieredReward(),
            ArrayList(tieredRewards.map { it.toMultiTrackTieredReward() })
        )
    }
}
