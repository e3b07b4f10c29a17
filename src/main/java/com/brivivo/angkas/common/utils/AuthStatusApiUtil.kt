package com.brivivo.angkas.common.utils

import com.brivivo.angkas.common.datasource.AuthStatusApiDataSource
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import io.reactivex.rxjava3.core.Single

open class AuthStatusApiUtil(private val authHelper: FirebaseAuthHelper) : AuthStatusApiDataSource {

    /**
     * Always asks for a fresh token rather than the cached one.
     */
    override fun getLatestToken(): Single<String> = authHelper.getAuthToken(true)
}
