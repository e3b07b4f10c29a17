package com.brivivo.angkas.common.profilesetup

import androidx.viewbinding.ViewBinding
import com.brivivo.angkas.common.base.BaseFragment

/**
 * A step of the profile setup pager. The pager resumes only its current page, so onResume tells
 * the step it is shown; the first time also calls onIsFirstVisibleToUser.
 */
abstract class ProfileSetupItemFragment<VB : ViewBinding> : BaseFragment<VB>(), ProfileSetupItem {

  private var itemListener: Listener? = null
  private var isFirstVisible = true

  protected val listener: Listener?
    get() = itemListener

  fun setListener(listener: Listener) {
    itemListener = listener
  }

  /**
   * Sets this binding as the fragment's and returns its root, for onCreateView.
   */
  @JvmName("setViewBindingOf")
  protected fun VB.setViewBinding(): android.view.View = setViewBinding(this)!!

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

  interface Listener {

    fun onComplete()

    fun onSkip()
  }
}
