/*
 * Models a cancel reason that can be built from a map or passed between Android components as a
 * Parcelable. Creator rebuilds it from the same field order that writeToParcel uses.
 */
package com.brivivo.angkas.biker.models

import android.os.Parcel
import android.os.Parcelable

data class CancelReason(
    val id: Int,
    val code: String? = null,
    val label: String? = null
) : Parcelable {
    /**
     * Each map value is cast directly, so the entry under id must be an Int or construction
     * throws.
     */
    constructor(map: HashMap<*, *>) : this(
        map[KEY_ID] as Int,
        map[KEY_CODE] as String,
        map[KEY_LABEL] as String
    )

    /**
     * @suppress
     */
    override fun describeContents() = 0

    /**
     * @suppress
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(code)
        out.writeString(label)
    }

    /**
     * @suppress
     */
    class Creator : Parcelable.Creator<CancelReason> {
        override fun createFromParcel(parcel: Parcel): CancelReason {
            // Reads id, code and label in the order writeToParcel wrote them, so changing one
            // order without the other misreads the fields.
            return CancelReason(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CancelReason?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_CODE = "code"
        private const val KEY_LABEL = "label"

        /**
         * @suppress
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CancelReason> = Creator()
    }
}
