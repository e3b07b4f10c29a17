/*
 * Converts between the JSON response of BikerUpcomingIncentivesQuery and its typed result classes,
 * in both directions. Data is the entry point: it reads a list of qualified-biker objects, and
 * each of those hands its nested objects to the next adapter down (run, incentive, three
 * aggregate-count wrappers and a bookings aggregate, each ending in a count). Every fromJson walks
 * the current object's keys through selectName, keeps each matched value in a local and builds the
 * result once the keys run out, so keys may arrive in any order. Every toJson writes the same keys
 * back in one fixed order. None of these adapters opens or closes a JSON object itself; the
 * Adapters._obj wrapper does that around each nested call, so Data expects its caller to have the
 * object already open.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brivivo.angkas.biker.BikerUpcomingIncentivesQuery

/**
 * Holds one adapter per result type, and the nested adapters refer to each other by name, so
 * renaming one means updating every _obj(...) call that points at it.
 */
object BikerUpcomingIncentivesQuery_ResponseAdapter {
  object Data : Adapter<BikerUpcomingIncentivesQuery.Data> {
    /**
     * selectName returns a position in this list, so the when branches in fromJson depend on this
     * order; inserting a name would shift every later branch number.
     */
    val RESPONSE_NAMES: List<String> = listOf("br_incentive_run_qualified_bikers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerUpcomingIncentivesQuery.Data {
      var br_incentive_run_qualified_bikers:
          List<BikerUpcomingIncentivesQuery.Br_incentive_run_qualified_biker>? = null
      // selectName gives the position of the next matching key, and any value with no branch, such
      // as -1 once the object has no more keys, leaves the loop. A key seen twice overwrites the
      // earlier value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list adapter reads a JSON array and passes each element through _obj, which opens
          // and closes that element's object around the Br_incentive_run_qualified_biker adapter.
          0 -> br_incentive_run_qualified_bikers =
              Adapters._list(Adapters._obj(Br_incentive_run_qualified_biker)).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // If the key never appeared, !! throws a NullPointerException instead of giving an empty
      // result. An empty array still passes and yields an empty list.
      return BikerUpcomingIncentivesQuery.Data(
        br_incentive_run_qualified_bikers = br_incentive_run_qualified_bikers!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BikerUpcomingIncentivesQuery.Data,
    ) {
      // Only the name and value are written here; the surrounding object braces come from whoever
      // calls this adapter.
      writer.name("br_incentive_run_qualified_bikers")
      Adapters._list(Adapters._obj(Br_incentive_run_qualified_biker)).toJson(writer,
          customScalarAdapters, value.br_incentive_run_qualified_bikers)
    }
  }

  /**
   * Reads one element of the qualified-bikers array. All five nested objects are required, while
   * the counts inside the four aggregate wrappers may be null.
   */
  object Br_incentive_run_qualified_biker : Adapter<BikerUpcomingIncentivesQuery.Br_incentive_run_qualified_biker> {
    /**
     * Positions 0 to 4 here match branches 0 to 4 below, and each name must equal the response key
     * exactly, or that branch is never taken.
     */
    val RESPONSE_NAMES: List<String> = listOf("br_incentive_run", "biker_aggregate_count",
        "padala_aggregate_count", "pabili_aggregate_count",
        "br_incentive_run_qualified_bookings_aggregate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerUpcomingIncentivesQuery.Br_incentive_run_qualified_biker {
      var br_incentive_run: BikerUpcomingIncentivesQuery.Br_incentive_run? = null
      var biker_aggregate_count: BikerUpcomingIncentivesQuery.Biker_aggregate_count? = null
      var padala_aggregate_count: BikerUpcomingIncentivesQuery.Padala_aggregate_count? = null
      var pabili_aggregate_count: BikerUpcomingIncentivesQuery.Pabili_aggregate_count? = null
      var br_incentive_run_qualified_bookings_aggregate:
          BikerUpcomingIncentivesQuery.Br_incentive_run_qualified_bookings_aggregate? = null
      // Example: if the object lists padala_aggregate_count before br_incentive_run, selectName
      // returns 2 first and then 0. Both still land in the right local, so only the presence of
      // all five keys matters.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> br_incentive_run = Adapters._obj(Br_incentive_run).fromJson(reader,
              customScalarAdapters)
          1 -> biker_aggregate_count = Adapters._obj(Biker_aggregate_count).fromJson(reader,
              customScalarAdapters)
          2 -> padala_aggregate_count = Adapters._obj(Padala_aggregate_count).fromJson(reader,
              customScalarAdapters)
          3 -> pabili_aggregate_count = Adapters._obj(Pabili_aggregate_count).fromJson(reader,
              customScalarAdapters)
          4 -> br_incentive_run_qualified_bookings_aggregate =
              Adapters._obj(Br_incentive_run_qualified_bookings_aggregate).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing key makes its !! throw even when the other four were read successfully.
      return BikerUpcomingIncentivesQuery.Br_incentive_run_qualified_biker(
        br_incentive_run = br_incentive_run!!,
        biker_aggregate_count = biker_aggregate_count!!,
        padala_aggregate_count = padala_aggregate_count!!,
        pabili_aggregate_count = pabili_aggregate_count!!,
        br_incentive_run_qualified_bookings_aggregate =
            br_incentive_run_qualified_bookings_aggregate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BikerUpcomingIncentivesQuery.Br_incentive_run_qualified_biker,
    ) {
      // Keys go out in RESPONSE_NAMES order. Because fromJson accepts any order, changing this
      // order does not stop the output from reading back.
      writer.name("br_incentive_run")
      Adapters._obj(Br_incentive_run).toJson(writer, customScalarAdapters, value.br_incentive_run)

      writer.name("biker_aggregate_count")
      Adapters._obj(Biker_aggregate_count).toJson(writer, customScalarAdapters,
          value.biker_aggregate_count)

      writer.name("padala_aggregate_count")
      Adapters._obj(Padala_aggregate_count).toJson(writer, customScalarAdapters,
          value.padala_aggregate_count)

      writer.name("pabili_aggregate_count")
      Adapters._obj(Pabili_aggregate_count).toJson(writer, customScalarAdapters,
          value.pabili_aggregate_count)

      writer.name("br_incentive_run_qualified_bookings_aggregate")
      Adapters._obj(Br_incentive_run_qualified_bookings_aggregate).toJson(writer,
          customScalarAdapters, value.br_incentive_run_qualified_bookings_aggregate)
    }
  }

  /**
   * Reads the incentive run: a required int id, an end_time of unconstrained JSON shape, and the
   * nested incentive object.
   */
  object Br_incentive_run : Adapter<BikerUpcomingIncentivesQuery.Br_incentive_run> {
    val RESPONSE_NAMES: List<String> = listOf("id", "end_time", "br_incentive")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerUpcomingIncentivesQuery.Br_incentive_run {
      var id: Int? = null
      // end_time is typed Any because AnyAdapter keeps whatever JSON value arrives (string,
      // number, map or list). Code using it must check the runtime type.
      var end_time: Any? = null
      var br_incentive: BikerUpcomingIncentivesQuery.Br_incentive? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This uses the non-nullable IntAdapter, unlike the NullableIntAdapter used for the
          // counts further down.
          0 -> id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> end_time = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> br_incentive = Adapters._obj(Br_incentive).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // id, end_time and br_incentive are all required, and a missing one throws at its !!.
      return BikerUpcomingIncentivesQuery.Br_incentive_run(
        id = id!!,
        end_time = end_time!!,
        br_incentive = br_incentive!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BikerUpcomingIncentivesQuery.Br_incentive_run,
    ) {
      writer.name("id")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("end_time")
      // The same AnyAdapter writes end_time back in the shape it was read, so a value read here
      // round-trips unchanged.
      Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.end_time)

      writer.name("br_incentive")
      Adapters._obj(Br_incentive).toJson(writer, customScalarAdapters, value.br_incentive)
    }
  }

  /**
   * Six of the seven incentive fields are required; qualifiers is the only one allowed to be
   * absent or null.
   */
  object Br_incentive : Adapter<BikerUpcomingIncentivesQuery.Br_incentive> {
    val RESPONSE_NAMES: List<String> = listOf("id", "code", "display_name", "purpose", "start_time",
        "end_time", "qualifiers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerUpcomingIncentivesQuery.Br_incentive {
      var id: Int? = null
      var code: String? = null
      var display_name: String? = null
      var purpose: String? = null
      var start_time: Any? = null
      var end_time: Any? = null
      // qualifiers is the only local here passed on without !!. Both an explicit null and a
      // missing key leave it null, and the two cases cannot be told apart afterwards.
      var qualifiers: Any? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> code = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> display_name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> purpose = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // start_time and end_time go through the non-nullable AnyAdapter, and the !! below
          // rejects them when the key is absent.
          4 -> start_time = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> end_time = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          // NullableAnyAdapter accepts a JSON null for this field, where AnyAdapter is used for
          // the required times.
          6 -> qualifiers = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return BikerUpcomingIncentivesQuery.Br_incentive(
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
      `value`: BikerUpcomingIncentivesQuery.Br_incentive,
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

      writer.name("qualifiers")
      // A null qualifiers value is written as an explicit JSON null, so reading this output back
      // gives null again.
      Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.qualifiers)
    }
  }

  /**
   * Wraps an optional aggregate object. The padala, pabili and bookings wrappers below have the
   * same shape, but each builds its own Aggregate type.
   */
  object Biker_aggregate_count : Adapter<BikerUpcomingIncentivesQuery.Biker_aggregate_count> {
    val RESPONSE_NAMES: List<String> = listOf("aggregate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerUpcomingIncentivesQuery.Biker_aggregate_count {
      var aggregate: BikerUpcomingIncentivesQuery.Aggregate? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // _nullable sits outside _obj, so a JSON null returns null without _obj trying to open
          // an object.
          0 -> aggregate = Adapters._nullable(Adapters._obj(Aggregate)).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // No !! here: a missing aggregate key and an explicit null both give aggregate = null.
      // Example: {} gives Biker_aggregate_count(null), while {"aggregate":{"count":4}} gives
      // Biker_aggregate_count(Aggregate(4)).
      return BikerUpcomingIncentivesQuery.Biker_aggregate_count(
        aggregate = aggregate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BikerUpcomingIncentivesQuery.Biker_aggregate_count,
    ) {
      writer.name("aggregate")
      // A null aggregate is written as JSON null, so the key is present in the output even when no
      // aggregate was read.
      Adapters._nullable(Adapters._obj(Aggregate)).toJson(writer, customScalarAdapters,
          value.aggregate)
    }
  }

  /**
   * Holds only a nullable count. Aggregate1, Aggregate2 and Aggregate3 repeat this code for
   * separate result types, so a change to how counts are read must be made in all four.
   */
  object Aggregate : Adapter<BikerUpcomingIncentivesQuery.Aggregate> {
    val RESPONSE_NAMES: List<String> = listOf("count")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerUpcomingIncentivesQuery.Aggregate {
      var count: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter accepts a JSON null, which leaves count null, the same result as a
          // missing key.
          0 -> count = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return BikerUpcomingIncentivesQuery.Aggregate(
        count = count
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BikerUpcomingIncentivesQuery.Aggregate,
    ) {
      writer.name("count")
      // A null count is written as JSON null rather than omitted.
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }

  /**
   * Same reading and writing as Biker_aggregate_count, but it builds Aggregate1; edits to one
   * wrapper need matching edits here.
   */
  object Padala_aggregate_count : Adapter<BikerUpcomingIncentivesQuery.Padala_aggregate_count> {
    val RESPONSE_NAMES: List<String> = listOf("aggregate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerUpcomingIncentivesQuery.Padala_aggregate_count {
      var aggregate: BikerUpcomingIncentivesQuery.Aggregate1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // As in the other wrappers, null or a missing key gives aggregate = null.
          0 -> aggregate = Adapters._nullable(Adapters._obj(Aggregate1)).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return BikerUpcomingIncentivesQuery.Padala_aggregate_count(
        aggregate = aggregate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BikerUpcomingIncentivesQuery.Padala_aggregate_count,
    ) {
      writer.name("aggregate")
      Adapters._nullable(Adapters._obj(Aggregate1)).toJson(writer, customScalarAdapters,
          value.aggregate)
    }
  }

  /**
   * Matches Aggregate line for line except for its result type.
   */
  object Aggregate1 : Adapter<BikerUpcomingIncentivesQuery.Aggregate1> {
    val RESPONSE_NAMES: List<String> = listOf("count")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerUpcomingIncentivesQuery.Aggregate1 {
      var count: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> count = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return BikerUpcomingIncentivesQuery.Aggregate1(
        count = count
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BikerUpcomingIncentivesQuery.Aggregate1,
    ) {
      writer.name("count")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }

  /**
   * Same pattern again, producing Aggregate2 for pabili_aggregate_count.
   */
  object Pabili_aggregate_count : Adapter<BikerUpcomingIncentivesQuery.Pabili_aggregate_count> {
    val RESPONSE_NAMES: List<String> = listOf("aggregate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerUpcomingIncentivesQuery.Pabili_aggregate_count {
      var aggregate: BikerUpcomingIncentivesQuery.Aggregate2? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> aggregate = Adapters._nullable(Adapters._obj(Aggregate2)).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return BikerUpcomingIncentivesQuery.Pabili_aggregate_count(
        aggregate = aggregate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BikerUpcomingIncentivesQuery.Pabili_aggregate_count,
    ) {
      writer.name("aggregate")
      Adapters._nullable(Adapters._obj(Aggregate2)).toJson(writer, customScalarAdapters,
          value.aggregate)
    }
  }

  /**
   * Matches Aggregate except for its result type.
   */
  object Aggregate2 : Adapter<BikerUpcomingIncentivesQuery.Aggregate2> {
    val RESPONSE_NAMES: List<String> = listOf("count")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerUpcomingIncentivesQuery.Aggregate2 {
      var count: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> count = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return BikerUpcomingIncentivesQuery.Aggregate2(
        count = count
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BikerUpcomingIncentivesQuery.Aggregate2,
    ) {
      writer.name("count")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }

  /**
   * Optional aggregate over the run's qualified bookings. It is read like the three count
   * wrappers, but it produces Aggregate3.
   */
  object Br_incentive_run_qualified_bookings_aggregate :
      Adapter<BikerUpcomingIncentivesQuery.Br_incentive_run_qualified_bookings_aggregate> {
    val RESPONSE_NAMES: List<String> = listOf("aggregate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerUpcomingIncentivesQuery.Br_incentive_run_qualified_bookings_aggregate {
      var aggregate: BikerUpcomingIncentivesQuery.Aggregate3? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> aggregate = Adapters._nullable(Adapters._obj(Aggregate3)).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return BikerUpcomingIncentivesQuery.Br_incentive_run_qualified_bookings_aggregate(
        aggregate = aggregate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BikerUpcomingIncentivesQuery.Br_incentive_run_qualified_bookings_aggregate,
    ) {
      writer.name("aggregate")
      Adapters._nullable(Adapters._obj(Aggregate3)).toJson(writer, customScalarAdapters,
          value.aggregate)
    }
  }

  /**
   * Last of the four count holders, matching Aggregate except for its result type.
   */
  object Aggregate3 : Adapter<BikerUpcomingIncentivesQuery.Aggregate3> {
    val RESPONSE_NAMES: List<String> = listOf("count")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerUpcomingIncentivesQuery.Aggregate3 {
      var count: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Callers reading count must handle null, since neither this adapter nor its wrapper
          // substitutes a default such as 0.
          0 -> count = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return BikerUpcomingIncentivesQuery.Aggregate3(
        count = count
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BikerUpcomingIncentivesQuery.Aggregate3,
    ) {
      writer.name("count")
      // Writing null here produces "count": null, which fromJson above reads back as null.
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }
}
