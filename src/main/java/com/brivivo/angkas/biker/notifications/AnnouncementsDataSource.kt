package com.brivivo.angkas.biker.notifications

import com.brivivo.angkas.biker.datasource.AnnouncementDataSource
import com.brivivo.angkas.biker.models.Announcement
import io.reactivex.rxjava3.core.Observable

/**
 * The announcement source plus the list loaded so far.
 */
interface AnnouncementsDataSource : AnnouncementDataSource {
    fun getAnnouncements(): Observable<ArrayList<Announcement>>
}
