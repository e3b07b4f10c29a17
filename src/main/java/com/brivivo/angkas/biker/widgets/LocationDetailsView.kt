/*
 * Displays one location as an icon, a label, an address and an optional customer name, all written
 * into an inflated binding. The icon, label text and label colour come only from XML attributes at
 * construction; the address and name are set afterwards through the two setters.
 */
package com.brivivo.angkas.biker.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.WidgetLocationDetailsViewBinding

class LocationDetailsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private lateinit var binding: WidgetLocationDetailsViewBinding

    /**
     * Read once from the styled attributes and used only for the initial bind.
     */
    private var initialIcon: Drawable? = null
    private var initialLabel: String? = null
    private var initialLabelColorReference: Int = -1

    fun setAddress(address: String?) {
        binding.textviewLocationAddress.text = address
    }

    /**
     * Hides the name line when the name is null, empty or only whitespace, so a missing name
     * leaves no blank row.
     */
    fun setCustomerName(name: String?) {
        binding.textviewLocationCustomerName.apply {
            text = name
            isVisible = !name.isNullOrBlank()
        }
    }

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val layoutInflater = LayoutInflater.from(context)

        // Inflated before the attribute block because both that block and the setters write into
        // its views; the layout is attached to this frame.
        binding = WidgetLocationDetailsViewBinding.inflate(layoutInflater, this, true)

        attrs?.let {
            // Indices 2, 0 and 1 give the icon, the label and the colour resource id; the array is
            // recycled as soon as they are read.
            val array = context.obtainStyledAttributes(it, R.styleable.LocationDetailsView)
            initialIcon = array.getDrawable(2)
            initialLabel = array.getString(0)
            initialLabelColorReference = array.getResourceId(1, -1)
            array.recycle()

            binding.imageviewLocationIcon.setImageDrawable(initialIcon)
            binding.textviewLocationLabel.apply {
                text = initialLabel
                setTextColor(ContextCompat.getColor(context, initialLabelColorReference))
            }
        }
    }
}
