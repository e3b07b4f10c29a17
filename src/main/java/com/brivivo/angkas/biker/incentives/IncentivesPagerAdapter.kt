/*
 * Supplies the pager with the pages list it was given. Because the list is shared, pages added
 * later are counted too. Only the page on screen is resumed.
 */
package com.brivivo.angkas.biker.incentives

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.brivivo.angkas.biker.incentives.incentiveslist.IncentivesListFragment

class IncentivesPagerAdapter(
        fragmentManager: FragmentManager,
        private val pages: ArrayList<IncentivesListFragment>
): FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return pages[position]
    }

    override fun getCount(): Int {
        return pages.size
    }
}
