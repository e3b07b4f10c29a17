/*
 * Reads the stored status update as a Single that emits it once.
 */
package com.brivivo.angkas.common.datasource

import com.brivivo.angkas.common.models.StatusUpdate
import io.reactivex.rxjava3.core.Single

interface StatusCacheDataSource {

    fun getStatusUpdates(): Single<StatusUpdate>

}
