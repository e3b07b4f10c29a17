/*
 * Parcelable pairing an account status with an optional reason, written by hand as the status name
 * followed by the reason.
 */
package com.brivivo.angkas.common.models

import android.os.Parcel
import android.os.Parcelable

data class BanStatus(
    val accountStatus: AccountStatus,
    val reason: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match createFromParcel's reads: name first, then reason.
        parcel.writeString(accountStatus.name)
        parcel.writeString(reason)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BanStatus> {
        /**
         * valueOf throws on an unknown name, and the !! throws when the name is null.
         */
        override fun createFromParcel(parcel: Parcel) =
            BanStatus(AccountStatus.valueOf(parcel.readString()!!), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<BanStatus>(size)
    }
}
