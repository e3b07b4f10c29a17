/*
 * Account checks for the signed-in user: the status lookup reads the current user id and queries
 * the database with it, the push token comes from the notifications helper, and sign-out goes
 * through the auth helper.
 */
package com.brivivo.angkas.common.requirements

import com.brivivo.angkas.common.datasource.RequirementsApiDataSource
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.extensions.nullCheck
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import com.brivivo.angkas.common.firebase.FirebaseDatabaseHelper
import com.brivivo.angkas.common.firebase.FirebaseNotificationsHelper
import com.brivivo.angkas.common.models.BanStatus
import com.brivivo.angkas.common.models.Solo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Account status and push token of the signed-in user; the push token is saved by the app.
 */
abstract class RequirementsApiImpl(
    private val authHelper: FirebaseAuthHelper,
    private val databaseHelper: FirebaseDatabaseHelper,
    private val notificationsHelper: FirebaseNotificationsHelper
) : RequirementsApiDataSource {

  /**
   * Single.just reads the user id when this method is called, not at subscription, so a later
   * sign-in is not seen by an already built Single.
   */
  override fun checkAccountStatus(userType: String): Single<BanStatus> =
      Single.just(Solo(authHelper.getUserId()))
          .nullCheck()
          .flatMap { databaseHelper.checkAccountStatus(userType, it) }
          .defaultThreads()

  /**
   * Passed straight through with no schedulers set, unlike checkAccountStatus.
   */
  override fun getPushToken(): Single<String> = notificationsHelper.getPushToken()

  /**
   * fromAction defers the sign-out until subscription, so calling signOut without subscribing does
   * nothing.
   */
  override fun signOut(): Completable = Completable.fromAction { authHelper.signOut() }
}
