/*
 * A FrameLayout that inflates its layout into itself and fills the title and value texts from XML
 * attributes. setValue later replaces only the value text.
 */
package com.brivivo.angkas.biker.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.WidgetTripHistorySummaryTopViewBinding

class TripSummaryTopView : FrameLayout {
    private lateinit var binding: WidgetTripHistorySummaryTopViewBinding
    private var initialTitle: String? = null
    private var initialValue: String? = null

    /**
     * Both shorter constructors delegate to the three-argument one, so initView runs once for
     * every instance, whichever constructor is used.
     */
    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initView(context, attrs)
    }

    /**
     * binding is ready here because every constructor runs initView. The title keeps the text it
     * got from its attribute.
     */
    fun setValue(value: String) {
        binding.textviewHistorySummaryTopValue.text = value
    }

    private fun initView(ctx: Context, attrs: AttributeSet?) {
        binding = WidgetTripHistorySummaryTopViewBinding.inflate(
            LayoutInflater.from(ctx),
            this,
            true
        )

        // When the view is created in code with no attributes, both texts keep whatever the
        // inflated layout defines.
        if (attrs != null) {
            // Attribute indices: 0 = title, 1 = value
            val array = ctx.obtainStyledAttributes(attrs, R.styleable.TripSummaryTopView)
            initialTitle = array.getString(0)
            initialValue = array.getString(1)
            array.recycle()

            binding.textviewHistorySummaryTopTitle.text = initialTitle
            binding.textviewHistorySummaryTopValue.text = initialValue
        }
    }
}
