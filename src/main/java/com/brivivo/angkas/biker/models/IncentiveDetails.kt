/*
 * Holds one incentive run for a biker (progress counts, requirement thresholds, and either
 * combined tier ladders or per-service-type reward ladders) and passes it between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle fields in the
 * same order. Each nullable value is preceded by a 0/1 flag and each collection by its size. The
 * helper methods compare totalProgress and serviceTypeProgress against tier ride thresholds to
 * choose highlighted tiers, flag positions and earned rewards. The nested enums map string ids
 * from data to constants, with different fallbacks for unknown ids.
 */
package com.brivivo.angkas.biker.models

import android.os.Parcel
import android.os.Parcelable
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.extensions.toBaseHour
import com.brivivo.angkas.common.models.ServiceType

data class IncentiveDetails(
    val id: Int,
    val runId: Int,
    val title: String? = null,
    val incentiveType: IncentiveType?,
    val endDate: Long,
    val startTime: Long,
    val endTime: Long,
    val totalProgress: Int,
    val serviceTypeProgress: HashMap<ServiceType, Int>,
    val restrictionType: RestrictionType,
    val requirementAcceptanceRate: Int,
    val requirementCancellationRate: Int,
    val requirementRatingAverage: Double,
    val isTieredRewardsCombined: Boolean,
    val combinedTieredRewards: CombinedTieredReward? = null,
    val tieredRewardsList: ArrayList<MultiTrackTieredReward>
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<IncentiveDetails> = object : Parcelable.Creator<IncentiveDetails> {
      override fun createFromParcel(parcel: Parcel) =
          IncentiveDetails(
              parcel.readInt(),
              parcel.readInt(),
              parcel.readString(),
              if (parcel.readInt() == 0) null else IncentiveType.valueOf(parcel.readString()!!),
              parcel.readLong(),
              parcel.readLong(),
              parcel.readLong(),
              parcel.readInt(),
              hashMapOf<ServiceType, Int>().apply {
                // The size is read once as the loop bound. Each entry is a Parcelable ServiceType
                // key followed by its int, matching the loop in writeToParcel.
                for (i in 0 until parcel.readInt()) {
                  put(parcel.readParcelable(IncentiveDetails::class.java.classLoader)!!, parcel.readInt())
                }
              },
              RestrictionType.valueOf(parcel.readString()!!),
              parcel.readInt(),
              parcel.readInt(),
              parcel.readDouble(),
              parcel.readInt() != 0,
              if (parcel.readInt() == 0) null else CombinedTieredReward.CREATOR.createFromParcel(parcel),
              arrayListOf<MultiTrackTieredReward>().apply {
                for (i in 0 until parcel.readInt()) {
                  add(MultiTrackTieredReward.CREATOR.createFromParcel(parcel))
                }
              }
          )

      override fun newArray(size: Int): Array<IncentiveDetails?> = arrayOfNulls(size)
    }
  }
  /**
   * Every service type whose progress is not -1 must reach the ride count that
   * getRidesByIndex(index) gives for that type; a missing count counts as -1, so it passes. Only
   * then must totalProgress reach anyRides[index], which is 0 when absent. Example: progress {X:
   * 5} with 6 rides needed at index 2 gives false.
   */
  fun isTierColored(index: Int): Boolean {
    var result = true
    for ((serviceType, serviceTypeRideNeeded) in serviceTypeProgress) {
      var formulaPassed = true
      if (serviceTypeRideNeeded != -1) {
        formulaPassed = serviceTypeRideNeeded >= combinedTieredRewards?.getRidesByIndex(index)?.get(serviceType) ?: -1
      }
      result = result && formulaPassed
    }
    return if (result) {
      (totalProgress >= (combinedTieredRewards?.anyRides?.get(index) ?: 0))
    } else {
      result
    }
  }

  /**
   * Yields one entry per tier ladder, in ladder order, then one for anyRides last. Nothing is
   * added when combinedTieredRewards or anyRides is null.
   */
  fun getFlagIndices(): ArrayList<Int> {
    val flagIndices: ArrayList<Int> = arrayListOf()
    combinedTieredRewards?.tierLadders?.map { tierLadder ->
      tierLadder.rides.filterNotNull().indexOfFirst { it >= serviceTypeProgress[tierLadder.serviceType] ?: -1 }
    }?.let {
      flagIndices.addAll(it)
    }
    // indexOfFirst gives -1 when every threshold is below totalProgress.
    combinedTieredRewards?.anyRides?.indexOfFirst { it >= totalProgress }?.let {
      flagIndices.add(it)
    }
    return flagIndices
  }


  /**
   * The ladder is found by hasuraId, and "0" is returned when none matches. The reward is taken
   * from the last tier (index 1 upward) whose threshold is at most the progress; a null reward
   * there keeps the earlier value. Example: rides [0, 3, 6], rewards [0, 50, 120], progress 4
   * gives "50".
   */
  fun getMultiTrackProgressReward(serviceTypeProgress: Int, serviceType: ServiceType): String {
    return tieredRewardsList.find { it.serviceType.hasuraId == serviceType.hasuraId }.let { serviceTypeRideLadder ->
      var reward = 0
      val serviceTypeRides = serviceTypeRideLadder?.rides ?: arrayListOf<Int>()
      // Index 0 is skipped; a reward is kept only while the progress reaches the tier's ride count
      for (i in 1 until serviceTypeRides.size) {
        val ridesNeeded = serviceTypeRides[i]
        if (ridesNeeded != null && ridesNeeded <= serviceTypeProgress) {
          serviceTypeRideLadder?.let {
            reward = it.rewards?.get(i) ?: reward
          }
        }
      }
      reward
    }.toString()
  }

  fun getServiceTypes(): ArrayList<ServiceType> {
    // The source list depends on isTieredRewardsCombined. It is empty when combined rewards or
    // their ladders are null.
    return (if (isTieredRewardsCombined) combinedTieredRewards?.tierLadders?.map { it.serviceType } ?: emptyList()
    else tieredRewardsList.map { it.serviceType }).let {
      ArrayList(it)
    }
  }

  fun getTimeRange(): String {
    return "${startTime.toBaseHour()} - ${endTime.toBaseHour()}"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeInt(runId)
    parcel.writeString(title)
    if (incentiveType == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeString(incentiveType.name)
    }
    parcel.writeLong(endDate)
    parcel.writeLong(startTime)
    parcel.writeLong(endTime)
    parcel.writeInt(totalProgress)
    parcel.writeInt(serviceTypeProgress.size)
    for ((key, value) in serviceTypeProgress) {
      parcel.writeParcelable(key, flags)
      parcel.writeInt(value)
    }
    parcel.writeString(restrictionType.name)
    parcel.writeInt(requirementAcceptanceRate)
    parcel.writeInt(requirementCancellationRate)
    parcel.writeDouble(requirementRatingAverage)
    // The Boolean is stored as 1 or 0 and read back as != 0.
    parcel.writeInt(if (isTieredRewardsCombined) 1 else 0)
    if (combinedTieredRewards == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      combinedTieredRewards?.writeToParcel(parcel, flags)
    }
    parcel.writeInt(tieredRewardsList.size)
    tieredRewardsList.forEach {
      it.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  enum class Status(val id: String) {
    ACTIVE("active"),
    PREVIOUS("previous"),
    UPCOMING("upcoming");

    companion object {
      /**
       * A null or unrecognised id throws rather than falling back.
       */
      fun getStatusById(id: String?): Status {
        return when (id) {
          ACTIVE.id -> ACTIVE
          PREVIOUS.id -> PREVIOUS
          UPCOMING.id -> UPCOMING
          else -> throw IllegalArgumentException("Unknown incentive status")
        }
      }
    }
  }

  enum class DetailType(val id: String) {
    DETAILS("details"),
    TRIPS("trips");

    companion object {
      fun getTypeById(id: String): DetailType {
        return when (id) {
          DETAILS.id -> DETAILS
          TRIPS.id -> TRIPS
          else -> throw IllegalArgumentException("Unknown incentive detail status")
        }
      }
    }
  }

  enum class IncentiveType(val id: String, val description: String, val shortDescription: String) {
    FLAT_RATE("flat_rate", "Flat Rate", "FR"),
    LUMP_SUM("lump_sum", "Lump Sum", "LS"),
    MEG("meg", "MEG", "MEG"),
    MFG("mfg", "Minimum Fare Guaranteed", "MFG"),
    NOT_SET("not_set", "Not set", "Not set");

    companion object {
      /**
       * Unknown ids and "not_set" both give null, so NOT_SET is never returned here.
       */
      fun getTypeById(id: String?): IncentiveType? {
        return when (id) {
          FLAT_RATE.id -> FLAT_RATE
          LUMP_SUM.id -> LUMP_SUM
          MEG.id -> MEG
          MFG.id -> MFG
          else -> null
        }
      }
    }
  }

  enum class RestrictionType(val id: String, val icon: Int) {
    DAILY("daily", R.drawable.ic_incentive_daily),
    WEEKLY("weekly", R.drawable.ic_incentive_weekly),
    WHOLE("whole", R.drawable.ic_incentive_newbie),
    NOT_SET("not_set", R.drawable.ic_incentives);

    companion object {
      /**
       * Any other id, including null, falls back to NOT_SET.
       */
      fun getTypeById(id: String?) = when (id) {
        DAILY.id -> DAILY
        WEEKLY.id -> WEEKLY
        WHOLE.id -> WHOLE
        else -> NOT_SET
      }
    }
  }
}
