/*
 * Forms one profile's event payload under the annotated JSON keys, carrying BikerEventAttributes
 * and a list of responseContent strings.
 */
package com.brivivo.angkas.biker.models

import com.google.gson.annotations.SerializedName

data class EventBody(

	@field:SerializedName("profileId")
	val profileId: String,

	@field:SerializedName("type")
	val type: String,

	@field:SerializedName("attributes")
	val attributes: BikerEventAttributes,

	@field:SerializedName("responseContent")
	val responseContent: List<String>
)
