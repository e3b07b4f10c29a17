package com.brivivo.angkas.biker.datasource

import io.reactivex.rxjava3.core.Completable

interface BaseErrorDataSource {
    /**
     * Completes with no value; every field is a nullable String except the Int code.
     */
    fun submitError(
        reportDetails: String?,
        code: Int,
        label: String?,
        errorMessage: String?,
        cfName: String?,
        cfParameters: String?
    ): Completable
}
