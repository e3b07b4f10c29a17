/*
 * Fetches one page of incentive runs that a given biker qualified for, keeping only runs not yet
 * started whose incentive is active and has qualifiers. Apollo calls serializeVariables to send
 * the variables alongside the document or its id, then parses the reply through adapter() into the
 * nested Data classes. rootField describes the same selection tree, so it must change whenever the
 * document does.
 */
package com.brivivo.angkas.biker

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.adapter.BikerUpcomingIncentivesQuery_ResponseAdapter
import com.brivivo.angkas.biker.adapter.BikerUpcomingIncentivesQuery_VariablesAdapter
import com.brivivo.angkas.biker.selections.BikerUpcomingIncentivesQuerySelections
import com.brivivo.angkas.biker.type.Query_root

/**
 * With limit 10 and offset 20 the server returns rows 21 to 30, ordered by descending run
 * end_time.
 */
data class BikerUpcomingIncentivesQuery(val bikerId: Int, val limit: Int, val offset: Int) : Query<BikerUpcomingIncentivesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The adapter writes bikerId, limit and offset, which must match the variables declared in
   * OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    BikerUpcomingIncentivesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = BikerUpcomingIncentivesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Query_root.type
      )
      .selections(BikerUpcomingIncentivesQuerySelections.root)
      .build()

  data class Data(
    val br_incentive_run_qualified_bikers: List<Br_incentive_run_qualified_biker>
  ) : Query.Data

  /**
   * Each of the three aliased counts filters the same bookings aggregate by service_type_id 1, 2
   * or 3, and the unaliased field counts all of them.
   */
  data class Br_incentive_run_qualified_biker(
    val br_incentive_run: Br_incentive_run,
    val biker_aggregate_count: Biker_aggregate_count,
    val padala_aggregate_count: Padala_aggregate_count,
    val pabili_aggregate_count: Pabili_aggregate_count,
    val br_incentive_run_qualified_bookings_aggregate: Br_incentive_run_qualified_bookings_aggregate
  )

  /**
   * end_time is typed Any, so callers must convert the raw scalar value themselves.
   */
  data class Br_incentive_run(
    val id: Int,
    val end_time: Any,
    val br_incentive: Br_incentive
  )

  data class Br_incentive(
    val id: Int,
    val code: String,
    val display_name: String,
    val purpose: String,
    val start_time: Any,
    val end_time: Any,
    val qualifiers: Any?
  )

  /**
   * Both aggregate and count are nullable, so callers need a fallback when either is missing.
   */
  data class Biker_aggregate_count(
    val aggregate: Aggregate?
  )

  data class Aggregate(
    val count: Int?
  )

  data class Padala_aggregate_count(
    val aggregate: Aggregate1?
  )

  data class Aggregate1(
    val count: Int?
  )

  data class Pabili_aggregate_count(
    val aggregate: Aggregate2?
  )

  data class Aggregate2(
    val count: Int?
  )

  data class Br_incentive_run_qualified_bookings_aggregate(
    val aggregate: Aggregate3?
  )

  data class Aggregate3(
    val count: Int?
  )

  companion object {
    /**
     * Identifies this exact document for persisted-query requests, so editing the document without
     * updating this id puts the two out of step.
     */
    const val OPERATION_ID: String = "abc5fda2de4ee45fdd9d4627efdcecc4c1bb611319098e987784fdc4437a0b94"

    /**
     * count(columns: [qualified_biker_id]) counts only rows where that column is non-null.
     */
    const val OPERATION_DOCUMENT: String = "query BikerUpcomingIncentivesQuery(\$bikerId: Int!, \$limit: Int!, \$offset: Int!) { br_incentive_run_qualified_bikers(where: { br_incentive_run: { br_incentive: { status: { _eq: \"active\" }  qualifiers: { _is_null: false }  }  start_time: { _gt: \"now()\" }  }  biker_id: { _eq: \$bikerId }  } , limit: \$limit, offset: \$offset, order_by: [{ br_incentive_run: { end_time: desc }  } ]) { br_incentive_run { id end_time br_incentive { id code display_name purpose start_time end_time qualifiers } } biker_aggregate_count: br_incentive_run_qualified_bookings_aggregate(where: { bk_booking: { service_type_id: { _eq: 1 }  }  } ) { aggregate { count(columns: [qualified_biker_id]) } } padala_aggregate_count: br_incentive_run_qualified_bookings_aggregate(where: { bk_booking: { service_type_id: { _eq: 2 }  }  } ) { aggregate { count(columns: [qualified_biker_id]) } } pabili_aggregate_count: br_incentive_run_qualified_bookings_aggregate(where: { bk_booking: { service_type_id: { _eq: 3 }  }  } ) { aggregate { count(columns: [qualified_biker_id]) } } br_incentive_run_qualified_bookings_aggregate { aggregate { count(columns: [qualified_biker_id]) } } } }"

    const val OPERATION_NAME: String = "BikerUpcomingIncentivesQuery"
  }
}
