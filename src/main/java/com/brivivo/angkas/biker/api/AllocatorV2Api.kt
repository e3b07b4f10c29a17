/*
 * Retrofit calls for allocator v2. Both take the full address through @Url, which overrides the
 * base URL, and take the Authorization header as a parameter on each call.
 */
package com.brivivo.angkas.biker.api

import com.brivivo.angkas.biker.response.PingLocationRequestV2
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface AllocatorV2Api {

    /**
     * Sends the request object as the body of the POST.
     */
    @POST
    fun pingLocation(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Body request: PingLocationRequestV2
    ): Completable

    @POST
    fun cancelAllocationRequest(
        @Url url: String,
        @Header("Authorization") authorization: String
    ): Completable
}
