package com.brivivo.angkas.biker.notifications

import com.brivivo.angkas.biker.datasource.AnnouncementsCacheDataSource
import com.brivivo.angkas.biker.models.Announcement
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Announcements kept in memory for one screen. Saved pages are appended to those already held.
 */
class AnnouncementsCacheImpl : AnnouncementsCacheDataSource {

    private val announcements = BehaviorSubject.createDefault(ArrayList<Announcement>())

    override fun saveAnnouncements(items: ArrayList<Announcement>) {
        announcements.onNext(ArrayList(announcements.value.orEmpty() + items))
    }

    override fun getAnnouncements(): Observable<ArrayList<Announcement>> = announcements
}
