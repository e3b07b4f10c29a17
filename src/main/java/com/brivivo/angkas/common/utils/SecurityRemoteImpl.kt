package com.brivivo.angkas.common.utils

import com.brivivo.angkas.common.firebase.FirebaseAnalyticsHelper
import com.brivivo.angkas.common.firebase.FirebaseDatabaseHelper
import com.brivivo.angkas.common.models.Analytics
import com.brivivo.angkas.common.models.Error
import io.reactivex.rxjava3.core.Completable

/**
 * Checks a signature against the list of known app signatures.
 */
class SecurityRemoteImpl(
    private val analyticsHelper: FirebaseAnalyticsHelper,
    private val databaseHelper: FirebaseDatabaseHelper
) {

    /**
     * An unknown signature fails with TamperingDetected and is kept as a user property.
     */
    fun validateSignature(signature: String): Completable =
        databaseHelper.validateSignature(signature.ifEmpty { "-" })
            .flatMapCompletable { snapshot ->
                val isTampered = !snapshot.exists()
                analyticsHelper.setUserProperty(
                    Analytics.UserProperty.IS_TAMPERING_DETECTED,
                    isTampered.toString()
                )
                if (isTampered) Completable.error(Error.Security.TamperingDetected)
                else Completable.complete()
            }
}
