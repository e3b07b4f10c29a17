/*
 * Small TextView helpers: clear removes the text, and setSpannableText shows a spannable builder
 * and can make its link spans react to taps.
 */
package com.brivivo.angkas.common.extensions

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.TextView

fun TextView.clear() {
    text = null
}

fun TextView.setSpannableText(
    builder: SpannableStringBuilder,
    isClickable: Boolean = false
) {
    setText(builder, TextView.BufferType.SPANNABLE)

    if (isClickable) {
        movementMethod = LinkMovementMethod.getInstance()
    }
}
