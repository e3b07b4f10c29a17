/*
 * Shows one metric as an icon, a score, a title and a rides breakdown line inside an inflated
 * binding. The score and the breakdown can be changed later through their setters, which write the
 * text view and then store the value; the icon and title come only from XML attributes.
 */
package com.brivivo.angkas.biker.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.WidgetMetricViewBinding

class MetricView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private lateinit var binding: WidgetMetricViewBinding

    private var iconSrc: Drawable? = null
    /**
     * The null initializer sets the backing field directly, so the setter, and with it the
     * binding, is not touched before initView runs.
     */
    var score: String? = null
        set(value) {
            binding.textviewMetricScore.text = value
            field = value
        }

    private var title: String? = null
    private var ridesBreakdown: String? = null

    fun getRidesBreakdown(): String? {
        return ridesBreakdown
    }

    /**
     * Writes the breakdown text view before storing, in the same way as the score setter.
     */
    fun setRidesBreakdown(value: String?) {
        binding.textviewMetricRidesBreakdown.text = value
        ridesBreakdown = value
    }

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val layoutInflater = LayoutInflater.from(context)

        binding = WidgetMetricViewBinding.inflate(layoutInflater, this, true)

        attrs?.let {
            // Indices 0, 2, 3 and 1 give the icon, the score, the title and the breakdown; the
            // score and the breakdown already reach their text views through their setters here.
            val array = context.obtainStyledAttributes(it, R.styleable.MetricView)
            iconSrc = array.getDrawable(0)
            score = array.getString(2)
            title = array.getString(3)
            setRidesBreakdown(array.getString(1))
            array.recycle()

            binding.imageviewMetricIcon.setImageDrawable(iconSrc)
            binding.textviewMetricScore.text = score
            binding.textviewMetricTitle.text = title
            binding.textviewMetricRidesBreakdown.text = ridesBreakdown
        }
    }
}
