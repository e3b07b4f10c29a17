/*
 * Gives every phone-number field the same length cap and phone keyboard from code, whatever its
 * layout XML sets.
 */
package com.brivivo.angkas.common.widgets

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.brivivo.angkas.common.utils.Constants

/**
 * Phone number input: digits only, up to the mobile number length limit.
 */
class MobileNumberEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        // Assigning filters replaces the whole array, so any maxLength from XML is dropped in
        // favour of the shared limit.
        filters = arrayOf(InputFilter.LengthFilter(Constants.COUNT_LIMIT_MOBILE_NUMBER))
        inputType = InputType.TYPE_CLASS_PHONE
    }
}
