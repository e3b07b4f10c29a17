/*
 * Two allocator calls, a location ping built from a status update and a cancel, each returning a
 * Completable.
 */
package com.brivivo.angkas.biker.api

import com.brivivo.angkas.common.models.StatusUpdate
import io.reactivex.rxjava3.core.Completable

interface AllocatorManagerApi {

    fun onPingLocation(statusUpdate: StatusUpdate): Completable

    fun onCancelAllocationRequest(): Completable
}
