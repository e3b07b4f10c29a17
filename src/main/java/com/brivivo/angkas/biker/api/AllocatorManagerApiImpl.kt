package com.brivivo.angkas.biker.api

import com.brivivo.angkas.biker.datasource.BusinessRulesDataSource
import com.brivivo.angkas.biker.models.PingLocationParams
import com.brivivo.angkas.common.models.StatusUpdate
import com.brivivo.angkas.common.utils.Constants
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.rxjava3.core.Completable

/**
 * Sends each call to allocator v1 or v2, as Remote Config says for the current service zone
 * ("av_sz_<zone>" = "av1" or "av2"); v1 unless it says v2. Read again on every subscription.
 */
class AllocatorManagerApiImpl(
    private val allocatorApi: AllocatorApi,
    private val allocatorV2Api: AllocatorManagerApi,
    private val remoteConfig: FirebaseRemoteConfig,
    private val businessRulesDataSource: BusinessRulesDataSource
) : AllocatorManagerApi {

    private fun isVersion2(): Boolean = remoteConfig.getString(
        Constants.ALLOCATOR_VERSION_KEY_PREFIX + businessRulesDataSource.getServiceZoneCode()
    ) == Constants.ALLOCATOR_VERSION_2

    override fun onPingLocation(statusUpdate: StatusUpdate): Completable = Completable.defer {
        if (isVersion2()) allocatorV2Api.onPingLocation(statusUpdate)
        else allocatorApi.pingLocation(
            PingLocationParams(statusUpdate.lat.toDouble(), statusUpdate.lng.toDouble())
        )
    }

    override fun onCancelAllocationRequest(): Completable = Completable.defer {
        if (isVersion2()) allocatorV2Api.onCancelAllocationRequest()
        else allocatorApi.cancelAllocationRequest()
    }
}
