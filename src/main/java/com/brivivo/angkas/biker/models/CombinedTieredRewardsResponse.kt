/*
 * Holds a combined tiered reward that Gson reads from JSON and that can be passed between Android
 * components in a Parcel. writeToParcel writes the type string, then each list as its size
 * followed by its entries. The Parcel constructor reads them back in exactly that order, so any
 * change to one must be made in the other. toCombinedTieredReward turns the parsed data into the
 * CombinedTieredReward model.
 */
package com.brivivo.angkas.biker.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CombinedTieredRewardsResponse(
    @SerializedName("reward_type")
    val rewardType: String,
    @SerializedName("rewards")
    val rewards: ArrayList<Int>,
    @SerializedName("any_rides")
    val anyRides: ArrayList<Int>,
    @SerializedName("tier_ladders")
    val tierLadders: ArrayList<TieredRewardsResponse>
) : Parcelable {

    /**
     * The `!!` throws if a null string is found here, which cannot happen for a Parcel written by
     * writeToParcel because rewardType is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { size ->
            val list = ArrayList<Int>(size)
            // The size comes first. For example, a list written as [5, 10] appears as 2, 5, 10, so
            // this loop reads two ints.
            for (index in 0 until size) {
                list.add(parcel.readInt())
            }
            arrayListOf<Int>().apply { addAll(list) }
        },
        parcel.readInt().let { size ->
            val list = ArrayList<Int>(size)
            for (index in 0 until size) {
                list.add(parcel.readInt())
            }
            arrayListOf<Int>().apply { addAll(list) }
        },
        parcel.readInt().let { size ->
            val list = ArrayList<TieredRewardsResponse>(size)
            for (index in 0 until size) {
                list.add(TieredRewardsResponse.CREATOR.createFromParcel(parcel))
            }
            arrayListOf<TieredRewardsResponse>().apply { addAll(list) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rewardType)
        parcel.writeInt(rewards.size)
        rewards.forEach { parcel.writeInt(it) }
        parcel.writeInt(anyRides.size)
        anyRides.forEach { parcel.writeInt(it) }
        parcel.writeInt(tierLadders.size)
        tierLadders.forEach { it.writeToParcel(parcel, flags) }
    }

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CombinedTieredRewardsResponse> {
        override fun createFromParcel(parcel: Parcel): CombinedTieredRewardsResponse {
            return CombinedTieredRewardsResponse(parcel)
        }

        override fun newArray(size: Int): Array<CombinedTieredRewardsResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The reward type string is mapped through getTypeById, the two Int lists are passed as they
     * are, and each ladder is converted into a new ArrayList.
     */
    fun toCombinedTieredReward(): CombinedTieredReward {
        return CombinedTieredReward(
            IncentiveDetails.IncentiveType.getTypeById(rewardType),
            rewards,
            anyRides,
            ArrayList(tierLadders.map { it.toCombinedTierLadder() })
        )
    }
}
