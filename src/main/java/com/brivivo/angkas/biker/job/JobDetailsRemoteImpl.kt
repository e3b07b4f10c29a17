/*
 * Carries out the biker's remote booking actions through Firebase helpers. Accepting goes through
 * a functions call, while ignoring and receipt confirmation write to the database under the
 * current user's id. Most results are moved to the IO thread with ioThread; forceRefreshToken is
 * left on the caller's scheduler.
 */
package com.brivivo.angkas.biker.job

import com.brivivo.angkas.biker.datasource.JobDetailsRemoteDataSource
import com.brivivo.angkas.biker.firebase.FirebaseDatabaseHelper
import com.brivivo.angkas.biker.firebase.FirebaseFunctionsHelper
import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.biker.models.CustomerDetails
import com.brivivo.angkas.common.extensions.ioThread
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import com.brivivo.angkas.common.models.Error
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlin.Pair

class JobDetailsRemoteImpl(
    private val authHelper: FirebaseAuthHelper,
    private val databaseHelper: FirebaseDatabaseHelper,
    private val functionsHelper: FirebaseFunctionsHelper
) : JobDetailsRemoteDataSource {

    override fun acceptBookingRequest(
        bookingId: String,
        profile: BikerProfile,
        invoker: String
    ): Single<Pair<CustomerDetails, Long>> {
        return functionsHelper.acceptBooking(bookingId, profile, invoker).ioThread()
    }

    override fun getAuthToken(): Single<String> {
        // Emits the signed-in user's uid taken from getUser.
        return authHelper.getUser().map { it.uid }.ioThread()
    }

    override fun forceRefreshToken(): Completable {
        // Passing true forces a token refresh. The token is discarded, so only completion or an
        // error is reported.
        return authHelper.getAuthToken(true).ignoreElement()
    }

    override fun ignoreBookingRequest(bookingId: String): Completable {
        // Fails with Error.NotFound.Data, without touching the database, when no user id is
        // available.
        return getUserId().flatMapCompletable {
            databaseHelper.ignoreBookingRequest(bookingId, it)
        }.ioThread()
    }

    override fun saveBookingReceivedConfirmation(bookingId: String): Completable {
        return getUserId().flatMapCompletable {
            databaseHelper.saveBookingReceivedConfirmation(bookingId, it)
        }.ioThread()
    }

    private fun getUserId(): Single<String> {
        // The id is read when the public method is called, not on subscription, so a later sign-in
        // does not change a stream already built.
        return authHelper.getUserId()?.let { Single.just(it) }
            ?: Single.error(Error.NotFound.Data)
    }
}
