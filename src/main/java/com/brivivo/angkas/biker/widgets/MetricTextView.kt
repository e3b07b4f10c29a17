/*
 * Text view whose colour follows one of three custom drawable states: negative, positive or
 * passive. Setting any flag to true clears the other two, and every change refreshes the drawable
 * state, so onCreateDrawableState merges exactly one state into the set that the colour selector
 * resolves.
 */
package com.brivivo.angkas.biker.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.brivivo.angkas.biker.R

class MetricTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle) {

    companion object {
        private val STATE_NEGATIVE = intArrayOf(R.attr.state_negative)
        private val STATE_POSITIVE = intArrayOf(R.attr.state_positive)
        private val STATE_PASSIVE = intArrayOf(R.attr.state_passive)
    }

    /**
     * Setting true calls the other setters with false; those do not recurse, because a setter
     * clears the others only when given true.
     */
    var isNegative = false
        set(value) {
            if (value) {
                isPositive = !value
                isPassive = !value
            }

            field = value
            refreshDrawableState()
        }

    var isPositive = false
        set(value) {
            if (value) {
                isNegative = !value
                isPassive = !value
            }

            field = value
            refreshDrawableState()
        }

    var isPassive = true
        set(value) {
            if (value) {
                isNegative = !value
                isPositive = !value
            }

            field = value
            refreshDrawableState()
        }

    init {
        initView(context, attrs)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot, the room mergeDrawableStates needs for the single state added
        // below.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        // Negative takes priority over positive; when neither is set, the passive state is merged
        // even if isPassive is false.
        when {
            isNegative -> mergeDrawableStates(drawableState, STATE_NEGATIVE)
            isPositive -> mergeDrawableStates(drawableState, STATE_POSITIVE)
            else -> mergeDrawableStates(drawableState, STATE_PASSIVE)
        }

        return drawableState
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val array = context.obtainStyledAttributes(attrs, R.styleable.MetricTextView)

            // Read in the order negative, positive, passive, each through its setter, so the last
            // true flag wins: negative and positive both true in XML leaves only positive set.
            isNegative = array.getBoolean(0, false)
            isPositive = array.getBoolean(2, false)
            isPassive = array.getBoolean(1, false)

            array.recycle()
        }

        setTextColor(context.resources.getColorStateList(R.color.selector_metric_status_color, null))
    }
}
