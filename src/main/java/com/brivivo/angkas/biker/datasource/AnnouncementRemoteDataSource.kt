/*
 * Remote counterpart that pages announcements by a nullable offset and fetches a URL paired with a
 * Long.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.Announcement

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

import java.util.ArrayList

import kotlin.Pair

interface AnnouncementRemoteDataSource {
    fun getMoreAnnouncements(offset: Int?): Single<ArrayList<Announcement>>
    fun getAnnouncementUrl(): Maybe<Pair<String, Long>>
}
