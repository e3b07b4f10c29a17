/*
 * Converts the JSON response of the biker wallet query into BikerWalletQuery.Data and back. Data
 * reads the array under bw_biker_wallets and parses each element with Bw_biker_wallet through
 * obj() and list(). Each wallet carries one required amount, kept untyped as Any.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.BikerWalletQuery

object BikerWalletQuery_ResponseAdapter {
  /**
   * data adapter
   */
  object Data : Adapter<BikerWalletQuery.Data> {
    /**
     * selectName returns 0 for this key; any other result ends the loop below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "bw_biker_wallets",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BikerWalletQuery.Data {
      var bw_biker_wallets_Value : List<BikerWalletQuery.Bw_biker_wallet>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> bw_biker_wallets_Value = Bw_biker_wallet.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BikerWalletQuery.Data(
        bw_biker_wallets = bw_biker_wallets_Value!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BikerWalletQuery.Data) {
      writer.name("bw_biker_wallets")
      // Each wallet is written inside braces by obj(), and the whole list inside brackets by
      // list().
      Bw_biker_wallet.obj().list().toJson(writer, customScalarAdapters, value.bw_biker_wallets)
    }
  }

  object Bw_biker_wallet : Adapter<BikerWalletQuery.Bw_biker_wallet> {
    val RESPONSE_NAMES : List<String> = listOf(
      "amount"
    )

    /**
     * Fills the local as the key is met, then checks it after the loop, so an object without
     * amount throws at the !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BikerWalletQuery.Bw_biker_wallet {
      var amount_Value : Any? = null

      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // AnyAdapter keeps the JSON value as read, so a number or a string both pass through
          // unchanged.
          0 -> amount_Value = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return BikerWalletQuery.Bw_biker_wallet(
        amount = amount_Value!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BikerWalletQuery.Bw_biker_wallet) {
      writer.name("amount")
      AnyAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
  }
}
