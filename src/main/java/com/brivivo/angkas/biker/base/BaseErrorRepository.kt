/*
 * Turns an error into a support ticket: submitError reads device data from the cache source and
 * the biker profile right away, then waits for both the current location and the network info
 * before it builds the ticket body and calls createTicket. Outside production it completes at once
 * without reading anything else. The ticket is tagged as manual when the user typed details and as
 * silent otherwise.
 */
package com.brivivo.angkas.biker.base

import com.brivivo.angkas.biker.api.FreshdeskApi
import com.brivivo.angkas.biker.datasource.BaseErrorCacheDataSource
import com.brivivo.angkas.biker.datasource.BaseErrorDataSource
import com.brivivo.angkas.biker.datasource.UserProfileDataSource
import com.brivivo.angkas.biker.models.FreshdeskTicket
import com.brivivo.angkas.common.datasource.LocationDataSource
import com.brivivo.angkas.common.extensions.defaultThreads
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class BaseErrorRepository(
    private val baseErrorCacheDataSource: BaseErrorCacheDataSource,
    private val userProfileDataSource: UserProfileDataSource,
    private val locationDataSource: LocationDataSource,
    private val freshdeskApi: FreshdeskApi
) : BaseErrorDataSource {

    override fun submitError(
        reportDetails: String?,
        code: Int,
        label: String?,
        errorMessage: String?,
        cfName: String?,
        cfParameters: String?
    ): Completable {
        // Error reports are only sent from production builds
        if (!baseErrorCacheDataSource.isProd()) {
            return Completable.complete()
        }
        // Device fields and the profile are read when submitError is called, not when the returned
        // Completable is subscribed; the profile may be null, and then the biker fields print as
        // "null" in the body.
        val osVersion = baseErrorCacheDataSource.osVersion
        val appVersion = baseErrorCacheDataSource.appVersion
        val deviceModel = baseErrorCacheDataSource.deviceModel
        val deviceId = baseErrorCacheDataSource.deviceId
        val bikerProfile = userProfileDataSource.getBikerProfile()
        val bikerId = bikerProfile?.bikerId
        val bikerName = bikerProfile?.displayName
        val bikerMobile = bikerProfile?.phoneNumber
        // zip emits only after both sources succeed; an error from either one fails the whole
        // Completable, and no ticket is created.
        return Single.zip(
            locationDataSource.currentLocation(),
            baseErrorCacheDataSource.networkInfo,
            { location, networkInfo -> Pair(location, networkInfo) }
        ).flatMapCompletable {
            val location = it.first
            val networkInfo = it.second
            val latitude = location.latitude
            val longitude = location.longitude
            // Lines are joined with <br/> so that the description shows line breaks as HTML; any
            // null argument appears as the text "null".
            val reportBody = (
                    "message: $reportDetails" +
                            "<br/>cloud function name: $cfName" +
                            "<br/>cloud function parameters: $cfParameters" +
                            "<br/>error code: $code" +
                            "<br/>label: $label" +
                            "<br/>error message: $errorMessage" +
                            "<br/>biker ID: $bikerId" +
                            "<br/>biker full name: $bikerName" +
                            "<br/>location: $latitude,$longitude" +
                            "<br/>network info: $networkInfo" +
                            "<br/>imei: $deviceId" +
                            "<br/>app version: $appVersion" +
                            "<br/>OS version: $osVersion" +
                            "<br/>device model: $deviceModel"
                    )
            // Name and phone fall back to N/A, but the subject uses errorMessage as given, so an
            // empty string gives "Error Message: ".
            freshdeskApi.createTicket(
                FreshdeskTicket(
                    subject = "Error Message: $errorMessage",
                    description = reportBody,
                    name = bikerName ?: "N/A",
                    phone = bikerMobile ?: "N/A",
                    tags = getTags(reportDetails)
                )
            )
        }.defaultThreads()
    }

    /**
     * Always returns one tag: "app froze" gives [app-manual], while null, "" or "  " gives
     * [app-silent].
     */
    private fun getTags(reportDetails: String?): MutableList<String> {
        return mutableListOf<String>()
            .apply {
                if (reportDetails.isNullOrBlank()) {
                    add(FRESHDESK_TICKET_TAG_SILENT)
                } else {
                    add(FRESHDESK_TICKET_TAG_MANUAL)
                }
            }
    }

    companion object {
        private const val FRESHDESK_TICKET_TAG_MANUAL = "app-manual"
        private const val FRESHDESK_TICKET_TAG_SILENT = "app-silent"
    }
}
