/*
 * View shortcuts for inflating a layout into a parent, switching visibility or enabled state, and
 * tinting an EditText's background from a colour resource.
 */
package com.brivivo.angkas.common.extensions

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

/**
 * With attachToRoot false the inflated view is returned unattached, this group only supplying its
 * layout params; with true it is added here and this group is returned instead.
 */
fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layout, this, attachToRoot)

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.enabled() {
    isEnabled = true
}

fun View.disabled() {
    isEnabled = false
}

/**
 * GONE frees the view's space in the layout, whereas isVisibleElseInvisible below keeps it.
 */
fun View.isVisibleElseGone(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.isVisibleElseInvisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

/**
 * Tints the field's underline with the given colour.
 */
fun EditText.enableDefaultIdentifier(@ColorRes color: Int) {
    // valueOf builds a single-colour list, so the tint is the same in every state, focused or not.
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, color)))
}

/**
 * Tints the field's underline with the given error colour.
 */
fun EditText.enableErrorIdentifier(@ColorRes color: Int) = enableDefaultIdentifier(color)
