/*
 * Lists previous, active and upcoming incentive headers, each with a lowercase id.
 */
package com.brivivo.angkas.biker.models

enum class IncentiveHeader(val id: String) {
    PREVIOUS("previous"),
    ACTIVE("active"),
    UPCOMING("upcoming")
}
