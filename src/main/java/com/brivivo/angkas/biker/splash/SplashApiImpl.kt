/*
 * Network-side calls for the biker splash flow: issuing a session token, loading business rules
 * for a service zone, saving a push token and reading the latest app version. Each call hands work
 * to the injected Firebase helpers or the announcement API and returns an RxJava Single or
 * Completable, so nothing runs until the caller subscribes. Business rules come from the secondary
 * database helper. The push token is written to the default database first and only then
 * registered with the announcement API.
 */
package com.brivivo.angkas.biker.splash

import com.brivivo.angkas.biker.api.AnnouncementApi
import com.brivivo.angkas.biker.datasource.SplashApiDataSource
import com.brivivo.angkas.biker.firebase.FirebaseDatabaseHelper
import com.brivivo.angkas.biker.firebase.FirebaseFunctionsHelper
import com.brivivo.angkas.biker.models.BusinessRules
import com.brivivo.angkas.biker.models.RegistrationTokenRequest
import com.brivivo.angkas.biker.response.BusinessRulesResponse
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.extensions.ioThread
import com.brivivo.angkas.common.extensions.nullCheck
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import com.brivivo.angkas.common.firebase.FirebaseNotificationsHelper
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.Solo
import com.brivivo.angkas.common.models.Version
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.net.MalformedURLException

/**
 * The parent receives the helpers as authHelper, defaultDatabaseHelper, functionsHelper,
 * secondaryDatabaseHelper, notificationsHelper, which is not this constructor's order, so keep the
 * two database helpers matched when either signature changes.
 */
class SplashApiImpl constructor(
    private val authHelper: FirebaseAuthHelper,
    private val defaultDatabaseHelper: FirebaseDatabaseHelper,
    private val secondaryDatabaseHelper: FirebaseDatabaseHelper,
    private val functionsHelper: FirebaseFunctionsHelper,
    notificationsHelper: FirebaseNotificationsHelper,
    private val announcementApi: AnnouncementApi
) : SplashApiDataSource, com.brivivo.angkas.common.splash.SplashApiImpl(
    authHelper,
    defaultDatabaseHelper,
    functionsHelper,
    secondaryDatabaseHelper,
    notificationsHelper
) {

    override fun generateSessionToken(): Single<String> {
        return functionsHelper.generateSessionToken()
    }

    override fun getBusinessRules(
        serviceZoneCode: String?,
        userType: String,
        timestamps: ArrayList<Long>
    ): Single<BusinessRules> {
        // A missing zone fails at once with Error.NotFound.Data and no database query is made.
        return if (serviceZoneCode == null) {
            Single.error(Error.NotFound.Data)
        } else {
            // The userType argument is not used here, and the query always asks for the BIKER
            // rules; the raw snapshots are wrapped in BusinessRulesResponse and only its
            // businessRules are emitted.
            secondaryDatabaseHelper
                .getBusinessRulesSnapshots(serviceZoneCode, "BIKER", timestamps)
                .map { BusinessRulesResponse(it) }
                .map { it.businessRules }
        }.defaultThreads()
    }

    override fun savePushToken(token: String): Completable {
        // The database write must complete before the token is registered with the announcement
        // API; if the write fails, registration is skipped and the error reaches the subscriber.
        return Single
            .just(Solo(authHelper.getUserId()))
            .nullCheck()
            .flatMapCompletable { defaultDatabaseHelper.savePushToken(it, token) }
            .andThen(announcementApi.registerToken(RegistrationTokenRequest(token)))
            .ioThread()
    }

    @Throws(MalformedURLException::class)
    override fun getLatestVersionCode(apiKey: String): Single<Version> {
        return functionsHelper.getAppVersion(apiKey)
            .defaultThreads()
    }

}
