/*
 * Biker pager adapter over the profile setup step fragments; the current page index is read and
 * written through the caller's getter and setter lambdas, which the common base adapter also
 * receives.
 */
package com.brivivo.angkas.biker.profilesetup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.brivivo.angkas.common.profilesetup.ProfileSetupItem
import com.brivivo.angkas.common.profilesetup.ProfileSetupItemType

class ProfileSetupItemsAdapter(
    fragmentManager: FragmentManager,
    private val items: List<Fragment>,
    private val currentItemGetter: () -> Int,
    currentItemSetter: (Int) -> Unit
) : com.brivivo.angkas.common.profilesetup.ProfileSetupItemsAdapter(
    fragmentManager,
    items.map { it as ProfileSetupItem },
    currentItemGetter,
    currentItemSetter
) {
    val currentItemType: ProfileSetupItemType
        get() = when (val item = getItem(currentItemGetter.invoke())) {
            is ProfileSetupItem -> item.type
            else -> throw Throwable("Unsupported Fragment type")
        }

    override fun getItem(position: Int): Fragment = items[position]

    // Validates the current step instead of changing page; nextItem does the move.
    fun next() {
        when (val item = getItem(currentItemGetter.invoke())) {
            is ProfileSetupItem -> item.validate()
            else -> throw Throwable("Unsupported Fragment type")
        }
    }

    fun nextItem() = navigateToNextItem()
}
