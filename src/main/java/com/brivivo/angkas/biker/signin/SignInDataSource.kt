/*
 * Supplies the device ID that the sign-in presenter shows, and the result may be null.
 */
package com.brivivo.angkas.biker.signin

interface SignInDataSource {
    fun getDeviceId(): String?
}
