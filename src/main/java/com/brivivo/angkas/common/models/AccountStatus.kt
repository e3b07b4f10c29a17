/*
 * Account states, each with the title shown for it.
 */
package com.brivivo.angkas.common.models

enum class AccountStatus(val title: String) {
    ACTIVE("Active"),
    SHADOW_BANNED("Shadow banned"),
    SUSPENDED("Account Suspended"),
    BANNED("Account Banned"),
    DEACTIVATED("Account Deactivated")
}
