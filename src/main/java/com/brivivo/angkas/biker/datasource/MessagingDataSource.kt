package com.brivivo.angkas.biker.datasource

import io.reactivex.rxjava3.core.Completable

/**
 * Data source for Messaging Objects
 */
interface MessagingDataSource {

    /**
     * Assign Firebase Cloud Messaging push token to current biker
     */
    fun savePushToken(pushToken: String): io.reactivex.rxjava3.core.Completable
}
