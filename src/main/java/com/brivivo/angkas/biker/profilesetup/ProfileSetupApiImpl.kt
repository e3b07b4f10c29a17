/*
 * Loads zone business rules from the Firebase database helper and signs the user out through the
 * auth and notification helpers, passing every returned stream through defaultThreads.
 */
package com.brivivo.angkas.biker.profilesetup

import com.brivivo.angkas.biker.datasource.ProfileSetupApiDataSource
import com.brivivo.angkas.biker.firebase.FirebaseDatabaseHelper
import com.brivivo.angkas.biker.models.BusinessRules
import com.brivivo.angkas.biker.response.BusinessRulesResponse
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import com.brivivo.angkas.common.firebase.FirebaseNotificationsHelper
import com.brivivo.angkas.common.models.Error

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.util.ArrayList

class ProfileSetupApiImpl(
        private val authHelper: FirebaseAuthHelper,
        private val databaseHelper: FirebaseDatabaseHelper,
        private val notificationsHelper: FirebaseNotificationsHelper
) : ProfileSetupApiDataSource {

    override fun getBusinessRules(
            serviceZoneCode: String?,
            userType: String,
            timestamps: ArrayList<Long>
    ): Single<BusinessRules> = (if (serviceZoneCode != null) {
        // Snapshots are wrapped by the BusinessRulesResponse constructor, then only its
        // businessRules value is emitted.
        databaseHelper.getBusinessRulesSnapshots(serviceZoneCode, "BIKER", timestamps)
                .map(::BusinessRulesResponse)
                .map(BusinessRulesResponse::businessRules)
    } else Single.error<BusinessRules>(Error.NotFound.Data))
            .defaultThreads()

    /**
     * Auth sign-out runs in doOnSubscribe, so nothing is signed out until the returned Completable
     * is subscribed.
     */
    override fun signOut(): Completable =
            notificationsHelper.deleteToken()
                    .doOnSubscribe { authHelper.signOut() }
                    .defaultThreads()
}
