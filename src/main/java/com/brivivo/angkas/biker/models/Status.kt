/*
 * Three states: LOADING, OFFLINE, ONLINE.
 */
package com.brivivo.angkas.biker.models

enum class Status {
    LOADING,
    OFFLINE,
    ONLINE
}
