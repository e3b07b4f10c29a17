/*
 * Holds an order's fare amounts and parcels them as three plain doubles followed by two optional
 * ones. Each optional amount is preceded by an int flag: 1 and then the value, or 0 alone for
 * null. createFromParcel reads them back in exactly that order.
 */
package com.brivivo.angkas.biker.models

import android.os.Parcel
import android.os.Parcelable

data class OrderFare(
    val orderAmount     : Double,
    val deliveryFee     : Double,
    val surcharges      : Double,
    val amountToConfirm : Double?,
    val confirmedAmount : Double?
) : Parcelable {

    class Creator : Parcelable.Creator<OrderFare> {
        override fun createFromParcel(parcel: Parcel): OrderFare {
            return OrderFare(
                orderAmount     = parcel.readDouble(),
                deliveryFee     = parcel.readDouble(),
                surcharges      = parcel.readDouble(),
                amountToConfirm = if (parcel.readInt() == 0) null else parcel.readDouble(),
                confirmedAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<OrderFare?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderFare> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(orderAmount)
        out.writeDouble(deliveryFee)
        out.writeDouble(surcharges)

        // writeDouble returns Unit, not null, so the elvis branch runs only when the amount is
        // null; for example, 12.5 writes 1 and then 12.5.
        amountToConfirm?.let { out.writeInt(1); out.writeDouble(it) } ?: out.writeInt(0)
        confirmedAmount?.let { out.writeInt(1); out.writeDouble(it) } ?: out.writeInt(0)
    }
}
