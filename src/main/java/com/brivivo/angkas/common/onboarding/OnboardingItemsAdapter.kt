/*
 * Pager adapter that makes a fresh page fragment for each item position, installs itself on its
 * pager through attach, and moves that pager forward one page at a time.
 */
package com.brivivo.angkas.common.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.brivivo.angkas.common.models.OnboardingItem

/**
 * One page per onboarding item on the given pager.
 */
class OnboardingItemsAdapter(
    fragmentManager: FragmentManager,
    private val viewPager: ViewPager,
    private val items: List<OnboardingItem>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = items.size

    /**
     * The state adapter may drop off-screen pages and call this again for the same position, so
     * each call builds a new fragment.
     */
    override fun getItem(position: Int): Fragment = OnboardingItemFragment.newInstance(items[position])

    fun attach() {
        viewPager.adapter = this
    }

    /**
     * Returns false, and stays, on the last page.
     */
    fun navigateToNextItem(): Boolean {
        // With 3 items and page 2 showing, 2 >= 2 stops here; with no items count - 1 is -1, so it
        // also returns false.
        if (viewPager.currentItem >= count - 1) return false
        viewPager.currentItem = viewPager.currentItem + 1
        return true
    }
}
