/*
 * Implements the splash data source by forwarding each call to one of the Firebase helpers for
 * auth, push tokens, account status, the location index or sign-out. Most calls are wrapped in the
 * project's ioThread or defaultThreads extensions, while isUserSignedIn answers synchronously. The
 * class is abstract, so a subclass completes it.
 */
package com.brivivo.angkas.common.splash

import com.google.android.gms.maps.model.LatLng
import com.brivivo.angkas.common.datasource.SplashApiDataSource
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.extensions.ioThread
import com.brivivo.angkas.common.extensions.nullCheck
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import com.brivivo.angkas.common.firebase.FirebaseDatabaseHelper
import com.brivivo.angkas.common.firebase.FirebaseFunctionsHelper
import com.brivivo.angkas.common.firebase.FirebaseNotificationsHelper
import com.brivivo.angkas.common.models.BanStatus
import com.brivivo.angkas.common.models.LocationIndex
import com.brivivo.angkas.common.models.Solo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

abstract class SplashApiImpl(
    private val authHelper: FirebaseAuthHelper,
    private val defaultDatabaseHelper: FirebaseDatabaseHelper,
    private val functionsHelper: FirebaseFunctionsHelper,
    private val secondaryDatabaseHelper: FirebaseDatabaseHelper,
    private val notificationsHelper: FirebaseNotificationsHelper,
) : SplashApiDataSource {
    /**
     * Single.just reads the user id when this method is called, not on subscription; the value
     * then goes through Solo and nullCheck to become a Single<String>.
     */
    override fun getUserId(): Single<String> =
        Single.just(Solo(authHelper.getUserId())).nullCheck()

    override fun isUserSignedIn(): Boolean = authHelper.isUserSignedIn()

    override fun getAuthToken(): Single<String> = authHelper.getAuthToken().ioThread()

    override fun getPushToken(): Single<String> = notificationsHelper.getPushToken().ioThread()

    /**
     * The helper takes the user type before the user id, the reverse of this method's parameters.
     */
    override fun checkAccountStatus(userId: String, userType: String): Single<BanStatus> =
        defaultDatabaseHelper.checkAccountStatus(userType, userId).defaultThreads()

    override fun checkIsInServiceableZone(coordinates: LatLng): Single<LocationIndex> =
        functionsHelper.getLocationIndex(coordinates).defaultThreads()

    override fun signOut(): Completable {
        // The auth sign-out runs in doOnSubscribe, so neither it nor the token deletion happens
        // until the Completable is subscribed.
        return notificationsHelper.deleteToken()
            .doOnSubscribe { authHelper.signOut() }
            .defaultThreads()
    }
}
