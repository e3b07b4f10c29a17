/*
 * Declares the profile network calls: refresh and sign-out each complete or fail, and fetching the
 * profile emits one BikerProfile.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BikerProfile

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface ProfileApiDataSource {
    fun refreshBikerProfile(): Completable
    fun getBikerProfile(): Single<BikerProfile>
    fun signOut(): Completable
}
