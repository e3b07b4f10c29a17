/*
 * Holds a customer profile read from JSON: each field is bound to its JSON key through
 * SerializedName, and the attributes sit in a nested CustomerAttributes object.
 */
package com.brivivo.angkas.biker.models

import com.google.gson.annotations.SerializedName

/**
 * Only loyaltyMemberships and its elements are declared nullable; every other field is typed
 * non-null.
 */
data class CustomerProfile(

	@field:SerializedName("id")
	val id: Int,

	@field:SerializedName("created")
	val created: String,

	@field:SerializedName("integrationId")
	val integrationId: String,

	@field:SerializedName("attributes")
	val attributes: CustomerAttributes,

	@field:SerializedName("accountId")
	val accountId: Int,

	@field:SerializedName("closedSessions")
	val closedSessions: Int,

	@field:SerializedName("totalSales")
	val totalSales: Int,

	@field:SerializedName("loyaltyMemberships")
	val loyaltyMemberships: List<String?>?,

	@field:SerializedName("lastActivity")
	val lastActivity: String,

	@field:SerializedName("sandbox")
	val sandbox: Boolean
)
