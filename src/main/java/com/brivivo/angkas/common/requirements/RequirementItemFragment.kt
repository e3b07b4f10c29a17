package com.brivivo.angkas.common.requirements

import androidx.viewbinding.ViewBinding
import com.brivivo.angkas.common.base.BaseFragment

/**
 * A page of the requirements pager. The pager resumes only its current page, so onResume tells
 * the page it is shown; the first time also calls onIsFirstVisibleToUser.
 */
abstract class RequirementItemFragment<VB : ViewBinding> : BaseFragment<VB>(), RequirementItem {

    private var isFirstVisible = true

    override fun onResume() {
        super.onResume()
        if (isFirstVisible) {
            isFirstVisible = false
            onIsFirstVisibleToUser()
        }
        onIsVisibleToUser()
    }

    open fun onIsFirstVisibleToUser() {}

    open fun onIsVisibleToUser() {}
}
