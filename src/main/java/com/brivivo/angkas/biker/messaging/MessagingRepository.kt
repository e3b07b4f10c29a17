/*
 * Exposes the API data source as a MessagingDataSource, and Kotlin by-delegation forwards each
 * MessagingApiDataSource call to it.
 */
package com.brivivo.angkas.biker.messaging

import com.brivivo.angkas.biker.datasource.MessagingApiDataSource
import com.brivivo.angkas.biker.datasource.MessagingDataSource

class MessagingRepository constructor(
    private val apiDataSource: MessagingApiDataSource
) : MessagingDataSource, MessagingApiDataSource by apiDataSource
