/*
 * Converts the JSON response of BikerProfileQuery into its Kotlin data classes and back, with one
 * adapter object per nested type. Decoding starts at Data, which reads the br_bikers list and
 * passes each element to Br_biker. Br_biker hands its vehicle, fleet and wallet lists to
 * Br_vehicle, Br_bikers_fleet and Bw_biker_wallet, and these reach down to Br_vehicle_model,
 * Br_vehicle_brand and Br_fleet. Each fromJson gathers fields into nullable locals while
 * selectName matches keys from that object's RESPONSE_NAMES, then builds the result, asserting
 * required fields with !!. Each toJson writes the keys in RESPONSE_NAMES order.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brivivo.angkas.biker.BikerProfileQuery

public object BikerProfileQuery_ResponseAdapter {
  /**
   * Root adapter where both decoding and encoding of a whole BikerProfileQuery response begin.
   */
  public object Data : Adapter<BikerProfileQuery.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerProfileQuery.Data {
      // Stays null until the "br_bikers" key is read; if the response lacks it, the !! below
      // throws NullPointerException rather than yielding an empty list.
      var _br_bikers: List<BikerProfileQuery.Br_biker>? = null
      while (true) {
        // selectName gives the position of the current key in RESPONSE_NAMES; 0 means "br_bikers",
        // and any other result takes the else branch and ends the loop, so these indices must
        // match the list order.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Example: for {"br_bikers":[{...},{...}]} selectName returns 0, each of the two
          // elements is decoded through Br_biker, and the next selectName call falls to else.
          0 -> _br_bikers =
              Adapters._list(Adapters._obj(Br_biker)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BikerProfileQuery.Data(
        br_bikers = _br_bikers!!
      )
    }

    /**
     * Writes only a name and its value, with no beginObject or endObject, so the caller must
     * already have an object open on the writer.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BikerProfileQuery.Data,
    ) {
      writer.name("br_bikers")
      Adapters._list(Adapters._obj(Br_biker)).toJson(writer, customScalarAdapters, value.br_bikers)
    }

    /**
     * Index i in this list is branch i of the when in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("br_bikers")
  }

  public object Br_biker : Adapter<BikerProfileQuery.Br_biker> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerProfileQuery.Br_biker {
      // Every local starts null; a key seen twice overwrites the earlier value, and a key never
      // seen leaves its local null.
      var _id: Int? = null
      var _firebase_id: String? = null
      var _email: String? = null
      // gender, created_on and onboarded_on are read through Any-typed adapters, so they reach
      // callers untyped and must be cast there.
      var _gender: Any? = null
      var _first_name: String? = null
      var _last_name: String? = null
      var _phone_number: String? = null
      var _photo_url: String? = null
      var _created_on: Any? = null
      var _onboarded_on: Any? = null
      var _br_vehicles: List<BikerProfileQuery.Br_vehicle>? = null
      var _br_bikers_fleets: List<BikerProfileQuery.Br_bikers_fleet>? = null
      var _bw_biker_wallets: List<BikerProfileQuery.Bw_biker_wallet>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firebase_id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // email is the only string read through a nullable adapter, so a JSON null or a missing
          // key leaves it null without failing.
          2 -> _email = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _gender = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> _first_name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _last_name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _phone_number = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _photo_url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _created_on = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          // onboarded_on may likewise be null, unlike created_on, which is asserted below.
          9 -> _onboarded_on = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          10 -> _br_vehicles =
              Adapters._list(Adapters._obj(Br_vehicle)).fromJson(reader, customScalarAdapters)
          11 -> _br_bikers_fleets =
              Adapters._list(Adapters._obj(Br_bikers_fleet)).fromJson(reader, customScalarAdapters)
          12 -> _bw_biker_wallets =
              Adapters._list(Adapters._obj(Bw_biker_wallet)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException when its key was absent before the loop ended; only
      // email and onboarded_on may be null in the result.
      return BikerProfileQuery.Br_biker(
        id = _id!!,
        firebase_id = _firebase_id!!,
        email = _email,
        gender = _gender!!,
        first_name = _first_name!!,
        last_name = _last_name!!,
        phone_number = _phone_number!!,
        photo_url = _photo_url!!,
        created_on = _created_on!!,
        onboarded_on = _onboarded_on,
        br_vehicles = _br_vehicles!!,
        br_bikers_fleets = _br_bikers_fleets!!,
        bw_biker_wallets = _bw_biker_wallets!!
      )
    }

    /**
     * Emits the thirteen fields in the same order as RESPONSE_NAMES, using the same adapter for
     * each field as fromJson.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BikerProfileQuery.Br_biker,
    ) {
      writer.name("id")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("firebase_id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.firebase_id)
      writer.name("email")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("gender")
      Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.gender)
      writer.name("first_name")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.first_name)
      writer.name("last_name")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.last_name)
      writer.name("phone_number")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.phone_number)
      writer.name("photo_url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.photo_url)
      writer.name("created_on")
      Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.created_on)
      writer.name("onboarded_on")
      Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.onboarded_on)
      writer.name("br_vehicles")
      Adapters._list(Adapters._obj(Br_vehicle)).toJson(writer, customScalarAdapters,
          value.br_vehicles)
      writer.name("br_bikers_fleets")
      Adapters._list(Adapters._obj(Br_bikers_fleet)).toJson(writer, customScalarAdapters,
          value.br_bikers_fleets)
      writer.name("bw_biker_wallets")
      Adapters._list(Adapters._obj(Bw_biker_wallet)).toJson(writer, customScalarAdapters,
          value.bw_biker_wallets)
    }

    /**
     * Must list keys in the same order as the when branches 0 to 12 in fromJson; inserting a name
     * anywhere but the end shifts every later index.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "firebase_id", "email", "gender",
        "first_name", "last_name", "phone_number", "photo_url", "created_on", "onboarded_on",
        "br_vehicles", "br_bikers_fleets", "bw_biker_wallets")
  }

  /**
   * Decodes one entry of a biker's br_vehicles list.
   */
  public object Br_vehicle : Adapter<BikerProfileQuery.Br_vehicle> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerProfileQuery.Br_vehicle {
      var _br_vehicle_model: BikerProfileQuery.Br_vehicle_model? = null
      var _plate_number: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The model is wrapped in a nullable adapter, so a vehicle whose model is JSON null
          // still decodes; plate_number stays required.
          0 -> _br_vehicle_model =
              Adapters._nullable(Adapters._obj(Br_vehicle_model)).fromJson(reader,
              customScalarAdapters)
          1 -> _plate_number = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BikerProfileQuery.Br_vehicle(
        br_vehicle_model = _br_vehicle_model,
        plate_number = _plate_number!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BikerProfileQuery.Br_vehicle,
    ) {
      writer.name("br_vehicle_model")
      // The same nullable wrapper on output, so a null model is written rather than rejected.
      Adapters._nullable(Adapters._obj(Br_vehicle_model)).toJson(writer, customScalarAdapters,
          value.br_vehicle_model)
      writer.name("plate_number")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.plate_number)
    }

    public val RESPONSE_NAMES: List<String> = listOf("br_vehicle_model", "plate_number")
  }

  public object Br_vehicle_model : Adapter<BikerProfileQuery.Br_vehicle_model> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerProfileQuery.Br_vehicle_model {
      var _br_vehicle_brand: BikerProfileQuery.Br_vehicle_brand? = null
      var _model: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the vehicle's model, the brand is not wrapped as nullable and is asserted with
          // !! below, so a model without a brand fails to decode.
          0 -> _br_vehicle_brand = Adapters._obj(Br_vehicle_brand).fromJson(reader,
              customScalarAdapters)
          1 -> _model = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BikerProfileQuery.Br_vehicle_model(
        br_vehicle_brand = _br_vehicle_brand!!,
        model = _model!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BikerProfileQuery.Br_vehicle_model,
    ) {
      writer.name("br_vehicle_brand")
      Adapters._obj(Br_vehicle_brand).toJson(writer, customScalarAdapters, value.br_vehicle_brand)
      writer.name("model")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.model)
    }

    public val RESPONSE_NAMES: List<String> = listOf("br_vehicle_brand", "model")
  }

  /**
   * Innermost adapter of the vehicle chain, holding a single required string.
   */
  public object Br_vehicle_brand : Adapter<BikerProfileQuery.Br_vehicle_brand> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerProfileQuery.Br_vehicle_brand {
      var _brand: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _brand = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BikerProfileQuery.Br_vehicle_brand(
        brand = _brand!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BikerProfileQuery.Br_vehicle_brand,
    ) {
      writer.name("brand")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.brand)
    }

    public val RESPONSE_NAMES: List<String> = listOf("brand")
  }

  /**
   * One fleet membership; it only wraps the required br_fleet object, which Br_fleet decodes.
   */
  public object Br_bikers_fleet : Adapter<BikerProfileQuery.Br_bikers_fleet> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerProfileQuery.Br_bikers_fleet {
      var _br_fleet: BikerProfileQuery.Br_fleet? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _br_fleet = Adapters._obj(Br_fleet).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BikerProfileQuery.Br_bikers_fleet(
        br_fleet = _br_fleet!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BikerProfileQuery.Br_bikers_fleet,
    ) {
      writer.name("br_fleet")
      Adapters._obj(Br_fleet).toJson(writer, customScalarAdapters, value.br_fleet)
    }

    public val RESPONSE_NAMES: List<String> = listOf("br_fleet")
  }

  public object Br_fleet : Adapter<BikerProfileQuery.Br_fleet> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerProfileQuery.Br_fleet {
      var _name: String? = null
      // commission_rate is read as Any, so callers get whatever value AnyAdapter produces rather
      // than a typed rate.
      var _commission_rate: Any? = null
      var _service_type_id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _commission_rate = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _service_type_id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fleet fields are required; a missing name, commission_rate or service_type_id
      // throws here.
      return BikerProfileQuery.Br_fleet(
        name = _name!!,
        commission_rate = _commission_rate!!,
        service_type_id = _service_type_id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BikerProfileQuery.Br_fleet,
    ) {
      writer.name("name")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("commission_rate")
      Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.commission_rate)
      writer.name("service_type_id")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.service_type_id)
    }

    public val RESPONSE_NAMES: List<String> = listOf("name", "commission_rate", "service_type_id")
  }

  /**
   * Only the wallet id is decoded for each entry of bw_biker_wallets.
   */
  public object Bw_biker_wallet : Adapter<BikerProfileQuery.Bw_biker_wallet> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerProfileQuery.Bw_biker_wallet {
      var _id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BikerProfileQuery.Bw_biker_wallet(
        id = _id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BikerProfileQuery.Bw_biker_wallet,
    ) {
      writer.name("id")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    /**
     * With a single key, selectName returns 0 only for "id", and any other result ends the loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id")
  }
}
