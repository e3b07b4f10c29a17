/*
 * Fetches the biker profile from remote services, asks for a profile refresh and signs the user
 * out, with every returned stream passed through defaultThreads. getBikerProfile tries
 * functionsHelper.getUserInfo first and, only if that fails, builds the profile from the Apollo
 * API and the user's database add-ons.
 */
package com.brivivo.angkas.biker.profile

import com.brivivo.angkas.biker.api.ApolloApi
import com.brivivo.angkas.biker.datasource.ProfileApiDataSource
import com.brivivo.angkas.biker.firebase.FirebaseDatabaseHelper
import com.brivivo.angkas.biker.firebase.FirebaseFunctionsHelper
import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.extensions.nullCheck
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import com.brivivo.angkas.common.firebase.FirebaseNotificationsHelper
import com.brivivo.angkas.common.models.Solo

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class ProfileApiImpl(
    private val authHelper: FirebaseAuthHelper,
    private val databaseHelper: FirebaseDatabaseHelper,
    private val functionsHelper: FirebaseFunctionsHelper,
    private val notificationsHelper: FirebaseNotificationsHelper,
    private val apolloApi: ApolloApi
) : ProfileApiDataSource {

    override fun getBikerProfile(): Single<BikerProfile> {
        // The user id is read once when getBikerProfile is called, not when the fallback runs; zip
        // waits for both sources and puts the add-ons on the profile as a set, so duplicate
        // add-ons collapse.
        val fetchFromApollo = Single.just(Solo(authHelper.getUserId()))
            .nullCheck()
            .flatMap { userId ->
                Single.zip(
                    apolloApi.getBikerProfile(userId),
                    databaseHelper.getUserAddOns(userId),
                    { profile, addOns -> profile.copy(addOns = addOns.toSet()) }
                )
            }

        // The Apollo fallback is subscribed only after getUserInfo errors, and its own error then
        // reaches the caller.
        return functionsHelper
            .getUserInfo()
            .onErrorResumeNext { fetchFromApollo }
            .defaultThreads()
    }

    override fun refreshBikerProfile(): Completable {
        return functionsHelper.refreshBikerProfile().defaultThreads()
    }

    override fun signOut(): Completable {
        return notificationsHelper
            .deleteToken()
            .doOnSubscribe { authHelper.signOut() }
            .defaultThreads()
    }
}
