/*
 * Carries a tiered reward and writes it to a Parcel by hand. The fields go in a fixed order: the
 * type marker and name, then the rewards and any-ride lists as a size followed by items, then the
 * ladders. CREATOR must read them back in exactly that order.
 */
package com.brivivo.angkas.biker.models

import android.os.Parcel
import android.os.Parcelable

import com.brivivo.angkas.common.models.ServiceType

import java.util.ArrayList
import java.util.HashMap

data class CombinedTieredReward (
    val rewardType: IncentiveDetails.IncentiveType?,
    val rewards: ArrayList<Int>,
    val anyRides: ArrayList<Int>,
    val tierLadders: ArrayList<CombinedTierLadder>
): Parcelable {
    /**
     * Reads one tier position across all ladders. A ladder whose rides list has no entry at index
     * maps to null. If two ladders share a service type, the later ladder wins.
     */
    fun getRidesByIndex(index: Int): HashMap<ServiceType, Int?> {
        return HashMap(tierLadders.associate {
            it.serviceType to it.rides.getOrNull(index)
        })
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 1/0 marker tells the reader whether a name follows. The enum is stored by its name.
        if (rewardType != null) {
            parcel.writeInt(1)
            parcel.writeString(rewardType.name)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeInt(rewards.size)
        rewards.forEach {
            parcel.writeInt(it)
        }

        parcel.writeInt(anyRides.size)
        anyRides.forEach {
            parcel.writeInt(it)
        }

        parcel.writeInt(tierLadders.size)
        // Each ladder is written inline through its own writeToParcel rather than writeParcelable,
        // so no class information precedes it. That is why the reader calls the ladder CREATOR
        // directly.
        tierLadders.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CombinedTieredReward> {
        override fun createFromParcel(parcel: Parcel): CombinedTieredReward {
            val rewardTypeName = if (parcel.readInt() == 0) null else parcel.readString()!!
            val rewardTypeEnum = rewardTypeName?.let {
                // valueOf throws IllegalArgumentException if the stored name matches no
                // IncentiveType constant.
                IncentiveDetails.IncentiveType.valueOf(rewardTypeName)
            }

            val rewardsSize = parcel.readInt()
            val rewards = arrayListOf<Int>()
            for (i in (0 until rewardsSize)) {
                rewards.add(parcel.readInt())
            }

            val anyRidesSize = parcel.readInt()
            val anyRides = arrayListOf<Int>()
            for (i in (0 until anyRidesSize)) {
                anyRides.add(parcel.readInt())
            }

            val tierLaddersSize = parcel.readInt()
            val tierLadders = arrayListOf<CombinedTierLadder>()
            for (i in (0 until tierLaddersSize)) {
                tierLadders.add(CombinedTierLadder.CREATOR.createFromParcel(parcel))
            }
            return CombinedTieredReward(rewardTypeEnum, rewards, anyRides, tierLadders)
        }

        override fun newArray(size: Int): Array<CombinedTieredReward?> = arrayOfNulls(size)
    }

}
