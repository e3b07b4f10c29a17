/*
 * setPresenter binds the presenter to this activity, setItemsAdapter installs the pages on the
 * pager, and showNextItem advances through that adapter. When the activity is destroyed the
 * presenter is unbound and disposed.
 */
package com.brivivo.angkas.common.onboarding

import androidx.viewbinding.ViewBinding
import com.brivivo.angkas.common.base.BaseActivity

/**
 * Base of the onboarding screen: the subclass supplies the binding and the presenter, and shows
 * the pages through an [OnboardingItemsAdapter].
 */
abstract class OnboardingActivity<VB : ViewBinding> : BaseActivity<VB>(), OnboardingContract.View {

    /**
     * lateinit, so reading presenter before setPresenter throws.
     */
    private lateinit var boundPresenter: OnboardingContract.Presenter

    private var itemsAdapter: OnboardingItemsAdapter? = null

    protected val presenter: OnboardingContract.Presenter
        get() = boundPresenter

    fun setPresenter(presenter: OnboardingContract.Presenter) {
        boundPresenter = presenter
        presenter.bindView(this)
    }

    protected fun setItemsAdapter(adapter: OnboardingItemsAdapter) {
        itemsAdapter = adapter
        adapter.attach()
    }

    /**
     * Without an adapter this reports false, the same as being on the last page.
     */
    override fun showNextItem(): Boolean = itemsAdapter?.navigateToNextItem() ?: false

    override fun onDestroy() {
        super.onDestroy()
        // Skips cleanup for an activity destroyed before setPresenter ran, where touching the
        // field would throw.
        if (::boundPresenter.isInitialized) {
            boundPresenter.unbindView()
            boundPresenter.dispose()
        }
    }
}
