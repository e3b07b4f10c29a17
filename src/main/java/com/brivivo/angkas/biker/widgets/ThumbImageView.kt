/*
 * The draggable thumb for SwipeButton: an image view with base_padding on every side, a thumb
 * shape background and an arrow drawable, measured as a square so its size follows the container
 * height.
 */
package com.brivivo.angkas.biker.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.brivivo.angkas.biker.R

class ThumbImageView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatImageView(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        initView()
    }

    private fun initView() {

        val padding = context.resources.getDimension(R.dimen.base_padding).toInt()
        val paddingSmall = context.resources.getDimension(R.dimen.base_padding_small).toInt()
        setPadding(padding, padding, padding, padding)
        background = ContextCompat.getDrawable(context, R.drawable.shape_widget_swipe_button_thumb)
        this.setImageResource(R.drawable.ic_arrow_slide)
    }

    /**
     * Passing the height spec as both specs makes the width follow the height, so under
     * MATCH_PARENT on both sides the thumb is as wide as it is tall.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, heightMeasureSpec)
    }
}
