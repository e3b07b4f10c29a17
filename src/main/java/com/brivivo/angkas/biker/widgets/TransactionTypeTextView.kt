/*
 * Shows a transaction type on a selector background whose look follows two custom drawable states,
 * credit and gift. The flags come from XML attributes at construction or from the properties
 * later. Each setter calls refreshDrawableState, which rebuilds the state through
 * onCreateDrawableState so the selector picks the matching item.
 */
package com.brivivo.angkas.biker.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.brivivo.angkas.biker.R

/**
 * Custom [TextView] that applies different background drawable states that it was initialized with.
 *
 */
class TransactionTypeTextView : AppCompatTextView {
    var isCredit: Boolean = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    var isGift: Boolean = false
        set(value) {
            field = value
            refreshDrawableState()
        }


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context, attrs)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One slot is reserved for the single state merged below. The when stops at its first true
        // branch, so only one state is added and credit wins when both flags are true.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        when {
            isCredit -> mergeDrawableStates(drawableState, STATE_IS_CREDIT)
            isGift -> mergeDrawableStates(drawableState, STATE_IS_GIFT)
        }
        return drawableState
    }

    /**
     * Attributes are read only when attrs is non-null; the selector background is set either way.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val styleAttr =
                context.obtainStyledAttributes(it, R.styleable.TransactionTypeTextView)
            isCredit = styleAttr.getBoolean(R.styleable.TransactionTypeTextView_is_credit, false)
            isGift = styleAttr.getBoolean(R.styleable.TransactionTypeTextView_is_gift, false)
            styleAttr.recycle()

        }
        background = context.getDrawable(R.drawable.selector_transaction_type_background)
    }

    companion object {

        /**
         * One-element arrays, in the form mergeDrawableStates takes.
         */
        private val STATE_IS_CREDIT = intArrayOf(R.attr.is_credit)
        private val STATE_IS_GIFT = intArrayOf(R.attr.is_gift)
    }

}
