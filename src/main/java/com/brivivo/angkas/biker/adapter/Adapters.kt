package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list as apolloList
import com.apollographql.apollo3.api.nullable as apolloNullable
import com.apollographql.apollo3.api.obj as apolloObj

/**
 * Apollo's built-in adapters and adapter functions under `Adapters`, the JVM name of the file that
 * holds them, which Kotlin code can't name. The `_` names are the ones the JVM gives the functions.
 */
object Adapters {
  val StringAdapter = com.apollographql.apollo3.api.StringAdapter
  val IntAdapter = com.apollographql.apollo3.api.IntAdapter
  val AnyAdapter = com.apollographql.apollo3.api.AnyAdapter
  val NullableStringAdapter = com.apollographql.apollo3.api.NullableStringAdapter
  val NullableIntAdapter = com.apollographql.apollo3.api.NullableIntAdapter
  val NullableAnyAdapter = com.apollographql.apollo3.api.NullableAnyAdapter

  fun <T> obj(adapter: Adapter<T>, buffered: Boolean = false) = adapter.apolloObj(buffered)
  fun <T> list(adapter: Adapter<T>) = adapter.apolloList()
  fun <T : Any> nullable(adapter: Adapter<T>) = adapter.apolloNullable()
  fun <T> _obj(adapter: Adapter<T>, buffered: Boolean = false) = obj(adapter, buffered)
  fun <T> _list(adapter: Adapter<T>) = list(adapter)
  fun <T : Any> _nullable(adapter: Adapter<T>) = nullable(adapter)
}
