/*
 * Adds the same support-screen navigation hook to the shared fragment view contract.
 */
package com.brivivo.angkas.biker.base

interface BaseViewFragment : com.brivivo.angkas.common.base.BaseViewFragment {
    fun navigateToSupport()
}
