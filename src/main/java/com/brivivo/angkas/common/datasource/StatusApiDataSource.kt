/*
 * Refreshes the session on the server and emits one string result.
 */
package com.brivivo.angkas.common.datasource

import io.reactivex.rxjava3.core.Single

interface StatusApiDataSource {

    fun refreshSession(): Single<String>

}
