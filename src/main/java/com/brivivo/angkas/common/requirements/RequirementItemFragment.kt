package com.brivivo.angkas.common.requirements

import androidx.viewbinding.ViewBinding
import com.brivivo.angkas.common.base.BaseFragment
import com.brivivo.angkas.common.base.BasePresenter

/**
 * A page of the requirements pager. The pager resumes only its current page, so onResume tells
 * the page it is shown; the first time also calls onIsFirstVisibleToUser.
 */
abstract class RequirementItemFragment<VB : ViewBinding> : BaseFragment<VB>(), RequirementItem {

    private var isFirstVisible = true
    private var bindPresenter: (() -> Unit)? = null
    private var unbindPresenter: (() -> Unit)? = null

    /**
     * Makes [presenter] the page's presenter, bound to [pageView] while the page's view exists;
     * the page's earlier presenter is unbound.
     */
    protected fun <V> setPagePresenter(presenter: BasePresenter<V>, pageView: V) {
        unbindPresenter?.invoke()
        bindPresenter = { presenter.bindView(pageView) }
        unbindPresenter = { presenter.unbindView() }
        if (view != null) presenter.bindView(pageView)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindPresenter?.invoke()
    }

    override fun onDestroyView() {
        unbindPresenter?.invoke()
        super.onDestroyView()
    }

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
