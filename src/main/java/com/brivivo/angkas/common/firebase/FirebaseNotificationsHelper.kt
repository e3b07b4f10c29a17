/*
 * Wraps FirebaseMessaging's push-token read and token deletion as an RxJava Single and
 * Completable, passing each through the once and complete extensions with a task label, a source
 * name and empty params.
 */
package com.brivivo.angkas.common.firebase

import com.google.firebase.messaging.FirebaseMessaging
import com.brivivo.angkas.common.extensions.complete
import com.brivivo.angkas.common.extensions.once

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class FirebaseNotificationsHelper(private val messaging: FirebaseMessaging) : FirebaseNotificationsDataSource {

    override fun getPushToken(): Single<String> =
        messaging.token.once("Get Push Token", "Firebase Notifications", "")

    override fun deleteToken(): Completable =
        messaging.deleteToken().complete("Delete Token", "Firebase Notifications", "")
}
