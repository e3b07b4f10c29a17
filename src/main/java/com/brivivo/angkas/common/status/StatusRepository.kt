package com.brivivo.angkas.common.status

import com.brivivo.angkas.common.datasource.StatusDataSource

/**
 * Base of the status repositories; the app supplies how status updates are made.
 */
abstract class StatusRepository : StatusDataSource
