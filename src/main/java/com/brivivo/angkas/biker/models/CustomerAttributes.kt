/*
 * Groups a customer's birth date, email, gender, name and phone, each read from the capitalized
 * JSON key in its annotation.
 */
package com.brivivo.angkas.biker.models

import com.google.gson.annotations.SerializedName

data class CustomerAttributes(
        @SerializedName("BirthDate")
        val BirthDate: String,
        @SerializedName("Email")
        val Email: String,
        @SerializedName("Gender")
        val Gender: String,
        @SerializedName("Name")
        val Name: String,
        @SerializedName("Phone")
        val Phone: String
)
