/*
 * Builds allocator v2 calls from a status update. The address is baseUrl followed by the role and
 * the action, and the token from AuthStatusDataSource becomes a bearer header before the Retrofit
 * call is made.
 */
package com.brivivo.angkas.biker.api

import com.brivivo.angkas.biker.datasource.AuthStatusDataSource
import com.brivivo.angkas.biker.response.PingLocationRequestV2
import com.brivivo.angkas.common.extensions.asBearer
import com.brivivo.angkas.common.models.StatusUpdate
import io.reactivex.rxjava3.core.Completable

/**
 * Each call carries a fresh auth token. The location is sent as [lng, lat].
 */
class AllocatorV2ApiImpl(
    private val baseUrl: String,
    private val role: String,
    private val authStatusDataSource: AuthStatusDataSource,
    private val api: AllocatorV2Api
) : AllocatorManagerApi {

    override fun onPingLocation(statusUpdate: StatusUpdate): Completable {
        // Service types arrive as one comma-separated string; blank parts are dropped and a null
        // string gives an empty list, so "1,,2" sends ["1", "2"].
        val request = PingLocationRequestV2(
            listOf(statusUpdate.lng.toDouble(), statusUpdate.lat.toDouble()),
            statusUpdate.serviceTypes()?.split(",")?.filter { it.isNotBlank() } ?: emptyList(),
            role
        )
        // The parts are joined with no separator, so baseUrl must end in a slash: baseUrl "B/" and
        // role "r" give "B/r/ping".
        return authStatusDataSource.getLatestToken()
            .flatMapCompletable { api.pingLocation("${baseUrl}$role/ping", it.asBearer(), request) }
    }

    override fun onCancelAllocationRequest(): Completable {
        // Cancel sends no body, only the bearer token to "<baseUrl><role>/cancel".
        return authStatusDataSource.getLatestToken()
            .flatMapCompletable { api.cancelAllocationRequest("${baseUrl}$role/cancel", it.asBearer()) }
    }
}
