/*
 * Contact details: emergency and support numbers plus a helpdesk value, each optional.
 */
package com.brivivo.angkas.common.models

data class Contact(
    val emergency: Emergency? = null,
    val helpdesk: String? = null,
    val support: Support? = null
)
