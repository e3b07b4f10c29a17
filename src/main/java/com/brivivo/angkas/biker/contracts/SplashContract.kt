/*
 * Extends the shared splash view with one more navigation target, the lock screen.
 */
package com.brivivo.angkas.biker.contracts

class SplashContract {
    interface View : com.brivivo.angkas.common.contracts.SplashContract.View {
        fun navigateToLockScreen()
    }
}
