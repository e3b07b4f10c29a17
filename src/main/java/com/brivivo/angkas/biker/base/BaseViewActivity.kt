/*
 * Adds a support-screen navigation hook to the shared activity view contract.
 */
package com.brivivo.angkas.biker.base

interface BaseViewActivity : com.brivivo.angkas.common.base.BaseViewActivity {
    fun navigateToSupport()
}
