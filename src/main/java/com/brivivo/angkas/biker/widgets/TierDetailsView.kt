/*
 * Renders a tier card from a bound layout: a colour strip, a reward amount and ride and hour
 * requirements. Each property setter writes its value straight into the bound views, and rides and
 * hours hide their number and label when 0 or less. Values come from XML attributes at
 * construction or from later property assignments.
 */
package com.brivivo.angkas.biker.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.WidgetTierDetailsBinding
import com.brivivo.angkas.biker.extensions.isVisibleElseGone

class TierDetailsView : FrameLayout {
    private lateinit var binding: WidgetTierDetailsBinding

    /**
     * Holds a colour resource ID, not a colour value; the setter resolves it with getColor.
     */
    var progressColor: Int = R.color.incentiveDefault
        set(value) {
            field = value
            binding.viewTierProgressColor.setBackgroundColor(context.getColor(field))
        }

    /**
     * Shown through the template_amount string with the number passed as a string argument.
     */
    var reward: Int = 0
        set(value) {
            field = value
            binding.textviewTierReward.text = context.getString(R.string.template_amount, field.toString())
        }

    /**
     * A value of 0 or below hides both the number and its label.
     */
    var rides: Int = 0
        set(value) {
            field = value
            binding.textviewTierRequirementRides.text = field.toString()
            binding.textviewTierRidesLabel.isVisibleElseGone(rides > 0)
            binding.textviewTierRequirementRides.isVisibleElseGone(rides > 0)
        }

    var hours: Int = 0
    set(value) {
        field = value
        binding.textviewTierRequirementHours.text = field.toString()
        binding.textviewTierHoursLabel.isVisibleElseGone(hours > 0)
        binding.textviewTierRequirementHours.isVisibleElseGone(hours > 0)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        binding = WidgetTierDetailsBinding.inflate(inflater, this, true)
        // Assigning the properties runs their setters, so the views are filled here when attrs is
        // present.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.TierDetailsView)
            progressColor = typedArray.getResourceId(R.styleable.TierDetailsView_progress_color, R.color.incentiveDefault)
            reward = typedArray.getInt(R.styleable.TierDetailsView_reward, 0)
            rides = typedArray.getInt(R.styleable.TierDetailsView_rides, 0)
            hours = typedArray.getInt(R.styleable.TierDetailsView_hours, 0)

            typedArray.recycle()
        }
        // These lines render the defaults when attrs is null, as no setter has run then; they do
        // not touch the rides and hours labels.
        binding.viewTierProgressColor.setBackgroundColor(context.getColor(progressColor))
        binding.textviewTierReward.text = context.getString(R.string.template_amount, reward.toString())

        binding.textviewTierRequirementRides.isVisibleElseGone(rides > 0)
        binding.textviewTierRequirementRides.text = rides.toString()
        binding.textviewTierRequirementHours.isVisibleElseGone(hours > 0)
        binding.textviewTierRequirementHours.text = hours.toString()
    }
}
