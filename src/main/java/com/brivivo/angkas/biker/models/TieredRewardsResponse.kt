/*
 * Holds a tier-reward entry that Gson builds from snake_case JSON keys, and makes it Parcelable by
 * hand. writeToParcel and CREATOR.createFromParcel must use the same field order: service type id,
 * then rides with a presence flag per entry, then reward type, then an optional rewards list. Any
 * change to one side must be matched on the other. The two converter methods turn the raw service
 * type id into a ServiceType through ServiceType.getTypeByHasuraId and build ladder or multi-track
 * reward models.
 */
package com.brivivo.angkas.biker.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.brivivo.angkas.common.models.ServiceType

data class TieredRewardsResponse(
    @SerializedName("service_type_id")
    val serviceTypeId: Int,
    @SerializedName("rides")
    val rides: ArrayList<Int?>,
    @SerializedName("reward_type")
    val rewardType: String? = null,
    @SerializedName("rewards")
    val rewards: ArrayList<Int>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(serviceTypeId)

        // Each ride is preceded by a presence flag since entries may be null
        dest.writeInt(rides.size)
        rides.forEach {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }

        // writeString accepts null, so rewardType needs no presence flag, and readString returns
        // the null back.
        dest.writeString(rewardType)

        // A single 0 marks a null list. Otherwise 1 is written, then the size, then the items, so
        // [5, 10] writes 1, 2, 5, 10.
        if (rewards == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rewards.size)
            rewards.forEach { dest.writeInt(it) }
        }
    }

    fun toCombinedTierLadder(): CombinedTierLadder = CombinedTierLadder(
        serviceType = ServiceType.getTypeByHasuraId(serviceTypeId),
        rides = rides
    )

    /**
     * The !! throws if getTypeById returns null for rewardType. A null rewards list becomes empty.
     */
    fun toMultiTrackTieredReward(): MultiTrackTieredReward = MultiTrackTieredReward(
        serviceType = ServiceType.getTypeByHasuraId(serviceTypeId),
        rides = rides,
        rewardType = IncentiveDetails.IncentiveType.getTypeById(rewardType)!!,
        rewards = rewards ?: arrayListOf()
    )

    companion object CREATOR : Parcelable.Creator<TieredRewardsResponse> {
        override fun createFromParcel(parcel: Parcel): TieredRewardsResponse {
            return TieredRewardsResponse(
                serviceTypeId = parcel.readInt(),
                rides = ArrayList<Int?>().apply {
                    val count = parcel.readInt()
                    for (i in 0 until count) {
                        // The flag is read first, and a value follows only when it is nonzero. For
                        // example, 0 yields null, and 1 followed by 7 yields 7.
                        add( if (parcel.readInt() == 0) null else parcel.readInt() )
                    }
                },
                rewardType = parcel.readString(),
                rewards = if (parcel.readInt() == 0) null else {
                    ArrayList<Int>().apply {
                        val count = parcel.readInt()
                        for (i in 0 until count) {
                            add(parcel.readInt())
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<TieredRewardsResponse?> {
            return arrayOfNulls(size)
        }
    }

}
