/*
 * Maps a biker info query result onto the shared UserInfo model from the first biker row, or
 * returns UserInfo.EMPTY when the list is empty.
 */
package com.brivivo.angkas.biker.apollo

import com.apollographql.apollo3.api.ApolloResponse
import com.brivivo.angkas.biker.BikerInfoQuery.Br_biker
import com.brivivo.angkas.biker.BikerInfoQuery.Data
import com.brivivo.angkas.common.apollo.BaseApolloResponse
import com.brivivo.angkas.common.models.UserInfo

class ApolloBikerInfoResponse(
    response: ApolloResponse<Data>
) : BaseApolloResponse<Data>(response) {

    val info: UserInfo
        get() = data.br_bikers.let {
            when {
                it.isEmpty() -> UserInfo.EMPTY
                else ->
                    getInfo(
                        it[0]
                    )
            }
        }

    /**
     * First and last name are joined with one space, so "Ana" and "Cruz" give "Ana Cruz";
     * firebase_id becomes userId and the numeric id becomes serialId.
     */
    private fun getInfo(biker: Br_biker): UserInfo = UserInfo(
        userId = biker.firebase_id,
        phoneNumber = biker.phone_number,
        displayName = "${biker.first_name} ${biker.last_name}",
        photoUrl = biker.photo_url,
        serialId = biker.id,
    )

}
