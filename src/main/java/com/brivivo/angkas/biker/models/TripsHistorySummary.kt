/*
 * Current and previous daily, weekly and monthly counts, nullable yet defaulting to zero.
 */
package com.brivivo.angkas.biker.models

data class TripsHistorySummary(
    var currentDaily: Int? = 0,
    var currentWeekly: Int? = 0,
    var currentMonthly: Int? = 0,
    var previousDaily: Int? = 0,
    var previousWeekly: Int? = 0,
    var previousMonthly: Int? = 0
)
