/*
 * Custom ConstraintLayout with three modes: online, offline and loading. Setting status turns on
 * one of three private flag properties. That property's setter clears the other two flags, updates
 * the label, text colour and progress bar, and refreshes the drawable state. onCreateDrawableState
 * then adds the matching custom state, so the selector background can match on it.
 */
package com.brivivo.angkas.biker.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.WidgetStatusButtonBinding
import com.brivivo.angkas.biker.extensions.gone
import com.brivivo.angkas.biker.extensions.visible
import com.brivivo.angkas.biker.models.Status

class StatusButton : ConstraintLayout {

    companion object {
        /**
         * Custom drawable-state attributes merged in onCreateDrawableState.
         */
        private val STATE_ONLINE = intArrayOf(R.attr.state_online)
        private val STATE_OFFLINE = intArrayOf(R.attr.state_offline)
        private val STATE_LOADING = intArrayOf(R.attr.state_loading)
    }

    /**
     * Raw flags read by onCreateDrawableState. They are written only through the isSet properties
     * below, which keep at most one of them true.
     */
    private var isOnline = false
    private var isOffline = false
    private var isLoading = false

    private lateinit var binding: WidgetStatusButtonBinding

    /**
     * Setting a string resource id also writes that text to the label; null is stored but leaves
     * the label unchanged.
     */
    @get:StringRes
    @set:StringRes
    private var textSrc: Int? = null
        set(value) {
            field = value
            value?.let { binding.textviewStatusDescription.text = context.getString(it) }
        }

    /**
     * Setting a colour resource id also applies it to the label text; null leaves the current
     * colour.
     */
    @get:ColorRes
    @set:ColorRes
    private var textColorSrc: Int? = null
        set(value) {
            field = value
            value?.let { binding.textviewStatusDescription.setTextColor(context.getColor(it)) }
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both shorter constructors end here, so every instance inflates its layout through initView.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Inflated first because the status assignment just below runs setters that touch binding.
        binding = WidgetStatusButtonBinding.inflate(LayoutInflater.from(context), this, true)

        attrs?.let {
            val typedAttrs = context.obtainStyledAttributes(attrs, R.styleable.StatusButton)
            // is_online wins over is_offline. With attributes but neither flag true, the button
            // starts in LOADING, while buttons created without attributes start OFFLINE.
            status = when {
                typedAttrs.getBoolean(R.styleable.StatusButton_is_online, false) -> Status.ONLINE
                typedAttrs.getBoolean(R.styleable.StatusButton_is_offline, false) -> Status.OFFLINE
                else -> Status.LOADING
            }
            typedAttrs.recycle()
        } ?: run { status = Status.OFFLINE }

        background = ContextCompat.getDrawable(context, R.drawable.selector_status_button_background)
    }

    /**
     * Example: assigning ONLINE runs isSetOnline(true). That sets offline and loading false, hides
     * the progress bar, shows the online label in black and refreshes the drawable state.
     */
    var status = Status.OFFLINE
        set(value) {
            field = value
            when (field) {
                Status.ONLINE -> isSetOnline = true
                Status.OFFLINE -> isSetOffline = true
                else -> isSetLoading = true
            }
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is requested because the when below merges at most one state array,
        // checking isOnline first.
        val tempDrawableState = super.onCreateDrawableState(extraSpace + 1)
        when {
            isOnline -> View.mergeDrawableStates(tempDrawableState, STATE_ONLINE)
            isOffline -> View.mergeDrawableStates(tempDrawableState, STATE_OFFLINE)
            isLoading -> View.mergeDrawableStates(tempDrawableState, STATE_LOADING)
        }
        return tempDrawableState
    }

    /**
     * Setting false only clears the flag and refreshes, so the nested calls with !value cannot
     * recurse back.
     */
    private var isSetOnline: Boolean
        get() = isOnline
        set(value) {
            if (value) {
                isSetOffline = !value
                isSetLoading = !value

                binding.progressBarStatus.gone()
                textSrc = R.string.button_label_online
                textColorSrc = R.color.black
            }
            isOnline = value
            refreshDrawableState()
        }

    private var isSetOffline: Boolean
        get() = isOffline
        set(value) {
            if (value) {
                isSetOnline = !value
                isSetLoading = !value

                binding.progressBarStatus.gone()
                textSrc = R.string.button_label_offline
                textColorSrc = R.color.white
            }
            isOffline = value
            refreshDrawableState()
        }

    private var isSetLoading: Boolean
        get() = isLoading
        set(value) {
            if (value) {
                isSetOnline = !value
                isSetOffline = !value

                // Loading reuses the offline label and white text, differing only in the visible
                // progress bar and the loading drawable state.
                binding.progressBarStatus.visible()
                textSrc = R.string.button_label_offline
                textColorSrc = R.color.white
            }
            isLoading = value
            refreshDrawableState()
        }
}
