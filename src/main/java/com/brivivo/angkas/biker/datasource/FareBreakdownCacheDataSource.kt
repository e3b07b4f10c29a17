package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.biker.models.JobDetails

/**
 * Data source for fare breakdown cache
 */
interface FareBreakdownCacheDataSource {

    /**
     * Get job details as a data class
     *
     * @return JobDetails
     */
    fun getJobDetails(): JobDetails?

    /**
     * Check if ecash payment method is enabled
     *
     * @param milliseconds milliseconds
     * @return true if ecash is enabled
     */
    fun isECashEnabled(milliseconds: Long): Boolean

    /**
     * Delete the cached booking details
     */
    fun deleteCurrentBooking()

    /**
     * Save biker status to local storage
     *
     * @param bikerStatus [BikerStatus] to save
     */
    fun saveBikerStatus(bikerStatus: BikerStatus)

}
