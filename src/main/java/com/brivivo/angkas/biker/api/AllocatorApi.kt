package com.brivivo.angkas.biker.api

import com.brivivo.angkas.biker.models.PingLocationParams
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Allocator v1, on the endpoint of the business rules. The signed-in biker is known by the auth
 * token of the client.
 */
interface AllocatorApi {

    @POST("ping")
    fun pingLocation(@Body params: PingLocationParams): Completable

    @POST("cancel")
    fun cancelAllocationRequest(): Completable
}
