package com.brivivo.angkas.common.datasource

import io.reactivex.rxjava3.core.Completable

interface SecurityDataSource {

    /**
     * Fails when the app's signature is not a known one.
     */
    fun validateSignature(): Completable

}
