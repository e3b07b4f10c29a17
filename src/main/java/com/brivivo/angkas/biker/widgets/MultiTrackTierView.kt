/*
 * Displays one incentive tier: a coloured divider, a reward formatted with a currency template, a
 * ride count, an optional tinted background and a flag icon. Each property setter pushes its value
 * into the inflated binding before storing it, and initView fills them all from XML attributes.
 * The companion maps a tier index to one of five colour resources that callers can assign to
 * progressColor.
 */
package com.brivivo.angkas.biker.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.WidgetMultiTrackTierBinding
import com.brivivo.angkas.common.extensions.isVisibleElseInvisible

class MultiTrackTierView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        val progressColors = arrayListOf(
            R.color.incentiveTierOne,
            R.color.incentiveTierTwo,
            R.color.incentiveTierThree,
            R.color.incentiveTierFour,
            R.color.incentiveTierFive
        )

        /**
         * Tiers 0 to 4 pick from the list; any other index, such as 5 or -1, gets the default
         * colour.
         */
        fun getProgressColor(tier: Int): Int {
            return when (tier) {
                in progressColors.indices -> progressColors[tier]
                else -> R.color.incentiveDefault
            }
        }
    }

    private lateinit var binding: WidgetMultiTrackTierBinding

    /**
     * Holds a colour resource id that is resolved with getColor on set; the default initializer
     * does not run the setter.
     */
    var progressColor: Int = R.color.incentiveDefault
        set(value) {
            binding.viewMultiTrackTierDivider.setBackgroundColor(context.getColor(value))
            field = value
        }

    var reward: Int? = 0
        set(value) {
            // A null reward fills the template with an empty string instead of a number.
            binding.textviewMultiTrackTierReward.text =
                context.getString(R.string.template_fare_with_currency, value?.toString() ?: "")
            field = value
        }

    var rides: Int? = 0
        set(value) {
            binding.textviewMultiTrackTierRides.text = value?.toString() ?: ""
            field = value
        }

    var isColored = false
        set(value) {
            // Only true paints the background, using progressColor as it is at that moment; false
            // leaves any earlier background, and later progressColor changes recolour only the
            // divider.
            if (value) {
                binding.layoutTierDetailsMultiTrack.setBackgroundColor(
                    context.getColor(progressColor)
                )
            }
            field = value
        }

    var isFlagged = false
        set(value) {
            binding.imageviewMultiTrackTierFlag.isVisibleElseInvisible(value)
            field = value
        }

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val layoutInflater = LayoutInflater.from(context)

        binding = WidgetMultiTrackTierBinding.inflate(layoutInflater, this, true)

        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.MultiTrackTierView)
            // progressColor is read before isColored so that the tinted background uses the XML
            // colour.
            progressColor = array.getResourceId(2, R.color.incentiveDefault)
            reward = array.getInt(3, 0)
            rides = array.getInt(4, 0)
            isColored = array.getBoolean(0, false)
            isFlagged = array.getBoolean(1, false)

            array.recycle()
        }
    }
}
