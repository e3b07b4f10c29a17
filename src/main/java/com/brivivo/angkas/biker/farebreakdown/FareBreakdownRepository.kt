/*
 * Serves the fare breakdown screen from the local cache. The current booking is wrapped in a
 * Single, e-cash checks go straight to the cache source, and reopening clears the booking before
 * the biker becomes open again.
 */
package com.brivivo.angkas.biker.farebreakdown

import com.brivivo.angkas.biker.datasource.FareBreakdownCacheDataSource
import com.brivivo.angkas.biker.datasource.FareBreakdownDataSource
import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.biker.models.JobDetails
import com.brivivo.angkas.common.models.Error

import io.reactivex.rxjava3.core.Single

class FareBreakdownRepository(
    private val cacheDataSource: FareBreakdownCacheDataSource
) : FareBreakdownDataSource {

    override fun getCurrentBookingFare(): Single<JobDetails> {
        val jobDetails = cacheDataSource.getJobDetails()
        // The cache is read eagerly when this is called, but the offline write in the fallback
        // runs only once the returned Single is subscribed.
        return if (jobDetails != null) {
            Single.just(jobDetails)
        } else {
            // No cached booking: put the biker offline and report missing data
            Single.create { emitter ->
                cacheDataSource.saveBikerStatus(BikerStatus.STATE_OFFLINE)
                // tryOnError keeps the error away from RxJava's global error handler if the
                // subscriber has already disposed.
                emitter.tryOnError(Error.NotFound.Data)
            }
        }
    }

    override fun isECashEnabled(timestamp: Long): Boolean {
        return cacheDataSource.isECashEnabled(timestamp)
    }

    override fun reopenStatus() {
        cacheDataSource.deleteCurrentBooking()
        cacheDataSource.saveBikerStatus(BikerStatus.STATE_OPEN)
    }
}
