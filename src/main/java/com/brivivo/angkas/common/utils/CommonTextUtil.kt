/*
 * Builds clickable styled text, including the generic error message with a support link.
 */
package com.brivivo.angkas.common.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.brivivo.angkas.common.R

object CommonTextUtil {

    /**
     * The whole text becomes one link in the given colour.
     */
    fun createLinkSpan(
        text: String,
        color: Int,
        isUnderlined: Boolean = false,
        onClick: () -> Unit
    ): SpannableString = SpannableString(text).apply {
        // The span covers index 0 through text.length, so every character is clickable. Exclusive
        // flags keep text later inserted at either edge outside the link. Taps only register if
        // the TextView has a LinkMovementMethod.
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            // Replaces the default link look, so the colour and underline come only from the
            // arguments.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = isUnderlined
            }
        }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * The generic error message with a link to contact support.
     */
    fun getUnexpectedError(context: Context, onClick: () -> Unit): CharSequence =
        android.text.SpannableStringBuilder(context.getString(R.string.generic_error_message))
            .append(" ")
            .append(
                createLinkSpan(
                    context.getString(R.string.text_error_persist),
                    context.getColor(R.color.colorAccent),
                    true,
                    onClick
                )
            )
}
