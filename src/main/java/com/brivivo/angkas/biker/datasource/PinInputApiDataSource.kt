/*
 * Extends the common PIN input API with a biker token request that emits a pair of strings on
 * success.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BikerTokenRequest

import io.reactivex.rxjava3.core.Single

import kotlin.Pair

interface PinInputApiDataSource : com.brivivo.angkas.common.datasource.PinInputApiDataSource {
    fun requestBikerTokens(bikerTokenRequest: BikerTokenRequest): Single<Pair<String, String>>
}
