/*
 * Signs the user out through the API; the Completable reports success or failure.
 */
package com.brivivo.angkas.common.datasource

import io.reactivex.rxjava3.core.Completable

interface ProfileSetupApiDataSource {

    fun signOut(): Completable

}
