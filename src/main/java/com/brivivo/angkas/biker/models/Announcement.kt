/*
 * Builds a display-ready announcement from an AnnouncementResponse, turning its first-published
 * UTC time into both readable date text and a numeric value.
 */
package com.brivivo.angkas.biker.models

import com.brivivo.angkas.biker.models.response.AnnouncementResponse
import com.brivivo.angkas.common.extensions.fromUtcToLocalDateFormat
import com.brivivo.angkas.common.extensions.fromUtcToLocalDateFormatObject

data class Announcement(
    val id: String,
    val title: String,
    val description: String,
    val url: String,
    val timestamp: Double
) {

    companion object {
        const val KEY_TIMESTAMP = "timestamp"
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"
    }

    /**
     * Both description and timestamp parse firstPublishedAt with the same
     * "yyyy-MM-dd'T'HH:mm:ss.SSS" pattern. The description is that moment reformatted as "dd MMM
     * yyyy" text, or an empty string when formatting returns null. The timestamp is the parsed
     * object's time value as a Double.
     */
    constructor(notificationResponse: AnnouncementResponse) : this(
        id = notificationResponse.id.toString(),
        title = notificationResponse.title,
        description = notificationResponse.announcementDetailResponse.firstPublishedAt.fromUtcToLocalDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", "dd MMM yyyy") ?: "",
        url = notificationResponse.announcementDetailResponse.htmlUrl,
        timestamp = notificationResponse.announcementDetailResponse.firstPublishedAt.fromUtcToLocalDateFormatObject("yyyy-MM-dd'T'HH:mm:ss.SSS").time.toDouble()
    )
}
