/*
 * Converts the JSON response of InstallmentDeductionQuery into its Data model and back. The
 * response nests four levels: Data holds one required bw_installment_plans_aggregate object, whose
 * aggregate may be null, whose sum may be null, whose deductible may be null. Each adapter reads
 * its single field and delegates the nested object to the next adapter through obj(). It builds
 * its model once the name loop ends, and toJson walks the same chain in the same order.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.InstallmentDeductionQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantVisibilityModifier", "RedundantSuppression",
    "UNCHECKED_CAST", "USELESS_CAST")
object InstallmentDeductionQuery_ResponseAdapter {
  object Data : Adapter<InstallmentDeductionQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("bw_installment_plans_aggregate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InstallmentDeductionQuery.Data {
      var bw_installment_plans_aggregate: InstallmentDeductionQuery.Bw_installment_plans_aggregate?
          = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read without nullable(), unlike the deeper levels, and then forced non-null by the !!
          // below, so this object must be present in the response.
          0 -> bw_installment_plans_aggregate = Bw_installment_plans_aggregate.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return InstallmentDeductionQuery.Data(
        bw_installment_plans_aggregate = bw_installment_plans_aggregate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: InstallmentDeductionQuery.Data
    ) {
      writer.name("bw_installment_plans_aggregate")
      Bw_installment_plans_aggregate.obj().toJson(writer, customScalarAdapters,
          value.bw_installment_plans_aggregate)
    }
  }

  object Bw_installment_plans_aggregate :
      Adapter<InstallmentDeductionQuery.Bw_installment_plans_aggregate> {
    val RESPONSE_NAMES: List<String> = listOf("aggregate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InstallmentDeductionQuery.Bw_installment_plans_aggregate {
      var aggregate: InstallmentDeductionQuery.Aggregate? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null pass through as null instead of being handed to obj() as
          // an object. A missing key also leaves aggregate null.
          0 -> aggregate = Aggregate.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return InstallmentDeductionQuery.Bw_installment_plans_aggregate(
        aggregate = aggregate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: InstallmentDeductionQuery.Bw_installment_plans_aggregate
    ) {
      writer.name("aggregate")
      // A null aggregate is written as a JSON null through nullable(), so a round trip keeps the
      // key.
      Aggregate.obj().nullable().toJson(writer, customScalarAdapters, value.aggregate)
    }
  }

  object Aggregate : Adapter<InstallmentDeductionQuery.Aggregate> {
    val RESPONSE_NAMES: List<String> = listOf("sum")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InstallmentDeductionQuery.Aggregate {
      var sum: InstallmentDeductionQuery.Sum? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same pattern one level down: {"sum": null} yields Aggregate(sum = null). Callers
          // reaching deductible must therefore null-check aggregate, sum and deductible in turn.
          0 -> sum = Sum.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return InstallmentDeductionQuery.Aggregate(
        sum = sum
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: InstallmentDeductionQuery.Aggregate
    ) {
      writer.name("sum")
      Sum.obj().nullable().toJson(writer, customScalarAdapters, value.sum)
    }
  }

  object Sum : Adapter<InstallmentDeductionQuery.Sum> {
    val RESPONSE_NAMES: List<String> = listOf("deductible")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InstallmentDeductionQuery.Sum {
      var deductible: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // deductible stays untyped through NullableAnyAdapter, so callers must cast it. For
          // {"deductible": null} the result is Sum(deductible = null), not an error.
          0 -> deductible = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return InstallmentDeductionQuery.Sum(
        deductible = deductible
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: InstallmentDeductionQuery.Sum
    ) {
      writer.name("deductible")
      // Writes the deductible pair only; the surrounding braces come from obj() in
      // Aggregate.toJson.
      Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.deductible)
    }
  }
}
