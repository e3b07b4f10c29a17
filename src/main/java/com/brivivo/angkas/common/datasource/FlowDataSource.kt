/*
 * Builds a Flow from an optional user id and timestamp plus pick-up and drop-off locations. It
 * also checks a Flow against coordinates through isUnique, and deletes the stored flow.
 */
package com.brivivo.angkas.common.datasource

import com.google.android.gms.maps.model.LatLng
import com.brivivo.angkas.common.models.Flow
import com.brivivo.angkas.common.models.Location

interface FlowDataSource {

    fun getFlow(
        userId: Int?,
        timestamp: Long?,
        pickUpLocation: Location,
        dropOffLocation: Location
    ): Flow

    fun isUnique(
        flow: Flow,
        pickUpCoordinates: LatLng,
        dropOffCoordinates: LatLng
    ): Boolean

    fun deleteFlow()

}
