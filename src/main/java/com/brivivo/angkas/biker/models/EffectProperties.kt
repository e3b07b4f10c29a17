/*
 * Holds an effect's value and profile id, both kept as JSON strings.
 */
package com.brivivo.angkas.biker.models

import com.google.gson.annotations.SerializedName

data class EffectProperties(

	@field:SerializedName("value")
	val value: String,

	@field:SerializedName("profileId")
	val profileId: String
)
