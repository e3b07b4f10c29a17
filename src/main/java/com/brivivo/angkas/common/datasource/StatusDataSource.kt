/*
 * Status updates: an Observable of Long values once updates start, plus Completable calls to
 * submit or cancel an update.
 */
package com.brivivo.angkas.common.datasource

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface StatusDataSource {

    fun startStatusUpdates(): Observable<Long>

    fun submitStatusUpdate(): Completable

    fun cancelStatusUpdate(): Completable

}
