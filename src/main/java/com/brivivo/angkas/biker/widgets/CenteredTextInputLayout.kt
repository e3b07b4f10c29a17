package com.brivivo.angkas.biker.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

/**
 * A TextInputLayout whose error text is centred under the field.
 */
class CenteredTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        // The error view exists once an error has been enabled.
        findViewById<TextView>(com.google.android.material.R.id.textinput_error)
            ?.textAlignment = View.TEXT_ALIGNMENT_CENTER
    }
}
