/*
 * Holds a tiered reward for one service type (ride thresholds that may include nulls, an incentive
 * type and reward amounts) and flattens it into a Parcel. writeToParcel and
 * Creator.createFromParcel must keep the same field order: service type, ride count, a presence
 * flag before each ride, reward-type name, then reward count and values.
 */
package com.brivivo.angkas.biker.models

import android.os.Parcel
import android.os.Parcelable
import com.brivivo.angkas.common.models.ServiceType

data class MultiTrackTieredReward(
    val serviceType: ServiceType,
    val rides        : List<Int?>,
    val rewardType   : IncentiveDetails.IncentiveType,
    val rewards      : ArrayList<Int>
) : Parcelable {

    class Creator : Parcelable.Creator<MultiTrackTieredReward> {
        override fun createFromParcel(parcel: Parcel): MultiTrackTieredReward {
            val serviceType = parcel.readParcelable<ServiceType>(MultiTrackTieredReward::class.java.classLoader)!!
            val sizeRides = parcel.readInt()
            val rides = ArrayList<Int?>(sizeRides)
            for (i in 0 until sizeRides) {
                // A flag of 0 means the ride was null and no value follows, while 1 means the next
                // int is the ride; for example, [5, null] is written as 2, 1, 5, 0.
                val isNull = parcel.readInt() == 0
                rides.add(if (isNull) null else parcel.readInt())
            }
            // The enum travels by name, so renaming a constant makes valueOf throw on parcels
            // written under the old name.
            val rewardType = IncentiveDetails.IncentiveType.valueOf(parcel.readString()!!)
            val sizeRewards = parcel.readInt()
            val rewards = ArrayList<Int>(sizeRewards)
            for (i in 0 until sizeRewards) {
                rewards.add(parcel.readInt())
            }
            return MultiTrackTieredReward(serviceType, rides, rewardType, rewards)
        }

        override fun newArray(size: Int): Array<MultiTrackTieredReward?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiTrackTieredReward> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(serviceType, flags)
        // Write rides, handling null values
        out.writeInt(rides.size)
        for (rideValue in rides) {
            if (rideValue == null) {
                out.writeInt(0) // Mark as null
            } else {
                out.writeInt(1) // Mark as not null
                out.writeInt(rideValue) // Write the actual value
            }
        }
        out.writeString(rewardType.name)
        out.writeInt(rewards.size)
        for (reward in rewards) {
            out.writeInt(reward)
        }
    }
}
