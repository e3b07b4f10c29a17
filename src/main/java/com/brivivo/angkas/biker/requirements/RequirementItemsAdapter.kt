/*
 * Pager adapter whose pages are fragments that also implement RequirementItem. The same list is
 * passed to the common base as items and kept here as fragments. Instances come only from new(),
 * and init then attaches the adapter to the pager.
 */
package com.brivivo.angkas.biker.requirements

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.brivivo.angkas.common.requirements.RequirementItem

class RequirementItemsAdapter private constructor(
        fragmentManager: FragmentManager, items: List<RequirementItem>,
        viewPager: ViewPager, private val fragments: List<Fragment>)
    : com.brivivo.angkas.common.requirements.RequirementItemsAdapter(fragmentManager, items, viewPager) {

    companion object {

        fun new(fragmentManager: FragmentManager, fragments: List<Fragment>, viewPager: ViewPager): RequirementItemsAdapter {
            // An empty list passes this check, because all() is true when there are no entries.
            if (!fragments.all { it is RequirementItem }) {
                throw Throwable("Unknown item type")
            }

            val items = fragments.map { it as RequirementItem }
            return RequirementItemsAdapter(fragmentManager, items, viewPager, fragments)
        }
    }

    init {
        // With the limit equal to the page count, every page stays alive. For example, 3 fragments
        // give a limit of 3.
        viewPager.offscreenPageLimit = count
        viewPager.adapter = this
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

}
