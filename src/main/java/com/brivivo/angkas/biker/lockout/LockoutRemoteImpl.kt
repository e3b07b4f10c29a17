/*
 * Works out how long the account stays locked by comparing two database timestamps.
 */
package com.brivivo.angkas.biker.lockout

import com.brivivo.angkas.biker.datasource.LockoutRemoteDataSource
import com.brivivo.angkas.biker.firebase.FirebaseDatabaseHelper
import com.brivivo.angkas.common.extensions.wrap
import io.reactivex.rxjava3.core.Single

class LockoutRemoteImpl(
    private val databaseHelper: FirebaseDatabaseHelper
) : LockoutRemoteDataSource {

    override fun getLockRemainingDuration(userId: String): Single<Long> = compareUnlockTimestampToServerTimestamp(userId)

    private fun compareUnlockTimestampToServerTimestamp(userId: String): Single<Long> =
        Single.zip(
            databaseHelper.getUnlockTimestamp(userId),
            databaseHelper.getCurrentTimestamp(userId),
            { unlockTimeStamp, currentTimeStamp -> unlockTimeStamp - currentTimeStamp }
        ).wrap()
}
