/*
 * Checks the installed app's signing digest against the remote list of known signatures.
 */
package com.brivivo.angkas.common.utils

import com.brivivo.angkas.common.datasource.SecurityDataSource
import com.brivivo.angkas.common.extensions.defaultThreads
import io.reactivex.rxjava3.core.Completable

/**
 * Because of defer, the signature is read only when the Completable is subscribed, and read again
 * on every resubscription.
 */
class SecurityImpl(
    private val localDataSource: SecurityLocalImpl,
    private val remoteDataSource: SecurityRemoteImpl
) : SecurityDataSource {

    /**
     * Completes when the installed app's signature is a known one.
     */
    override fun validateSignature(): Completable =
        Completable.defer { remoteDataSource.validateSignature(localDataSource.getSignature()) }
            .defaultThreads()
}
