/*
 * Shows one requirement as a title and value pair; both properties write their text into the
 * inflated binding before storing it, and initView fills them from XML attributes when attributes
 * are present.
 */
package com.brivivo.angkas.biker.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.WidgetRequirementItemBinding

class RequirementItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private lateinit var binding: WidgetRequirementItemBinding

    /**
     * The empty-string initializer sets the field without calling the setter, so the binding does
     * not have to exist yet.
     */
    var title: String? = ""
        set(value) {
            binding.textviewWidgetRequirementTitle.text = value
            field = value
        }

    var value: String? = ""
        set(v) {
            binding.textviewWidgetRequirementValue.text = v
            field = v
        }

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val layoutInflater = LayoutInflater.from(context)

        binding = WidgetRequirementItemBinding.inflate(layoutInflater, this, true)
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.RequirementItemView)
            // Attributes 0 and 1 supply the title and the value; an absent attribute gives null,
            // which the setters pass straight to the text views.
            title = array.getString(0)
            value = array.getString(1)
            array.recycle()
        }
    }
}
