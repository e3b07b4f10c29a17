/*
 * Pairs a biker id with a StatusUpdate so that one biker's status change travels as a single
 * value.
 */
package com.brivivo.angkas.biker.models

import com.brivivo.angkas.common.models.StatusUpdate

data class BikerUpdate(
    val bikerId: String,
    val status: StatusUpdate
)
