/*
 * Exposes the GraphQL object type sz_service_zones as a shared Apollo ObjectType.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.ObjectType

class Sz_service_zones {
  companion object {
    val type: ObjectType = ObjectType(
          name = "sz_service_zones"
  )
  }
}
