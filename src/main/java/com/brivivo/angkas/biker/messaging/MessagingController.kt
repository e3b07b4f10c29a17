/*
 * Passes a new push token to the data source and keeps the subscription in the inherited
 * disposable container. Success needs no action, and any failure goes to handleError.
 */
package com.brivivo.angkas.biker.messaging

import com.brivivo.angkas.biker.contracts.MessagingContract
import com.brivivo.angkas.biker.datasource.MessagingDataSource

class MessagingController constructor(
    private val dataSource: MessagingDataSource
) : MessagingContract.Controller() {

    override fun submitPushToken(token: String) {
        disposable
            .add(
                dataSource
                    .savePushToken(token)
                    .subscribe(
                        { },
                        { handleError(it) }
                    )
            )
    }
}
