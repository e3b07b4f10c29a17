package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.JobDetails
import io.reactivex.rxjava3.core.Single

/**
 * Data Source for the Fare Breakdown data
 */
interface FareBreakdownDataSource {

    /**
     * Get current [JobDetails]
     *
     * @return [JobDetails] data class
     */
    fun getCurrentBookingFare(): Single<JobDetails>

    /**
     * Reopen the status
     */
    fun reopenStatus()

    /**
     * Check if ecash payment method is enabled
     *
     * @param milliseconds milliseconds
     * @return true if ecash is enabled
     */
    fun isECashEnabled(milliseconds: Long): Boolean
}
