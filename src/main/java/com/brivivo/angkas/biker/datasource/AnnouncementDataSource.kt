/*
 * Combines announcement paging, an optional announcement URL and a shown-flag setter.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.Announcement

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

import java.util.ArrayList

interface AnnouncementDataSource {
    fun getMoreAnnouncements(offset: Int?): Single<ArrayList<Announcement>>
    /**
     * Maybe may complete empty, with no URL.
     */
    fun getAnnouncementUrl(): Maybe<String>
    fun isAnnouncementShown(isShown: Boolean)
}
