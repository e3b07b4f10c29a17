/*
 * Chainable helpers that append a newline or a single space to a SpannableStringBuilder.
 */
package com.brivivo.angkas.common.extensions

import android.text.SpannableStringBuilder

fun SpannableStringBuilder.appendNewLine(): SpannableStringBuilder = append("\n")

fun SpannableStringBuilder.appendSpace(): SpannableStringBuilder = append(" ")
