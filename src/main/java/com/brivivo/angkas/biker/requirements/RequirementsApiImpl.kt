/*
 * Loads biker business rules from the secondary Firebase database and saves push tokens, extending
 * the common requirements API with a second database helper and an announcement API. The parent
 * class receives only the default database helper and the notifications helper, so the secondary
 * helper and the announcement API are used by this class alone. Both methods return Rx types
 * passed through defaultThreads, and no work starts until a caller subscribes.
 */
package com.brivivo.angkas.biker.requirements

import com.brivivo.angkas.biker.api.AnnouncementApi
import com.brivivo.angkas.biker.datasource.RequirementsApiDataSource
import com.brivivo.angkas.biker.firebase.FirebaseDatabaseHelper
import com.brivivo.angkas.biker.models.BusinessRules
import com.brivivo.angkas.biker.models.RegistrationTokenRequest
import com.brivivo.angkas.biker.response.BusinessRulesResponse
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.extensions.nullCheck
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import com.brivivo.angkas.common.firebase.FirebaseNotificationsHelper
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.Solo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.ArrayList

class RequirementsApiImpl(
    private val authHelper: FirebaseAuthHelper,
    private val defaultDatabaseHelper: FirebaseDatabaseHelper,
    private val secondaryDatabaseHelper: FirebaseDatabaseHelper,
    notificationsHelper: FirebaseNotificationsHelper,
    private val announcementApi: AnnouncementApi
) : com.brivivo.angkas.common.requirements.RequirementsApiImpl(
    authHelper, defaultDatabaseHelper, notificationsHelper
), RequirementsApiDataSource {

    /**
     * defaultThreads wraps the whole if-expression, so the early error and the database result are
     * delivered the same way.
     */
    override fun getBusinessRules(
        serviceZoneCode: String?,
        userType: String,
        timestamps: ArrayList<Long>
    ): Single<BusinessRules> =
        (if (serviceZoneCode == null) {
            // With no service zone code the Single fails at once with Error.NotFound.Data and the
            // database is never queried.
            Single.error<BusinessRules>(Error.NotFound.Data)
        } else {
            // The snapshots read for the zone and timestamps are wrapped in BusinessRulesResponse,
            // and only its businessRules property reaches the caller.
            secondaryDatabaseHelper.getBusinessRulesSnapshots(
                serviceZoneCode, "BIKER", timestamps
            )
            .map { BusinessRulesResponse(it) }
            .map { it.businessRules }
        })
        .defaultThreads()

    /**
     * The database write completes before the announcement registration, so a
     * failed registration does not undo it.
     */
    override fun savePushToken(token: String): Completable =
        Single.just(Solo(authHelper.getUserId()))
            .nullCheck()
            .flatMapCompletable { defaultDatabaseHelper.savePushToken(it, token) }
            .andThen(announcementApi.registerToken(RegistrationTokenRequest(token)))
            .defaultThreads()
}
