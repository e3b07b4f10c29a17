package com.brivivo.angkas.common.apollo

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.brivivo.angkas.common.models.Error

/**
 * Base of the GraphQL answers. Reading [data] of an answer without data throws
 * Error.Apollo.EmptyResponse.
 */
abstract class BaseApolloResponse<D : Operation.Data>(private val response: ApolloResponse<D>) {

    protected val data: D
        get() = response.data ?: throw Error.Apollo.EmptyResponse
}
