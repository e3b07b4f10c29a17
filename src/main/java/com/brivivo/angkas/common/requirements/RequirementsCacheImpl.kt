/*
 * Merges the business rules, settings and user profile sources into one requirements cache through
 * Kotlin interface delegation. Each delegated interface's calls go straight to the matching
 * constructor source. Being abstract, it leaves any remaining cache members to subclasses.
 */
package com.brivivo.angkas.common.requirements

import com.brivivo.angkas.common.datasource.BusinessRulesDataSource
import com.brivivo.angkas.common.datasource.RequirementsCacheDataSource
import com.brivivo.angkas.common.datasource.SettingsDataSource
import com.brivivo.angkas.common.datasource.UserProfileDataSource
import com.brivivo.angkas.common.models.RequirementItemType

abstract class RequirementsCacheImpl(
    private val businessRulesDataSource: BusinessRulesDataSource,
    private val settingsDataSource: SettingsDataSource,
    private val userProfileDataSource: UserProfileDataSource
) : RequirementsCacheDataSource,
    BusinessRulesDataSource by businessRulesDataSource,
    SettingsDataSource by settingsDataSource,
    UserProfileDataSource by userProfileDataSource {

  /**
   * Builds a fresh list on each call, always acceptance, then mobile number input, then PIN input.
   */
  override fun getRequirementItems(): List<RequirementItemType> = mutableListOf<RequirementItemType>().apply {
    add(RequirementItemType.ACCEPTANCE)
    add(RequirementItemType.MOBILE_NUMBER_INPUT)
    add(RequirementItemType.PIN_INPUT)
  }
}
