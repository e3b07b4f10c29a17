/*
 * Adapts the common auth status API helper to the biker AuthStatusApiDataSource interface, adding
 * no members of its own.
 */
package com.brivivo.angkas.biker.utils

import com.brivivo.angkas.biker.datasource.AuthStatusApiDataSource
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import com.brivivo.angkas.common.utils.AuthStatusApiUtil as CommonAuthStatusApiUtil

class AuthStatusApiUtil(authHelper: FirebaseAuthHelper) :
        CommonAuthStatusApiUtil(authHelper),
        AuthStatusApiDataSource {

}
