package com.brivivo.angkas.common.api

import com.brivivo.angkas.common.models.MobileVerificationRequest
import com.brivivo.angkas.common.response.MobileVerificationResponse
import com.brivivo.angkas.common.response.PinVerificationResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The SMS provider's verification service: sends a PIN to a number, then checks the PIN.
 */
interface SmsProviderApi {

    @POST("verify/v1/$SUBACCOUNT")
    fun verifyMobileNumber(@Body request: MobileVerificationRequest): Single<MobileVerificationResponse>

    /**
     * verificationId is the request token that [verifyMobileNumber] answered.
     */
    @GET("verify/v1/$SUBACCOUNT/{uid}")
    fun verifyPin(
        @Path("uid") verificationId: String,
        @Query("pin") pin: String
    ): Single<PinVerificationResponse>

    companion object {
        const val SUBACCOUNT = "biker"
    }
}
