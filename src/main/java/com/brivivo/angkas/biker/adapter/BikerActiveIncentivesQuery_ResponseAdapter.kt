/*
 * Converts the JSON response of BikerActiveIncentivesQuery to and from its Kotlin model classes,
 * with one adapter object per model type. Data reads a list of Br_incentive_run_qualified_biker
 * entries. Each entry delegates to Br_incentive_run, which nests Br_incentive, and to four count
 * wrappers, each of which delegates to its own Aggregate adapter holding one nullable count. Every
 * fromJson runs the same loop: selectName maps the next field to its index in that adapter's
 * RESPONSE_NAMES, the matching branch decodes it, and any other result ends the loop before the
 * model is built. The adapters share no state beyond their constant name lists, and each toJson
 * writes its fields in the same order as its list.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brivivo.angkas.biker.BikerActiveIncentivesQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object BikerActiveIncentivesQuery_ResponseAdapter {

  /**
   * Top-level adapter for the query's data object, whose single field is a required list.
   */
  object Data : Adapter<BikerActiveIncentivesQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BikerActiveIncentivesQuery.Data {
      // Starts unset, so if the response never names br_incentive_run_qualified_bikers, the
      // variable is still null when the constructor call below runs.
      var br_incentive_run_qualified_bikers: List<BikerActiveIncentivesQuery.Br_incentive_run_qualified_biker>? = null
      while (true) {
        // The returned index is the field's position in RESPONSE_NAMES, so 0 here means
        // br_incentive_run_qualified_bikers, and any other result leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each list element is decoded by the Br_incentive_run_qualified_biker adapter below,
          // wrapped by _obj with false. An empty JSON array gives an empty list, not null.
          0 -> br_incentive_run_qualified_bikers = Adapters._list(Adapters._obj(Br_incentive_run_qualified_biker, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! turns a missing field into a NullPointerException rather than a model with a null
      // list, because the field type here is non-null.
      return BikerActiveIncentivesQuery.Data(
        br_incentive_run_qualified_bikers = br_incentive_run_qualified_bikers!!
      )
    }

    /**
     * Writes only the field name and its value. Opening and closing the surrounding JSON object is
     * left to the caller, which matches fromJson, since it also starts reading names straight
     * away.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BikerActiveIncentivesQuery.Data) {
      writer.name("br_incentive_run_qualified_bikers")
      Adapters._list(Adapters._obj(Br_incentive_run_qualified_biker, false)).toJson(writer, customScalarAdapters, value.br_incentive_run_qualified_bikers)
    }

    /**
     * The index of each name must match the branch number in fromJson. Reordering this list
     * without renumbering the branches would send values to the wrong fields.
     */
    val RESPONSE_NAMES = listOf("br_incentive_run_qualified_bikers")

  }

  /**
   * Adapter for one qualified-biker entry: the incentive run plus four separate count wrappers,
   * all five required.
   */
  object Br_incentive_run_qualified_biker : Adapter<BikerActiveIncentivesQuery.Br_incentive_run_qualified_biker> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BikerActiveIncentivesQuery.Br_incentive_run_qualified_biker {
      // All five start as null and are filled in whatever order the names arrive, because the loop
      // dispatches by index rather than by position in the stream.
      var br_incentive_run: BikerActiveIncentivesQuery.Br_incentive_run? = null
      var biker_aggregate_count: BikerActiveIncentivesQuery.Biker_aggregate_count? = null
      var padala_aggregate_count: BikerActiveIncentivesQuery.Padala_aggregate_count? = null
      var pabili_aggregate_count: BikerActiveIncentivesQuery.Pabili_aggregate_count? = null
      var br_incentive_run_qualified_bookings_aggregate: BikerActiveIncentivesQuery.Br_incentive_run_qualified_bookings_aggregate? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> br_incentive_run = Adapters._obj(Br_incentive_run, false).fromJson(reader, customScalarAdapters)
          // The count wrappers share one JSON shape but have distinct model types, so each needs
          // its own adapter. Swapping Biker_aggregate_count for Padala_aggregate_count here would
          // not type-check.
          1 -> biker_aggregate_count = Adapters._obj(Biker_aggregate_count, false).fromJson(reader, customScalarAdapters)
          2 -> padala_aggregate_count = Adapters._obj(Padala_aggregate_count, false).fromJson(reader, customScalarAdapters)
          3 -> pabili_aggregate_count = Adapters._obj(Pabili_aggregate_count, false).fromJson(reader, customScalarAdapters)
          4 -> br_incentive_run_qualified_bookings_aggregate = Adapters._obj(Br_incentive_run_qualified_bookings_aggregate, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each of the five fields must have been seen. For example, an entry lacking
      // pabili_aggregate_count reaches this call with that variable null, and the !! throws,
      // failing the whole response parse.
      return BikerActiveIncentivesQuery.Br_incentive_run_qualified_biker(
        br_incentive_run = br_incentive_run!!,
        biker_aggregate_count = biker_aggregate_count!!,
        padala_aggregate_count = padala_aggregate_count!!,
        pabili_aggregate_count = pabili_aggregate_count!!,
        br_incentive_run_qualified_bookings_aggregate = br_incentive_run_qualified_bookings_aggregate!!
      )
    }

    /**
     * Emits the five fields in RESPONSE_NAMES order, each through the same adapter used to read
     * it, so a value written here reads back into an equal model.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BikerActiveIncentivesQuery.Br_incentive_run_qualified_biker) {
      writer.name("br_incentive_run")
      Adapters._obj(Br_incentive_run, false).toJson(writer, customScalarAdapters, value.br_incentive_run)

      writer.name("biker_aggregate_count")
      Adapters._obj(Biker_aggregate_count, false).toJson(writer, customScalarAdapters, value.biker_aggregate_count)

      writer.name("padala_aggregate_count")
      Adapters._obj(Padala_aggregate_count, false).toJson(writer, customScalarAdapters, value.padala_aggregate_count)

      writer.name("pabili_aggregate_count")
      Adapters._obj(Pabili_aggregate_count, false).toJson(writer, customScalarAdapters, value.pabili_aggregate_count)

      writer.name("br_incentive_run_qualified_bookings_aggregate")
      Adapters._obj(Br_incentive_run_qualified_bookings_aggregate, false).toJson(writer, customScalarAdapters, value.br_incentive_run_qualified_bookings_aggregate)
    }

    val RESPONSE_NAMES = listOf("br_incentive_run", "biker_aggregate_count", "padala_aggregate_count", "pabili_aggregate_count", "br_incentive_run_qualified_bookings_aggregate")

  }

  /**
   * Decodes one incentive run: an Int id, an end_time of unspecified type, and the required nested
   * incentive.
   */
  object Br_incentive_run : Adapter<BikerActiveIncentivesQuery.Br_incentive_run> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BikerActiveIncentivesQuery.Br_incentive_run {
      var id: Int? = null
      // end_time is held as Any because it is decoded by AnyAdapter, so its Kotlin type depends on
      // what the JSON holds there rather than on a declared scalar type.
      var end_time: Any? = null
      var br_incentive: BikerActiveIncentivesQuery.Br_incentive? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          // This uses the non-null AnyAdapter, and together with the !! below, a run with no
          // end_time key is never built.
          1 -> end_time = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> br_incentive = Adapters._obj(Br_incentive, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Built only after the loop ends. id is checked by !! like the other fields, so a run
      // without an id fails here rather than defaulting to 0.
      return BikerActiveIncentivesQuery.Br_incentive_run(
        id = id!!,
        end_time = end_time!!,
        br_incentive = br_incentive!!
      )
    }

    /**
     * Field order is id, end_time, br_incentive, the same as RESPONSE_NAMES, so output mirrors the
     * input layout.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BikerActiveIncentivesQuery.Br_incentive_run) {
      writer.name("id")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("end_time")
      Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.end_time)

      writer.name("br_incentive")
      Adapters._obj(Br_incentive, false).toJson(writer, customScalarAdapters, value.br_incentive)
    }

    val RESPONSE_NAMES = listOf("id", "end_time", "br_incentive")

  }

  /**
   * Decodes the incentive itself: three required strings and an Int id, two required free-form
   * times, and one optional free-form qualifiers value.
   */
  object Br_incentive : Adapter<BikerActiveIncentivesQuery.Br_incentive> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BikerActiveIncentivesQuery.Br_incentive {
      var id: Int? = null
      var code: String? = null
      var display_name: String? = null
      var purpose: String? = null
      // start_time and end_time are both free-form Any values, and nothing here compares them or
      // checks that one comes before the other.
      var start_time: Any? = null
      var end_time: Any? = null
      var qualifiers: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> code = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> display_name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> purpose = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> start_time = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> end_time = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          // qualifiers is the only field in this adapter read with a nullable adapter, so a JSON
          // null or an absent key both leave it null.
          6 -> qualifiers = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // qualifiers is passed without !!, unlike the six fields before it. For example, a response
      // with every key except qualifiers still builds a Br_incentive whose qualifiers is null.
      return BikerActiveIncentivesQuery.Br_incentive(
        id = id!!,
        code = code!!,
        display_name = display_name!!,
        purpose = purpose!!,
        start_time = start_time!!,
        end_time = end_time!!,
        qualifiers = qualifiers
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BikerActiveIncentivesQuery.Br_incentive) {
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

      writer.name("qualifiers")
      // The name is already written before this call, so when qualifiers is null the key still
      // appears in the output with a JSON null value.
      Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.qualifiers)
    }

    val RESPONSE_NAMES = listOf("id", "code", "display_name", "purpose", "start_time", "end_time", "qualifiers")

  }

  /**
   * Wraps the biker count. This wrapper is required by its parent, but its aggregate may itself be
   * null.
   */
  object Biker_aggregate_count : Adapter<BikerActiveIncentivesQuery.Biker_aggregate_count> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BikerActiveIncentivesQuery.Biker_aggregate_count {
      var aggregate: BikerActiveIncentivesQuery.Aggregate? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // _nullable around _obj lets a JSON null here become a null aggregate instead of an
          // attempt to read an object.
          0 -> aggregate = Adapters._nullable(Adapters._obj(Aggregate, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No !! is used here, so a missing or null aggregate gives a wrapper whose aggregate is
      // null. Readers of the count must handle two null levels: the aggregate and its count.
      return BikerActiveIncentivesQuery.Biker_aggregate_count(
        aggregate = aggregate
      )
    }

    /**
     * Writes aggregate through the same nullable wrapper, so a null aggregate becomes a JSON null
     * under the name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BikerActiveIncentivesQuery.Biker_aggregate_count) {
      writer.name("aggregate")
      Adapters._nullable(Adapters._obj(Aggregate, false)).toJson(writer, customScalarAdapters, value.aggregate)
    }

    val RESPONSE_NAMES = listOf("aggregate")

  }

  /**
   * Holds the biker count. Because count is nullable, a response of {"count": null} and one with
   * no count key both give count == null, which is distinct from a count of 0.
   */
  object Aggregate : Adapter<BikerActiveIncentivesQuery.Aggregate> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BikerActiveIncentivesQuery.Aggregate {
      var count: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter accepts a JSON null, and a present number such as 7 is stored as 7.
          0 -> count = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BikerActiveIncentivesQuery.Aggregate(
        count = count
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BikerActiveIncentivesQuery.Aggregate) {
      writer.name("count")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
    }

    val RESPONSE_NAMES = listOf("count")

  }

  /**
   * Same shape as Biker_aggregate_count, but bound to Aggregate1 for the padala count.
   */
  object Padala_aggregate_count : Adapter<BikerActiveIncentivesQuery.Padala_aggregate_count> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BikerActiveIncentivesQuery.Padala_aggregate_count {
      var aggregate: BikerActiveIncentivesQuery.Aggregate1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> aggregate = Adapters._nullable(Adapters._obj(Aggregate1, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BikerActiveIncentivesQuery.Padala_aggregate_count(
        aggregate = aggregate
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BikerActiveIncentivesQuery.Padala_aggregate_count) {
      writer.name("aggregate")
      Adapters._nullable(Adapters._obj(Aggregate1, false)).toJson(writer, customScalarAdapters, value.aggregate)
    }

    val RESPONSE_NAMES = listOf("aggregate")

  }

  /**
   * Identical in logic to Aggregate, and kept separate because its model type, Aggregate1,
   * differs.
   */
  object Aggregate1 : Adapter<BikerActiveIncentivesQuery.Aggregate1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BikerActiveIncentivesQuery.Aggregate1 {
      var count: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> count = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BikerActiveIncentivesQuery.Aggregate1(
        count = count
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BikerActiveIncentivesQuery.Aggregate1) {
      writer.name("count")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
    }

    val RESPONSE_NAMES = listOf("count")

  }

  /**
   * Same shape as the other count wrappers, bound to Aggregate2 for the pabili count.
   */
  object Pabili_aggregate_count : Adapter<BikerActiveIncentivesQuery.Pabili_aggregate_count> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BikerActiveIncentivesQuery.Pabili_aggregate_count {
      var aggregate: BikerActiveIncentivesQuery.Aggregate2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> aggregate = Adapters._nullable(Adapters._obj(Aggregate2, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BikerActiveIncentivesQuery.Pabili_aggregate_count(
        aggregate = aggregate
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BikerActiveIncentivesQuery.Pabili_aggregate_count) {
      writer.name("aggregate")
      Adapters._nullable(Adapters._obj(Aggregate2, false)).toJson(writer, customScalarAdapters, value.aggregate)
    }

    val RESPONSE_NAMES = listOf("aggregate")

  }

  /**
   * Same logic as Aggregate and Aggregate1, producing Aggregate2.
   */
  object Aggregate2 : Adapter<BikerActiveIncentivesQuery.Aggregate2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BikerActiveIncentivesQuery.Aggregate2 {
      var count: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> count = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BikerActiveIncentivesQuery.Aggregate2(
        count = count
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BikerActiveIncentivesQuery.Aggregate2) {
      writer.name("count")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
    }

    val RESPONSE_NAMES = listOf("count")

  }

  /**
   * Wrapper for the qualified-bookings aggregate, bound to Aggregate3. Like the other wrappers, it
   * accepts a null aggregate.
   */
  object Br_incentive_run_qualified_bookings_aggregate : Adapter<BikerActiveIncentivesQuery.Br_incentive_run_qualified_bookings_aggregate> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BikerActiveIncentivesQuery.Br_incentive_run_qualified_bookings_aggregate {
      var aggregate: BikerActiveIncentivesQuery.Aggregate3? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> aggregate = Adapters._nullable(Adapters._obj(Aggregate3, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BikerActiveIncentivesQuery.Br_incentive_run_qualified_bookings_aggregate(
        aggregate = aggregate
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BikerActiveIncentivesQuery.Br_incentive_run_qualified_bookings_aggregate) {
      writer.name("aggregate")
      Adapters._nullable(Adapters._obj(Aggregate3, false)).toJson(writer, customScalarAdapters, value.aggregate)
    }

    val RESPONSE_NAMES = listOf("aggregate")

  }

  /**
   * Last of the four identical count readers. A change to the count field must be made in
   * Aggregate, Aggregate1, Aggregate2 and this one alike.
   */
  object Aggregate3 : Adapter<BikerActiveIncentivesQuery.Aggregate3> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BikerActiveIncentivesQuery.Aggregate3 {
      var count: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> count = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BikerActiveIncentivesQuery.Aggregate3(
        count = count
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BikerActiveIncentivesQuery.Aggregate3) {
      writer.name("count")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
    }

    /**
     * As with every single-entry RESPONSE_NAMES here, only index 0 is handled, and every other
     * selectName result ends the loop.
     */
    val RESPONSE_NAMES = listOf("count")

  }
}
