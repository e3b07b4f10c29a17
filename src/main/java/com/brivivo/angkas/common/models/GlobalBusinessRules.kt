package com.brivivo.angkas.common.models

/**
 * The global layer of the business rules.
 */
class GlobalBusinessRules(
    override val updatedAt: Long,
    val addOns: List<GlobalAddOn>,
    val addOnCategories: List<GlobalAddOnCategory>,
    val allocatorEndpoint: String,
    val resolution: Resolution,
    val surgeThresholds: SurgeThresholds,
    val serviceTypesRulesList: List<GlobalServiceTypeRules>,
    val isECashEnabled: Boolean
) : BusinessRulesV2()
