/*
 * Profile setup's needs: an asynchronous sign-out and setting the first-install flag.
 */
package com.brivivo.angkas.common.datasource

import io.reactivex.rxjava3.core.Completable

interface ProfileSetupDataSource {

    fun signOut(): Completable

    fun isFirstInstall(isFirstInstall: Boolean)

}
