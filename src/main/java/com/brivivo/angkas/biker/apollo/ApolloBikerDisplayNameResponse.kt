/*
 * Turns a biker display-name query result into one "first last" string taken from the first biker
 * row, or an empty string when no row comes back.
 */
package com.brivivo.angkas.biker.apollo

import com.apollographql.apollo3.api.ApolloResponse
import com.brivivo.angkas.biker.BikerDisplayNameQuery.Br_biker
import com.brivivo.angkas.biker.BikerDisplayNameQuery.Data
import com.brivivo.angkas.common.apollo.BaseApolloResponse

class ApolloBikerDisplayNameResponse(
    response: ApolloResponse<Data>
) : BaseApolloResponse<Data>(response) {

    val name: String
        get() = data.br_bikers.let {
            when {
                // Only the first row is read, and any further rows are ignored.
                it.isEmpty() -> ""
                else ->
                    getName(
                        it[0]
                    )
            }
        }

    private fun getName(biker: Br_biker): String =
        "${biker.first_name} ${biker.last_name}"

}
