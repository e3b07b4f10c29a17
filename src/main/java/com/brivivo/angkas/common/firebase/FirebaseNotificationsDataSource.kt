/*
 * Contract for fetching the device's push token as a Single and deleting it as a Completable.
 */
package com.brivivo.angkas.common.firebase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface FirebaseNotificationsDataSource {
    fun getPushToken(): Single<String>
    fun deleteToken(): Completable
}
