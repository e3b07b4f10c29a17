package com.brivivo.angkas.biker.datasource

import io.reactivex.rxjava3.core.Completable

/**
 * Data source for service calls that needs to happen over Messaging (FCM)
 */
interface MessagingApiDataSource {

    /**
     * Assign Firebase Cloud Messaging push token to current biker
     *
     * @return Completable
     */
    fun savePushToken(pushToken: String): Completable
}
