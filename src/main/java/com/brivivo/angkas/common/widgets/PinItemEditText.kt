/*
 * A single-digit PIN box set up in code, which overrides any filters, input type and gravity from
 * XML.
 */
package com.brivivo.angkas.common.widgets

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText

/**
 * One box of a PIN: a single centred digit.
 */
class PinItemEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        // One character per box, so a PIN of n digits fills n boxes.
        filters = arrayOf(InputFilter.LengthFilter(1))
        inputType = InputType.TYPE_CLASS_NUMBER
        gravity = Gravity.CENTER
    }
}
