/*
 * A countdown badge for SwipeButton: a text view with the AppTextViewDescription style, a timer
 * shape background, centred text, base_padding on every side and colorPrimaryDark text, measured
 * square like the thumb.
 */
package com.brivivo.angkas.biker.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.brivivo.angkas.biker.R

class TimerTextView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatTextView(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        initView()
    }

    private fun initView() {
        setTextAppearance(R.style.AppTextViewDescription)
        background = ContextCompat.getDrawable(context, R.drawable.shape_widget_swipe_button_timer)
        gravity = Gravity.CENTER
        val padding = context.resources.getDimension(R.dimen.base_padding).toInt()
        setPadding(padding, padding, padding, padding)
        setTextColor(context.resources.getColor(R.color.colorPrimaryDark, null))
    }

    /**
     * Both dimensions are measured from the height spec, so with MATCH_PARENT the badge is as wide
     * as it is tall.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, heightMeasureSpec)
    }
}
