/*
 * Models one rule effect from JSON, linking a campaign, a ruleset and a rule index to an effect
 * type.
 */
package com.brivivo.angkas.biker.models

import com.google.gson.annotations.SerializedName

/**
 * The props field holds a nested EffectProperties object.
 */
data class Effect(

	@field:SerializedName("campaignId")
	val campaignId: Int,

	@field:SerializedName("rulesetId")
	val rulesetId: Int,

	@field:SerializedName("ruleIndex")
	val ruleIndex: Int,

	@field:SerializedName("ruleName")
	val ruleName: String,

	@field:SerializedName("effectType")
	val effectType: String,

	@field:SerializedName("props")
	val props: EffectProperties
)
