/*
 * Holds a whitelist as a list of strings.
 */
package com.brivivo.angkas.common.models

data class UsersModel(
    val whitelist: List<String>
)
