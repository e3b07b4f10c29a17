package com.brivivo.angkas.common.datasource

import io.reactivex.rxjava3.core.Single

interface AuthStatusApiDataSource {

    /**
     * A fresh token from the server, not the cached one.
     */
    fun getLatestToken(): Single<String>

}
