/*
 * Shows a title and a value from an inflated layout. Both can be given as XML attributes, which
 * are read once in initView, and the value can be replaced later through setValue.
 */
package com.brivivo.angkas.biker.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.WidgetTripHistorySummaryBottomViewBinding

/**
 * View that shows a title and value for a trip history summary
 *
 */
class TripSummaryBottomView : FrameLayout {

    private lateinit var binding: WidgetTripHistorySummaryBottomViewBinding
    /**
     * Holds the strings read from the attributes; they stay null when no attributes were given or
     * an attribute is missing.
     */
    private var initialValue: String? = null
    private var initialTitle: String? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context, attrs)
    }

    /**
     * binding is inflated by the constructor chain, since every constructor ends in the
     * three-argument one, so it is set before this can be called.
     */
    fun setValue(value: String) {
        binding.textviewHistorySummaryBottomValue.text = value
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        binding =
            WidgetTripHistorySummaryBottomViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Views built from code get no attrs, and both texts then keep whatever the inflated
        // layout defines.
        if (attrs != null) {
            val styleAttr = context.obtainStyledAttributes(attrs, R.styleable.TripSummaryBottomView)
            initialTitle = styleAttr.getString(R.styleable.TripSummaryBottomView_section_summary_title)
            initialValue = styleAttr.getString(R.styleable.TripSummaryBottomView_section_summary_value)
            styleAttr.recycle()
            // A missing attribute gives null here, which leaves that text empty.
            binding.textviewHistorySummaryBottomTitle.text = initialTitle
            binding.textviewHistorySummaryBottomValue.text = initialValue
        }
    }

}
