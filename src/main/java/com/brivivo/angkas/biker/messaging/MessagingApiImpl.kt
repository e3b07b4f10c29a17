/*
 * Saves a push token for the signed-in user. The token is first written through the database
 * helper under the user id, then registered with the announcement API, and the returned
 * Completable completes only when both steps succeed. If getUserId yields null, it completes at
 * once and neither step runs. The work is scheduled through the ioThread extension.
 */
package com.brivivo.angkas.biker.messaging

import com.brivivo.angkas.biker.api.AnnouncementApi
import com.brivivo.angkas.biker.datasource.MessagingApiDataSource
import com.brivivo.angkas.biker.firebase.FirebaseDatabaseHelper
import com.brivivo.angkas.biker.models.RegistrationTokenRequest
import com.brivivo.angkas.common.extensions.ioThread
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class MessagingApiImpl constructor(
    private val authHelper: FirebaseAuthHelper,
    private val databaseHelper: FirebaseDatabaseHelper,
    private val announcementApi: AnnouncementApi
) : MessagingApiDataSource {

    override fun savePushToken(token: String): Completable {
        return Completable
            .create { emitter ->
                authHelper
                    .getUserId()
                    ?.let {
                        Single.just(it)
                            .flatMapCompletable {
                                // andThen subscribes to the registration call only after this save
                                // completes, so a failed save skips registration.
                                databaseHelper.savePushToken(it, token)
                            }
                            .andThen(
                                announcementApi.registerToken(RegistrationTokenRequest(token))
                            )
                            .subscribe(
                                {
                                    emitter.onComplete()
                                },
                                {
                                    // tryOnError does not raise an undeliverable error if the
                                    // outer subscriber has already disposed.
                                    emitter.tryOnError(it)
                                }
                            )
                    }
                    ?: emitter.onComplete()
            }
            .ioThread()
    }
}
