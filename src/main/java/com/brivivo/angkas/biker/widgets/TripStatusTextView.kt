/*
 * Shows a trip's status as text over a selector background and text colour that switch on a custom
 * completed state. isCompleted comes from the XML attribute or the property; its setter refreshes
 * the drawable state, and onCreateDrawableState adds the completed state when it is true.
 * setTripStatus only picks the label and does not change isCompleted, so text and colours agree
 * only when callers set both.
 */
package com.brivivo.angkas.biker.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.models.Trip

/**
 * Custom [TextView] that applies different background drawable states that it was initialized with
 *
 */
class TripStatusTextView : AppCompatTextView {
    var isCompleted: Boolean = false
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
        // One slot is reserved for the completed state, the only state this view adds.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        when {
            isCompleted -> mergeDrawableStates(drawableState, STATUS_COMPLETED)
        }
        return drawableState
    }

    fun setTripStatus(status: Trip.Status) {
        text = when (status) {
            Trip.Status.COMPLETED -> {
                context.getString(R.string.text_label_trip_status_completed)
            }
            // The three cancel statuses share one label, and every status not matched above falls
            // to the unknown label.
            Trip.Status.CANCEL_OPERATOR, Trip.Status.CANCEL_BIKER, Trip.Status.CANCEL_CUSTOMER -> {
                context.getString(R.string.text_label_trip_status_cancelled)
            }
            else -> {
                context.getString(R.string.text_label_trip_status_unknown)
            }
        }
    }

    /**
     * Attributes are read only when attrs is non-null; the background and text colour selectors
     * are assigned in every case.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val styleAttr =
                context.obtainStyledAttributes(it, R.styleable.TripStatusTextView)
            isCompleted = styleAttr.getBoolean(R.styleable.TripStatusTextView_is_completed, false)
            styleAttr.recycle()
        }
        background = context.getDrawable(R.drawable.selector_trip_status_background)
        // The null theme argument resolves the colour state list without theme attributes.
        setTextColor(context.resources.getColorStateList(R.color.selector_trip_status_text_color, null))
    }

    companion object {

        private val STATUS_COMPLETED = intArrayOf(R.attr.state_completed)

    }

}
