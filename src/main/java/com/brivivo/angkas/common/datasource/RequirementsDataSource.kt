package com.brivivo.angkas.common.datasource

import com.brivivo.angkas.common.models.BanStatus
import com.brivivo.angkas.common.models.RequirementItemType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

interface RequirementsDataSource {

    fun getRequirementItems(): List<RequirementItemType>

    /**
     * Emits the account's ban status when it blocks the profile setup; completes when it does not.
     */
    fun getProfileStatus(): Maybe<BanStatus>

    fun savePushToken(): Completable

    fun signOut(): Completable

}
