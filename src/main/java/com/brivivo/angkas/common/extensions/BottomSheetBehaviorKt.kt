package com.brivivo.angkas.common.extensions

import com.google.android.material.bottomsheet.BottomSheetBehavior

val BottomSheetBehavior<*>.isCollapsed: Boolean
    get() = state == BottomSheetBehavior.STATE_COLLAPSED

val BottomSheetBehavior<*>.isExpanded: Boolean
    get() = state == BottomSheetBehavior.STATE_EXPANDED

fun BottomSheetBehavior<*>.collapse() {
    state = BottomSheetBehavior.STATE_COLLAPSED
}

fun BottomSheetBehavior<*>.expand() {
    state = BottomSheetBehavior.STATE_EXPANDED
}

/**
 * Hides the sheet even where collapse() turned hiding off, as the sheets' hide() calls expect.
 */
fun BottomSheetBehavior<*>.hide() {
    isHideable = true
    state = BottomSheetBehavior.STATE_HIDDEN
}
