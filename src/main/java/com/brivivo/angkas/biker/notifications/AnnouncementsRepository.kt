/*
 * Serves announcements from a cache and a remote source. The cache streams the list loaded so far,
 * and each fetched page is stored in it. All other AnnouncementDataSource calls are forwarded to
 * announcementDataSource by delegation.
 */
package com.brivivo.angkas.biker.notifications

import com.brivivo.angkas.biker.datasource.AnnouncementDataSource
import com.brivivo.angkas.biker.datasource.AnnouncementsCacheDataSource
import com.brivivo.angkas.biker.models.Announcement
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Each page fetched through getMoreAnnouncements is added to the cache that getAnnouncements
 * streams.
 */
class AnnouncementsRepository(
    private val cacheDataSource: AnnouncementsCacheDataSource,
    private val announcementDataSource: AnnouncementDataSource
) : AnnouncementsDataSource, AnnouncementDataSource by announcementDataSource {

    override fun getAnnouncements(): Observable<ArrayList<Announcement>> =
        cacheDataSource.getAnnouncements()

    /**
     * doOnSuccess saves the page before subscribers receive it, so the cache stream updates first.
     * A failed fetch leaves the cache untouched.
     */
    override fun getMoreAnnouncements(offset: Int?): Single<ArrayList<Announcement>> =
        announcementDataSource.getMoreAnnouncements(offset)
            .doOnSuccess { cacheDataSource.saveAnnouncements(it) }
}
