/*
 * Posts an app event body to v2/events. The Completable reports only completion or failure.
 */
package com.brivivo.angkas.biker.api

import com.brivivo.angkas.biker.models.EventBody
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface TalonOneApi {

    @POST("v2/events")
    fun trackAppEvent(@Body eventBody: EventBody): Completable
}
