/*
 * Pages through a fixed list of requirement steps in a ViewPager. It moves forward only after the
 * current step validates, and moves backward freely. Each move calls the adapter's listener with
 * the new step's type, and a forward request on the last step reports that the end was reached.
 * Positions are clamped to the list, so the pager never leaves its bounds.
 */
package com.brivivo.angkas.common.requirements

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.brivivo.angkas.common.models.RequirementItemType

abstract class RequirementItemsAdapter(
    fragmentManager: FragmentManager,
    internal val items: List<RequirementItem>,
    private val viewPager: ViewPager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  private var listener: Listener? = null

  override fun getCount() = items.size

  /**
   * Sets the current step's own listener, then validates it. Inside apply the step's listener wins
   * over the adapter's field, hence the qualified this@ reference below. The pager moves and
   * callbacks fire whenever validation reports success.
   */
  fun requestNextItem() {
    with(viewPager) {
      val initialPosition = currentItem

      (getItem(currentItem) as RequirementItem).apply {
        listener = object : RequirementItem.Listener {
          override fun isValidated(isValid: Boolean) {
            if (isValid) {
              currentItem = getNextItemPosition(currentItem)

              // Example with three items at position 2: the next position clamps to 2, so nothing
              // moved and onLastItemReached fires instead of a change callback.
              if (initialPosition != currentItem) {
                this@RequirementItemsAdapter.listener?.onItemChangeListener(items[currentItem].type)
              } else if (currentItem == count - 1) {
                this@RequirementItemsAdapter.listener?.onLastItemReached()
              }
            }
          }
        }
      }.validate()
    }
  }

  /**
   * Works like requestNextItem but returns whether the pager moved. The result is read right after
   * validate(), so it only reflects a move when the step reports validity before validate()
   * returns.
   */
  fun navigateToNextItem(): Boolean {
    with(viewPager) {
      val initialPosition = currentItem

      (getItem(currentItem) as RequirementItem).apply {
        listener = object : RequirementItem.Listener {
          override fun isValidated(isValid: Boolean) {
            if (isValid) {
              currentItem = getNextItemPosition(currentItem)
            }
          }
        }
      }.validate()

      // Return true if current item was changed.
      return if (initialPosition != currentItem) {
        listener?.onItemChangeListener(items[currentItem].type)
        true
      } else if (currentItem == count - 1) {
        listener?.onLastItemReached()
        false
      } else {
        false
      }
    }
  }

  fun navigateToPreviousItem(): Boolean {
    with(viewPager) {
      val initialPosition = currentItem

      currentItem = getPreviousItemPosition(currentItem)

      // Return true if current item was changed.
      return if (initialPosition != currentItem) {
        listener?.onItemChangeListener(items[currentItem].type)
        true
      } else {
        false
      }
    }
  }

  fun setListener(listener: Listener) {
    this.listener = listener
  }

  /**
   * Clamped at the last index: with count 3, position 1 gives 2 and 2 stays 2.
   */
  internal fun getNextItemPosition(currentPosition: Int) = currentPosition.inc()
      .let { next -> if (next <= count - 1) next else currentPosition }

  /**
   * Clamped at zero: position 0 stays 0, so the first step cannot go back.
   */
  private fun getPreviousItemPosition(currentPosition: Int) = currentPosition.dec()
      .let { next -> if (next >= 0) next else currentPosition }

  interface Listener {

    fun onItemChangeListener(itemType: RequirementItemType)

    fun onLastItemReached()
  }
}
