/*
 * Saves announcement lists and exposes them as an Observable, so a reader may get several
 * emissions.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.Announcement

import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList

interface AnnouncementsCacheDataSource {

    fun saveAnnouncements(items: ArrayList<Announcement>)

    fun getAnnouncements(): Observable<ArrayList<Announcement>>
}
