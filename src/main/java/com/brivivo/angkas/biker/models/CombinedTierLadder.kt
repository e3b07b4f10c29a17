/*
 * Pairs a service type with a list of nullable ride counts and writes both into an Android Parcel
 * by hand. writeToParcel writes the service type, then the list size, then each entry. CREATOR
 * reads the values back in that same order, so any change to one side must be matched on the
 * other.
 */
package com.brivivo.angkas.biker.models

import android.os.Parcel
import android.os.Parcelable

import com.brivivo.angkas.common.models.ServiceType

data class CombinedTierLadder(
    val serviceType: ServiceType,
    val rides: List<Int?>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(serviceType, flags)
        parcel.writeInt(rides.size)
        rides.forEach {
            // A null entry is written as a single 0 marker; otherwise a 1 marker followed by the value
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CombinedTierLadder> {
        override fun createFromParcel(parcel: Parcel): CombinedTierLadder {
            // The non-null assertion throws if the parcel held a null service type.
            val serviceType = parcel.readParcelable<ServiceType>(CombinedTierLadder::class.java.classLoader)!!
            val ridesSize = parcel.readInt()
            val rides = arrayListOf<Int?>()
            for (i in (0 until ridesSize)) {
                // The marker is read first, and only a non-zero marker consumes a second int. For
                // example, [3, null] is stored as size 2, then 1, 3, 0.
                rides.add(if (parcel.readInt() == 0) null else parcel.readInt())
            }
            return CombinedTierLadder(serviceType, rides)
        }

        override fun newArray(size: Int): Array<CombinedTierLadder?> = arrayOfNulls(size)
    }
}
