/*
 * Gson model holding the total add-on commission, read from JSON key "totalAddOnsCommission".
 */
package com.brivivo.angkas.biker.models

import com.google.gson.annotations.SerializedName

data class AddOnsCommissionDetails(

    @field:SerializedName("totalAddOnsCommission")
    val totalAddOnsCommission: Double
)
