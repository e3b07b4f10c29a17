/*
 * Charge states keyed by their lowercase string id.
 */
package com.brivivo.angkas.common.models

enum class ChargeState(val id: String) {
    CONFIRMED("confirmed"),
    CONFIRMING("confirming"),
    DEFAULTED("defaulted"),
    FAILED("failed"),
    FORCE_ACCEPTED("force_accepted"),
    FORCE_REQUESTED("force_requested"),
    FORCED("forced");

    companion object {
        /**
         * Exact, case-sensitive match, so "FAILED" or a null id gives null.
         */
        fun getById(id: String?): ChargeState? = values().firstOrNull { it.id == id }
    }
}
