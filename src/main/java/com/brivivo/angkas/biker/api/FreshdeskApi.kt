/*
 * Posts a support ticket to v2/tickets. The Completable reports only success or failure.
 */
package com.brivivo.angkas.biker.api

import com.brivivo.angkas.biker.models.FreshdeskTicket
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface FreshdeskApi {

    @POST("v2/tickets")
    fun createTicket(@Body freshdeskTicket: FreshdeskTicket): Completable
}
