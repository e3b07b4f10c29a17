/*
 * Supplies the device identifier string that the start presenter shows.
 */
package com.brivivo.angkas.biker.start

interface StartDataSource {
    val deviceId: String
}
