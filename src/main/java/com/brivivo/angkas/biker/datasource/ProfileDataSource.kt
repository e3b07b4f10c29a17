/*
 * Combines the Rx profile calls for refresh, fetch and sign-out with synchronous reads of user
 * info, which may be null, and biker status, which may not.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.common.models.UserInfo

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface ProfileDataSource {
    fun refreshBikerProfile(): Completable
    fun getBikerProfile(): Single<BikerProfile>
    val userInfo: UserInfo?
    val bikerStatus: BikerStatus
    fun signOut(): Completable
}
