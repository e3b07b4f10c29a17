/*
 * Turns announcement API responses into app values, logging any error through logDynatraceError
 * and applying defaultThreads to both streams. The URL call reduces the response to a pair of the
 * first item's HTML URL and its first-published time in milliseconds, while the list call wraps
 * every returned item.
 */
package com.brivivo.angkas.biker.utils

import com.brivivo.angkas.biker.api.AnnouncementApi
import com.brivivo.angkas.biker.datasource.AnnouncementRemoteDataSource
import com.brivivo.angkas.biker.models.Announcement
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.extensions.fromUtcToLocalDateFormatObject
import com.brivivo.angkas.common.extensions.logDynatraceError

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class AnnouncementRemoteImpl(private val announcementApi: AnnouncementApi): AnnouncementRemoteDataSource {
    override fun getAnnouncementUrl(): Maybe<Pair<String, Long>> {
        return announcementApi.getAnnouncementUrl()
            .map {
                // Only the first item is read; with no item or no URL the string is empty.
                val htmlUrl = it.items.firstOrNull()?.announcementDetailResponse?.htmlUrl ?: ""
                val fromUtcToLocalDateFormatObject =
                        it.items.firstOrNull()?.announcementDetailResponse?.firstPublishedAt?.let { firstPublishedAt ->
                            firstPublishedAt.fromUtcToLocalDateFormatObject(
                                    "yyyy-MM-dd'T'HH:mm:ss.SSS")
                }
                // With no item, no publish date or a null parse result the timestamp is 0, which
                // AnnouncementImpl treats as no announcement.
                val timestamp = fromUtcToLocalDateFormatObject?.time?: 0L
                Pair(htmlUrl, timestamp)
            }
            .doOnError {
                logDynatraceError("Get Announcement Url", "Announcement", "", it.message)
            }
            .defaultThreads()
    }

    override fun getMoreAnnouncements(offset: Int?): Single<ArrayList<Announcement>> {
        // A null offset requests from offset 0.
        return announcementApi.getAnnouncements(offset = offset ?: 0)
            .map {
                // Each item is wrapped in an Announcement, keeping the response order.
                ArrayList(it.items.map { listItem -> Announcement(listItem) })
            }
            .doOnError {
                logDynatraceError("Get Announcements", "Announcement", "", it.message)
            }
            .defaultThreads()
    }
}
