/*
 * Pairs a location index with its service zone ID, code and a readiness flag, read from a
 * functions response.
 */
package com.brivivo.angkas.common.models

import com.brivivo.angkas.common.response.FunctionsResponse

data class LocationIndex(
    val index: String,
    val serviceZoneId: Int,
    val code: String,
    val isNewAppReady: Boolean
) {
    /**
     * Each key must be present with the expected type, or the !! or the cast throws. Because the
     * zone ID is read as any Number, a Long or Double is also accepted and truncated to Int.
     */
    constructor(response: FunctionsResponse) : this(
        index = response.getValue(KEY_INDEX)!! as String,
        serviceZoneId = (response.getValue(KEY_SERVICE_ZONE_ID)!! as Number).toInt(),
        code = response.getValue(KEY_CODE)!! as String,
        isNewAppReady = response.getValue(KEY_IS_NEW_APP_READY)!! as Boolean
    )

    companion object {
        private const val KEY_INDEX = "index"
        private const val KEY_SERVICE_ZONE_ID = "serviceZoneId"
        private const val KEY_CODE = "code"
        private const val KEY_IS_NEW_APP_READY = "isNewAppReady"
    }
}
