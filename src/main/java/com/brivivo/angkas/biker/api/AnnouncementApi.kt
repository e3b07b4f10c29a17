/*
 * Retrofit calls for announcements: registering a token, and reading the announcement list either
 * capped at one item or starting from a given offset.
 */
package com.brivivo.angkas.biker.api

import com.brivivo.angkas.biker.models.RegistrationTokenRequest
import com.brivivo.angkas.biker.models.response.AnnouncementListResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AnnouncementApi {

    /**
     * Completes with no body to read, so the caller sees only success or failure.
     */
    @POST("registration_tokens")
    fun registerToken(@Body body: RegistrationTokenRequest): Completable

    /**
     * The latest announcement only.
     */
    @GET("announcements?limit=1")
    fun getAnnouncementUrl(): Maybe<AnnouncementListResponse>

    /**
     * The offset goes into the query string; for example, offset 20 gives announcements?offset=20.
     */
    @GET("announcements")
    fun getAnnouncements(@Query("offset") offset: Int): Single<AnnouncementListResponse>
}
