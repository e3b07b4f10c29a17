/*
 * Request body serialized with Gson names, holding a location as a list of doubles, the service
 * types and a role.
 */
package com.brivivo.angkas.biker.response

import com.google.gson.annotations.SerializedName

data class PingLocationRequestV2(
    @SerializedName("location")
    val location: List<Double>,
    @SerializedName("serviceTypes")
    val serviceTypes: List<String>,
    @SerializedName("role")
    val role: String,
)
