/*
 * Biker-side requirements cache that extends the common cache and hands user data and business
 * rules to the injected data sources. It also reports whether a profile exists and builds the list
 * of onboarding steps to show.
 */
package com.brivivo.angkas.biker.requirements

import com.brivivo.angkas.biker.datasource.BusinessRulesDataSource
import com.brivivo.angkas.biker.datasource.RequirementsCacheDataSource
import com.brivivo.angkas.biker.models.BuildType
import com.brivivo.angkas.biker.models.BusinessRules
import com.brivivo.angkas.common.datasource.SettingsDataSource
import com.brivivo.angkas.common.datasource.UserProfileDataSource
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.models.RequirementItemType
import io.reactivex.rxjava3.core.Single

class RequirementsCacheImpl(
    private val businessRulesDataSource: BusinessRulesDataSource,
    settingsDataSource: SettingsDataSource,
    private val userProfileDataSource: UserProfileDataSource
) : com.brivivo.angkas.common.requirements.RequirementsCacheImpl(
    businessRulesDataSource, settingsDataSource, userProfileDataSource
), RequirementsCacheDataSource {

    override fun flushUserData() = userProfileDataSource.flushUserData()

    /**
     * Emits true only when the stored person ID is non-null and not blank, so an empty or
     * whitespace-only ID counts as no profile. Single.just reads the ID when this method is
     * called, not when the Single is subscribed.
     */
    override fun getProfileStatus(): Single<Boolean> =
        Single.just(userProfileDataSource.getPersonId().run { !isNullOrBlank() })
            .defaultThreads()

    override fun getRequirementItems(): List<RequirementItemType> = mutableListOf(
        RequirementItemType.ACCEPTANCE, RequirementItemType.MOBILE_NUMBER_INPUT
    ).apply {
        // PIN input is skipped only for debug builds
        if (BuildType.DEBUG.value != "release") add(RequirementItemType.PIN_INPUT)
    }

    override fun saveBusinessRules(rules: BusinessRules) = businessRulesDataSource.saveBusinessRules(rules)
}
