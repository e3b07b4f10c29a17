/*
 * Enumerates the three service offerings, each with a label, a short description and a rules key.
 * Each constant also has a hasuraId that defaults to id + 1, so there are separate lookups for the
 * 0-based id and the 1-based hasuraId. Parcelable support writes and reads only the constant name.
 */
package com.brivivo.angkas.common.models

import android.os.Parcel
import android.os.Parcelable

enum class ServiceType(
    val id: Int,
    val label: String,
    val shortDescription: String,
    val rulesId: String,
    val hasuraId: Int = id + 1
) : Parcelable {
    PASSENGER(
        0,
        "Angkas Passenger",
        "Ride a motorcycle taxi",
        "Passenger"
    ),
    PADALA(
        1,
        "Angkas Padala",
        "Send packages & other supplies",
        "Padala"
    ),
    PABILI(
        2,
        "Angkas Pabili",
        "Ask a biker to pick up items for you",
        "Pabili"
    );

    companion object {
        /**
         * Returns the rulesId for a hasuraId, for example 2 gives "Padala"; any unmatched value
         * returns null instead of throwing.
         */
        fun getDescriptionByHasuraId(hasuraId: Int): String? =
            when (hasuraId) {
                PASSENGER.hasuraId -> PASSENGER.rulesId
                PADALA.hasuraId -> PADALA.rulesId
                PABILI.hasuraId -> PABILI.rulesId
                else -> null
            }

        /**
         * Maps a hasuraId to a namespace string; any unmatched value falls back to "biker".
         */
        fun getNamespaceByHasuraId(hasuraId: Int): String =
            when (hasuraId) {
                PASSENGER.hasuraId -> "passenger-biker"
                PADALA.hasuraId -> "padala-biker"
                PABILI.hasuraId -> "pabili-biker"
                else -> "biker"
            }

        /**
         * Accepts only ids 0 to 2; passing a hasuraId here, for example 3, throws.
         */
        fun getTypeById(id: Int): ServiceType =
            when (id) {
                PASSENGER.id -> PASSENGER
                PADALA.id -> PADALA
                PABILI.id -> PABILI
                else -> throw IllegalArgumentException("Unknown service type")
            }

        /**
         * Accepts only hasuraIds 1 to 3, for example 1 gives PASSENGER; 0 throws.
         */
        fun getTypeByHasuraId(id: Int): ServiceType =
            when (id) {
                PASSENGER.hasuraId -> PASSENGER
                PADALA.hasuraId -> PADALA
                PABILI.hasuraId -> PABILI
                else -> throw IllegalArgumentException("Unknown service type")
            }

        @JvmField
        val CREATOR: Parcelable.Creator<ServiceType> = object : Parcelable.Creator<ServiceType> {
            // Reads back the name written by writeToParcel; valueOf throws if the string is not a
            // constant name.
            override fun createFromParcel(source: Parcel): ServiceType = ServiceType.valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<ServiceType?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    /**
     * Writes only the constant name, so createFromParcel must read exactly one string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
