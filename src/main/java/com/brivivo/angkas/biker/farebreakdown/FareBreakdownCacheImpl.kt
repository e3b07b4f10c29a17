/*
 * Builds the cache source that the fare breakdown repository reads from. Biker status and current
 * booking calls are delegated straight to the injected sources, while the e-cash check is answered
 * by the business rules source.
 */
package com.brivivo.angkas.biker.farebreakdown

import com.brivivo.angkas.biker.datasource.BikerStatusDataSource
import com.brivivo.angkas.biker.datasource.BusinessRulesDataSource
import com.brivivo.angkas.biker.datasource.CurrentBookingDataSource
import com.brivivo.angkas.biker.datasource.FareBreakdownCacheDataSource

class FareBreakdownCacheImpl(
    private val bikerStatusDataSource: BikerStatusDataSource,
    private val businessRulesDataSource: BusinessRulesDataSource,
    private val currentBookingDataSource: CurrentBookingDataSource
) : FareBreakdownCacheDataSource,
    BikerStatusDataSource by bikerStatusDataSource,
    CurrentBookingDataSource by currentBookingDataSource {

    override fun isECashEnabled(timestamp: Long): Boolean {
        return businessRulesDataSource.isECashEnabled(timestamp)
    }
}
