package com.brivivo.angkas.common.widgets

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that does nothing; override only the callbacks needed.
 */
open class EmptyTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
