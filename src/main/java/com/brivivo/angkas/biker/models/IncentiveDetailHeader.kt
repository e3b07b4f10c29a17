/*
 * Names the two incentive detail headers, each with a lowercase string id.
 */
package com.brivivo.angkas.biker.models

enum class IncentiveDetailHeader(val id: String) {
    DETAILS("details"),
    TRIPS("qualified trips")
}
