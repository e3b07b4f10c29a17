/*
 * Posts a biker status update to a path built from the biker ID. The Completable reports only
 * completion or error.
 */
package com.brivivo.angkas.biker.api

import com.brivivo.angkas.common.models.StatusUpdate
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface RedisApi {

    @POST("bikers/{bikerId}")
    fun updateBikerLocation(
        @Path("bikerId") bikerId: String, @Body statusUpdate: StatusUpdate):
            Completable
}
