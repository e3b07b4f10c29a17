/*
 * Builds the extra HTTP headers for requests made as a biker. The Hasura role header is always
 * set, and an Authorization bearer header is added only while a non-blank auth token is available.
 */
package com.brivivo.angkas.biker.utils

import com.brivivo.angkas.common.datasource.AuthStatusDataSource
import com.brivivo.angkas.common.datasource.CustomHeadersDataSource
import com.brivivo.angkas.common.extensions.asBearer

class BikerHeadersUtil(
        private val authStatusDataSource: AuthStatusDataSource
) : CustomHeadersDataSource {

    override val headers: HashMap<String, String>
        get() {
            // A new map is built on every read, so the token is fetched fresh each time and
            // callers can change the returned map without affecting later requests.
            val headers = hashMapOf<String, String>()

            headers[HEADER_HASURA_ROLE] = HEADER_VALUE_HASURA_ROLE_BIKER

            val authToken = authStatusDataSource.getAuthToken()
            if (!authToken.isNullOrBlank()) {
                headers[HEADER_AUTHORIZATION] = authToken.asBearer()
            }

            return headers
        }

    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"
        private const val HEADER_HASURA_ROLE = "x-hasura-role"
        private const val HEADER_VALUE_HASURA_ROLE_BIKER = "biker"
    }
}
