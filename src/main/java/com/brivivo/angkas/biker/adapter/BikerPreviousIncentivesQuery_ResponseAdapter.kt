/*
 * Converts the JSON response of BikerPreviousIncentivesQuery into its Kotlin data classes and back
 * again, with one adapter object per nested object type. Reading begins at Data, which passes each
 * list element to Br_incentive_run_qualified_biker, which passes its five sub-objects to the
 * adapters declared below it; writing walks the same tree in the same order. Every fromJson keeps
 * one local variable per expected field, fills it as selectName matches names, then builds the
 * result, so required fields that never arrive fail at construction. None of the objects hold
 * mutable state between calls.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.BikerPreviousIncentivesQuery

@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
object BikerPreviousIncentivesQuery_ResponseAdapter {
  /**
   * Top-level adapter for the response data, with a single list field that is required and whose
   * elements are all non-null.
   */
  object Data : Adapter<BikerPreviousIncentivesQuery.Data> {
    /**
     * The position of each name in this list is the index that selectName returns, so the when
     * branches below must follow the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("br_incentive_run_qualified_bikers")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): BikerPreviousIncentivesQuery.Data {
      // Stays null until the field is read, so a response without it fails at the `!!` below
      // rather than producing an empty list.
      var br_incentive_run_qualified_bikers: List<BikerPreviousIncentivesQuery.Br_incentive_run_qualified_biker>? = null
      // The labelled loop lets the else branch leave the while loop itself and not just the when.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the element adapter so each JSON object is opened and closed around it,
          // and list() reads the surrounding JSON array; an empty array yields an empty list.
          0 -> br_incentive_run_qualified_bikers = Br_incentive_run_qualified_biker.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // `!!` throws a NullPointerException when the field was absent.
      return BikerPreviousIncentivesQuery.Data(
        br_incentive_run_qualified_bikers = br_incentive_run_qualified_bikers!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BikerPreviousIncentivesQuery.Data
    ) {
      // toJson only writes the name and value, because the obj() wrapper used by the caller emits
      // the enclosing braces.
      writer.name("br_incentive_run_qualified_bikers")
      Br_incentive_run_qualified_biker.obj().list().toJson(writer, customScalarAdapters, value.br_incentive_run_qualified_bikers)
    }
  }

  /**
   * Adapter for one list element; all five of its sub-objects are required, while the counts
   * inside them may be null.
   */
  object Br_incentive_run_qualified_biker : Adapter<BikerPreviousIncentivesQuery.Br_incentive_run_qualified_biker> {
    /**
     * Indexes 0 to 4 match the five branches in fromJson; for example, "padala_aggregate_count" is
     * at index 2 and is routed to Padala_aggregate_count.
     */
    val RESPONSE_NAMES: List<String> = listOf("br_incentive_run", "biker_aggregate_count", "padala_aggregate_count", "pabili_aggregate_count", "br_incentive_run_qualified_bookings_aggregate")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): BikerPreviousIncentivesQuery.Br_incentive_run_qualified_biker {
      // Each local stays null until its name is matched, so JSON key order does not matter, and a
      // key appearing twice keeps the later value.
      var br_incentive_run: BikerPreviousIncentivesQuery.Br_incentive_run? = null
      var biker_aggregate_count: BikerPreviousIncentivesQuery.Biker_aggregate_count? = null
      var padala_aggregate_count: BikerPreviousIncentivesQuery.Padala_aggregate_count? = null
      var pabili_aggregate_count: BikerPreviousIncentivesQuery.Pabili_aggregate_count? = null
      var br_incentive_run_qualified_bookings_aggregate: BikerPreviousIncentivesQuery.Br_incentive_run_qualified_bookings_aggregate? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> br_incentive_run = Br_incentive_run.obj().fromJson(reader, customScalarAdapters)
          1 -> biker_aggregate_count = Biker_aggregate_count.obj().fromJson(reader, customScalarAdapters)
          2 -> padala_aggregate_count = Padala_aggregate_count.obj().fromJson(reader, customScalarAdapters)
          3 -> pabili_aggregate_count = Pabili_aggregate_count.obj().fromJson(reader, customScalarAdapters)
          4 -> br_incentive_run_qualified_bookings_aggregate = Br_incentive_run_qualified_bookings_aggregate.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // If any of the five keys never appeared, the matching `!!` throws before the object is
      // built.
      return BikerPreviousIncentivesQuery.Br_incentive_run_qualified_biker(
        br_incentive_run = br_incentive_run!!,
        biker_aggregate_count = biker_aggregate_count!!,
        padala_aggregate_count = padala_aggregate_count!!,
        pabili_aggregate_count = pabili_aggregate_count!!,
        br_incentive_run_qualified_bookings_aggregate = br_incentive_run_qualified_bookings_aggregate!!
      )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES, so a written object reads back
     * through fromJson with the same field-to-index mapping.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BikerPreviousIncentivesQuery.Br_incentive_run_qualified_biker
    ) {
      writer.name("br_incentive_run")
      Br_incentive_run.obj().toJson(writer, customScalarAdapters, value.br_incentive_run)

      writer.name("biker_aggregate_count")
      Biker_aggregate_count.obj().toJson(writer, customScalarAdapters, value.biker_aggregate_count)

      writer.name("padala_aggregate_count")
      Padala_aggregate_count.obj().toJson(writer, customScalarAdapters, value.padala_aggregate_count)

      writer.name("pabili_aggregate_count")
      Pabili_aggregate_count.obj().toJson(writer, customScalarAdapters, value.pabili_aggregate_count)

      writer.name("br_incentive_run_qualified_bookings_aggregate")
      Br_incentive_run_qualified_bookings_aggregate.obj().toJson(writer, customScalarAdapters, value.br_incentive_run_qualified_bookings_aggregate)
    }
  }

  /**
   * Adapter for the br_incentive_run object, which carries the run id, its end_time and the nested
   * br_incentive.
   */
  object Br_incentive_run : Adapter<BikerPreviousIncentivesQuery.Br_incentive_run> {
    /**
     * "end_time" is index 1 here but index 5 in Br_incentive's list, so indexes are local to each
     * adapter and must not be copied between them.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "end_time", "br_incentive")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): BikerPreviousIncentivesQuery.Br_incentive_run {
      var id: Int? = null
      // end_time is declared as Any and read with AnyAdapter, so its value keeps the raw JSON
      // shape (a string, number, map or list) rather than being converted to a date type.
      var end_time: Any? = null
      var br_incentive: BikerPreviousIncentivesQuery.Br_incentive? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> end_time = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> br_incentive = Br_incentive.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // id, end_time and br_incentive are all required; a JSON null for end_time or a missing key
      // makes `!!` throw.
      return BikerPreviousIncentivesQuery.Br_incentive_run(
        id = id!!,
        end_time = end_time!!,
        br_incentive = br_incentive!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BikerPreviousIncentivesQuery.Br_incentive_run
    ) {
      writer.name("id")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("end_time")
      Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.end_time)

      writer.name("br_incentive")
      Br_incentive.obj().toJson(writer, customScalarAdapters, value.br_incentive)
    }
  }

  /**
   * Adapter for br_incentive; six of its seven fields are required and only qualifiers may be
   * null.
   */
  object Br_incentive : Adapter<BikerPreviousIncentivesQuery.Br_incentive> {
    /**
     * Branches 0 to 6 in fromJson follow this order: id, code, display_name, purpose, start_time,
     * end_time, qualifiers.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "code", "display_name", "purpose", "start_time", "end_time", "qualifiers")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): BikerPreviousIncentivesQuery.Br_incentive {
      var id: Int? = null
      var code: String? = null
      var display_name: String? = null
      var purpose: String? = null
      var start_time: Any? = null
      var end_time: Any? = null
      // qualifiers is the only field here without `!!` at construction, so both a missing key and
      // an explicit JSON null produce null.
      var qualifiers: Any? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> code = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> display_name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> purpose = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> start_time = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> end_time = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          // NullableAnyAdapter accepts a JSON null where AnyAdapter for start_time and end_time
          // would not.
          6 -> qualifiers = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // For input whose qualifiers key is absent but whose other six keys are present, this
      // returns Br_incentive with qualifiers = null and the other values as read.
      return BikerPreviousIncentivesQuery.Br_incentive(
        id = id!!,
        code = code!!,
        display_name = display_name!!,
        purpose = purpose!!,
        start_time = start_time!!,
        end_time = end_time!!,
        qualifiers = qualifiers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BikerPreviousIncentivesQuery.Br_incentive
    ) {
      writer.name("id")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("code")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("display_name")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.display_name)

      writer.name("purpose")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.purpose)

      writer.name("start_time")
      Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.start_time)

      writer.name("end_time")
      Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.end_time)

      // A null qualifiers is written as an explicit JSON null, not omitted, so the key always
      // appears in the output.
      writer.name("qualifiers")
      Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.qualifiers)
    }
  }

  /**
   * Wrapper around a nullable aggregate; it reuses the same shape as Padala_aggregate_count,
   * Pabili_aggregate_count and Br_incentive_run_qualified_bookings_aggregate, but each one targets
   * its own data class.
   */
  object Biker_aggregate_count : Adapter<BikerPreviousIncentivesQuery.Biker_aggregate_count> {
    val RESPONSE_NAMES: List<String> = listOf("aggregate")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): BikerPreviousIncentivesQuery.Biker_aggregate_count {
      // Unlike the fields above, aggregate is nullable in the result, so no `!!` is applied when
      // the object is built.
      var aggregate: BikerPreviousIncentivesQuery.Aggregate? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() returns null for a JSON null without calling Aggregate; otherwise obj()
          // reads the object through Aggregate.
          0 -> aggregate = Aggregate.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // For {"aggregate": null} this returns Biker_aggregate_count(aggregate = null), and for {}
      // it returns the same thing, because the local was never assigned.
      return BikerPreviousIncentivesQuery.Biker_aggregate_count(
        aggregate = aggregate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BikerPreviousIncentivesQuery.Biker_aggregate_count
    ) {
      writer.name("aggregate")
      // A null aggregate is written as JSON null, so reading this output back gives an equal
      // value.
      Aggregate.obj().nullable().toJson(writer, customScalarAdapters, value.aggregate)
    }
  }

  /**
   * Reads the count under biker_aggregate_count; Aggregate1, Aggregate2 and Aggregate3 repeat this
   * logic for the other three wrappers.
   */
  object Aggregate : Adapter<BikerPreviousIncentivesQuery.Aggregate> {
    val RESPONSE_NAMES: List<String> = listOf("count")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): BikerPreviousIncentivesQuery.Aggregate {
      // count may be null or absent; both cases end as Aggregate(count = null).
      var count: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter returns an Int for a numeric value and null for a JSON null; for
          // {"count": 3} this returns Aggregate(count = 3).
          0 -> count = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return BikerPreviousIncentivesQuery.Aggregate(
        count = count
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BikerPreviousIncentivesQuery.Aggregate
    ) {
      writer.name("count")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }

  /**
   * Same shape as Biker_aggregate_count, but its aggregate is typed Aggregate1 and is read through
   * the Aggregate1 adapter.
   */
  object Padala_aggregate_count : Adapter<BikerPreviousIncentivesQuery.Padala_aggregate_count> {
    val RESPONSE_NAMES: List<String> = listOf("aggregate")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): BikerPreviousIncentivesQuery.Padala_aggregate_count {
      var aggregate: BikerPreviousIncentivesQuery.Aggregate1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Aggregate1 is used here rather than Aggregate because each wrapper's aggregate is a
          // distinct class in BikerPreviousIncentivesQuery.
          0 -> aggregate = Aggregate1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return BikerPreviousIncentivesQuery.Padala_aggregate_count(
        aggregate = aggregate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BikerPreviousIncentivesQuery.Padala_aggregate_count
    ) {
      writer.name("aggregate")
      Aggregate1.obj().nullable().toJson(writer, customScalarAdapters, value.aggregate)
    }
  }

  /**
   * Copy of Aggregate for the padala_aggregate_count branch; a change to how counts are read must
   * be made in all four count adapters.
   */
  object Aggregate1 : Adapter<BikerPreviousIncentivesQuery.Aggregate1> {
    val RESPONSE_NAMES: List<String> = listOf("count")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): BikerPreviousIncentivesQuery.Aggregate1 {
      var count: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> count = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return BikerPreviousIncentivesQuery.Aggregate1(
        count = count
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BikerPreviousIncentivesQuery.Aggregate1
    ) {
      writer.name("count")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }

  /**
   * Same shape as Biker_aggregate_count, but its aggregate is typed Aggregate2 and is read through
   * the Aggregate2 adapter.
   */
  object Pabili_aggregate_count : Adapter<BikerPreviousIncentivesQuery.Pabili_aggregate_count> {
    val RESPONSE_NAMES: List<String> = listOf("aggregate")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): BikerPreviousIncentivesQuery.Pabili_aggregate_count {
      var aggregate: BikerPreviousIncentivesQuery.Aggregate2? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> aggregate = Aggregate2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return BikerPreviousIncentivesQuery.Pabili_aggregate_count(
        aggregate = aggregate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BikerPreviousIncentivesQuery.Pabili_aggregate_count
    ) {
      writer.name("aggregate")
      Aggregate2.obj().nullable().toJson(writer, customScalarAdapters, value.aggregate)
    }
  }

  /**
   * Copy of Aggregate for the pabili_aggregate_count branch; like the others, it yields count =
   * null for both a missing key and a JSON null.
   */
  object Aggregate2 : Adapter<BikerPreviousIncentivesQuery.Aggregate2> {
    val RESPONSE_NAMES: List<String> = listOf("count")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): BikerPreviousIncentivesQuery.Aggregate2 {
      var count: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> count = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return BikerPreviousIncentivesQuery.Aggregate2(
        count = count
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BikerPreviousIncentivesQuery.Aggregate2
    ) {
      writer.name("count")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }

  /**
   * Wrapper for the qualified-bookings aggregate, with a nullable aggregate typed Aggregate3.
   */
  object Br_incentive_run_qualified_bookings_aggregate : Adapter<BikerPreviousIncentivesQuery.Br_incentive_run_qualified_bookings_aggregate> {
    val RESPONSE_NAMES: List<String> = listOf("aggregate")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): BikerPreviousIncentivesQuery.Br_incentive_run_qualified_bookings_aggregate {
      var aggregate: BikerPreviousIncentivesQuery.Aggregate3? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null for aggregate pass through as null, while an object is
          // read by Aggregate3.
          0 -> aggregate = Aggregate3.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return BikerPreviousIncentivesQuery.Br_incentive_run_qualified_bookings_aggregate(
        aggregate = aggregate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BikerPreviousIncentivesQuery.Br_incentive_run_qualified_bookings_aggregate
    ) {
      writer.name("aggregate")
      Aggregate3.obj().nullable().toJson(writer, customScalarAdapters, value.aggregate)
    }
  }

  /**
   * Copy of Aggregate for br_incentive_run_qualified_bookings_aggregate; it is the last adapter
   * reached when reading or writing each list element.
   */
  object Aggregate3 : Adapter<BikerPreviousIncentivesQuery.Aggregate3> {
    val RESPONSE_NAMES: List<String> = listOf("count")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): BikerPreviousIncentivesQuery.Aggregate3 {
      var count: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> count = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return BikerPreviousIncentivesQuery.Aggregate3(
        count = count
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BikerPreviousIncentivesQuery.Aggregate3
    ) {
      writer.name("count")
      // A null count is written as an explicit JSON null, matching what NullableIntAdapter accepts
      // when it is read back.
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }
}
