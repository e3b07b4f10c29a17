/*
 * Base for the mobile number page: it keeps the presenter it is given and passes it to the
 * requirement page's binding, which ties the presenter to the view's lifetime. Subclasses read it
 * through presenter and toggle views with gone and visible.
 */
package com.brivivo.angkas.common.mobileinput

import androidx.viewbinding.ViewBinding
import com.brivivo.angkas.common.contracts.MobileInputContract
import com.brivivo.angkas.common.requirements.RequirementItemFragment

/**
 * The mobile number page. The presenter is bound while the view exists.
 */
abstract class MobileInputFragment<VB : ViewBinding> : RequirementItemFragment<VB>(), MobileInputContract.View {

    /**
     * Null until setPresenter runs, so subclass code must allow for a missing presenter.
     */
    private var boundPresenter: MobileInputContract.Presenter? = null

    protected val presenter: MobileInputContract.Presenter?
        get() = boundPresenter

    fun setPresenter(presenter: MobileInputContract.Presenter) {
        boundPresenter = presenter
        // Unbinds any earlier presenter and binds this one at once if the view already exists.
        setPagePresenter(presenter, this)
    }

    protected fun gone(view: android.view.View) {
        view.visibility = android.view.View.GONE
    }

    protected fun visible(view: android.view.View) {
        view.visibility = android.view.View.VISIBLE
    }
}
