/*
 * Decides whether an announcement URL should be emitted by comparing the remote announcement's
 * timestamp with the timestamp and shown flag stored locally. Only getAnnouncementUrl combines the
 * two sources; the other methods pass straight through. Local state changes here only when a new
 * timestamp arrives, which clears the shown flag so the URL keeps being emitted until a caller
 * marks it shown.
 */
package com.brivivo.angkas.biker.utils

import com.brivivo.angkas.biker.datasource.AnnouncementDataSource
import com.brivivo.angkas.biker.datasource.AnnouncementLocalDataSource
import com.brivivo.angkas.biker.datasource.AnnouncementRemoteDataSource
import com.brivivo.angkas.biker.models.Announcement

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class AnnouncementImpl(private val localDataSource: AnnouncementLocalDataSource,
                       private val remoteDataSource: AnnouncementRemoteDataSource
) : AnnouncementDataSource, AnnouncementLocalDataSource {

    override fun getAnnouncementUrl(): Maybe<String> {
        return remoteDataSource.getAnnouncementUrl()
            .flatMap {
                Maybe.create { emitter ->
                    when {
                        // Timestamp 0 is what the remote source yields when there is no item or
                        // publish date, so the Maybe completes empty.
                        it.second == 0L -> emitter.onComplete()

                        // Same announcement as the one stored: emit its URL only while it has not
                        // been marked shown.
                        it.second == localDataSource.getAnnouncementTimestamp() -> {
                            if (!localDataSource.isAnnouncementShown()) {
                                emitter.onSuccess(it.first)
                            } else {
                                emitter.onComplete()
                            }
                        }

                        else -> {
                            // A different timestamp, for example stored 1000 and remote 2000,
                            // counts as a new announcement: 2000 is saved and the flag cleared
                            // before the URL is emitted, so the next call with 2000 takes the
                            // branch above.
                            localDataSource.saveAnnouncementTimestamp(it.second)
                            localDataSource.isAnnouncementShown(false)
                            emitter.onSuccess(it.first)
                        }
                    }
                }
            }
    }

    override fun getMoreAnnouncements(offset: Int?): Single<ArrayList<Announcement>> {
        return remoteDataSource.getMoreAnnouncements(offset)
    }

    override fun getAnnouncementTimestamp(): Long {
        return localDataSource.getAnnouncementTimestamp()
    }

    override fun isAnnouncementShown(isShown: Boolean) {
        localDataSource.isAnnouncementShown(isShown)
    }

    override fun isAnnouncementShown(): Boolean {
        return localDataSource.isAnnouncementShown()
    }

    override fun saveAnnouncementTimestamp(timestamp: Long) {
        localDataSource.saveAnnouncementTimestamp(timestamp)
    }

}
