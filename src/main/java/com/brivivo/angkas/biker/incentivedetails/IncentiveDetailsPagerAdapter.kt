/*
 * Serves the activity's prebuilt fragment list to a view pager, mapping each position straight to
 * a list index and taking the count from the list size. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
 */
package com.brivivo.angkas.biker.incentivedetails

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.brivivo.angkas.biker.incentivedetails.incentivedetail.IncentiveDetailsFragment

class IncentiveDetailsPagerAdapter(
    fragmentManager: FragmentManager,
    private val pages: ArrayList<IncentiveDetailsFragment>
) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment = pages[position]

    override fun getCount() = pages.size
}
