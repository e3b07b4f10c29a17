package com.brivivo.angkas.common.models

/**
 * The rules every user type shares; the app's own rules class adds the rest.
 */
interface BusinessRules {
    val allocatorEndpoint: String?
    var contact: Contact?
    var resolution: Int?
    var timestamps: ArrayList<Long>?
}
