package com.brivivo.angkas.common.profilesetup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages through the profile setup steps. The pager's position is read and set through the given
 * functions.
 */
abstract class ProfileSetupItemsAdapter(
    fragmentManager: FragmentManager,
    private val items: List<ProfileSetupItem>,
    private val currentItemGetter: () -> Int,
    private val currentItemSetter: (Int) -> Unit
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  private var listener: Listener? = null

  override fun getCount() = items.size

  /**
   * Moves to the next step; past the last one the listener hears onComplete instead.
   */
  fun navigateToNextItem() {
    val next = currentItemGetter.invoke() + 1
    if (next < count) {
      currentItemSetter.invoke(next)
      listener?.onItemChangeListener(items[next].type)
    } else {
      listener?.onComplete()
    }
  }

  fun setListener(listener: Listener) {
    this.listener = listener
  }

  interface Listener {

    fun onItemChangeListener(itemType: ProfileSetupItemType)

    fun onComplete()
  }
}
