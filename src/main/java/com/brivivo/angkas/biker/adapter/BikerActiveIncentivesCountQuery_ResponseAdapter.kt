/*
 * Converts the JSON reply of BikerActiveIncentivesCountQuery to and from its nested Kotlin
 * classes. Data reads the single br_incentive_run_qualified_bikers_aggregate object and hands it
 * to the second adapter. That adapter reads the optional aggregate object and hands it to
 * Aggregate, which reads the optional count. Each fromJson asks reader.selectName for the index of
 * the next known field in RESPONSE_NAMES and stops at any other result. Each toJson writes the
 * same fields in the same order, leaving the surrounding object braces to the Adapters.obj wrapper
 * that calls it.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brivivo.angkas.biker.BikerActiveIncentivesCountQuery

object BikerActiveIncentivesCountQuery_ResponseAdapter {
  object Data : Adapter<BikerActiveIncentivesCountQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("br_incentive_run_qualified_bikers_aggregate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerActiveIncentivesCountQuery.Data {
      var _br_incentive_run_qualified_bikers_aggregate:
          BikerActiveIncentivesCountQuery.Br_incentive_run_qualified_bikers_aggregate? = null
      while (true) {
        // The returned index picks the slot to fill, so a field seen twice keeps its last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _br_incentive_run_qualified_bikers_aggregate =
              Adapters.obj(Br_incentive_run_qualified_bikers_aggregate).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The aggregate field is required. If the reply lacked it, the variable is still null here
      // and !! throws, so a partial reply fails instead of yielding a Data.
      return BikerActiveIncentivesCountQuery.Data(
        br_incentive_run_qualified_bikers_aggregate =
            _br_incentive_run_qualified_bikers_aggregate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BikerActiveIncentivesCountQuery.Data,
    ) {
      writer.name("br_incentive_run_qualified_bikers_aggregate")
      Adapters.obj(Br_incentive_run_qualified_bikers_aggregate).toJson(writer,
          customScalarAdapters, value.br_incentive_run_qualified_bikers_aggregate)
    }
  }

  object Br_incentive_run_qualified_bikers_aggregate : Adapter<BikerActiveIncentivesCountQuery.Br_incentive_run_qualified_bikers_aggregate> {
    val RESPONSE_NAMES: List<String> = listOf("aggregate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerActiveIncentivesCountQuery.Br_incentive_run_qualified_bikers_aggregate {
      var _aggregate: BikerActiveIncentivesCountQuery.Aggregate? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Adapters.nullable lets a JSON null pass through as a null aggregate. A missing field
          // also leaves it null, since the variable starts out that way.
          0 -> _aggregate = Adapters.nullable(Adapters.obj(Aggregate)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return BikerActiveIncentivesCountQuery.Br_incentive_run_qualified_bikers_aggregate(
        aggregate = _aggregate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BikerActiveIncentivesCountQuery.Br_incentive_run_qualified_bikers_aggregate,
    ) {
      writer.name("aggregate")
      Adapters.nullable(Adapters.obj(Aggregate)).toJson(writer, customScalarAdapters,
          value.aggregate)
    }
  }

  object Aggregate : Adapter<BikerActiveIncentivesCountQuery.Aggregate> {
    val RESPONSE_NAMES: List<String> = listOf("count")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerActiveIncentivesCountQuery.Aggregate {
      var _count: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, {"count": 4} gives Aggregate(count = 4), while {"count": null} or a reply
          // with no count field gives count = null.
          0 -> _count = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BikerActiveIncentivesCountQuery.Aggregate(
        count = _count
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BikerActiveIncentivesCountQuery.Aggregate,
    ) {
      writer.name("count")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }
}
