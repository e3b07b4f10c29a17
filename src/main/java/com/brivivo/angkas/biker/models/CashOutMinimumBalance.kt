/*
 * Carries the balance figures for a cash-out and parcels all three amounts in a fixed order that
 * Creator reads back.
 */
package com.brivivo.angkas.biker.models

import android.os.Parcel
import android.os.Parcelable

data class CashOutMinimumBalance(
    val minimumBalance: Double,
    val installmentDeduction: Double,
    val fraudClawback: Double = 0.0
) : Parcelable {

    /**
     * Leaves out fraudClawback, so minimumBalance 500.0 and installmentDeduction 120.0 give 620.0
     * whatever the clawback is.
     */
    val total: Double
        get() = minimumBalance + installmentDeduction

    class Creator : Parcelable.Creator<CashOutMinimumBalance> {
        override fun createFromParcel(parcel: Parcel) = CashOutMinimumBalance(
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble()
        )

        override fun newArray(size: Int) = arrayOfNulls<CashOutMinimumBalance>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This order must match createFromParcel, which reads the three doubles by position.
        out.writeDouble(minimumBalance)
        out.writeDouble(installmentDeduction)
        out.writeDouble(fraudClawback)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashOutMinimumBalance> = Creator()
    }

}
