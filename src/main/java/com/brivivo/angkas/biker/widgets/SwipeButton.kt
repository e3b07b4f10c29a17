/*
 * A swipe-to-confirm control: the user drags a square thumb along a track, and a release with the
 * thumb's right edge past 90% of the width calls Listener.onSwipePassed. Construction builds the
 * children in code (track, centred label, end-aligned timer, then the thumb) and then applies
 * optional XML attributes. One touch listener sends MOVE events to handleMoveAction, which moves
 * the thumb and fades the label, and UP events to handleUpAction, which checks the threshold and
 * then animates thumb and label back through resetThumb. initialX is the state shared between
 * moves.
 */
package com.brivivo.angkas.biker.widgets

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.WidgetSwipeButtonBinding
import com.brivivo.angkas.biker.extensions.gone
import com.brivivo.angkas.biker.extensions.visible
import com.brivivo.angkas.common.extensions.toSeconds

import io.reactivex.rxjava3.disposables.Disposable

open class SwipeButton : RelativeLayout {
    private lateinit var binding: WidgetSwipeButtonBinding

    private lateinit var textViewLabel: TextView
    private lateinit var textViewTimer: TextView
    private lateinit var imageViewThumb: ImageView
    private lateinit var viewTrack: View

    /**
     * Left edge of the thumb, captured on the first move; BASE_X doubles as the not-yet-captured
     * marker, so it is read again on each move while it is still 0.
     */
    private var initialX = BASE_X
    /**
     * Disposed when the view detaches and just before onSwipePassed fires.
     */
    private var timerDisposable: Disposable? = null

    private var listener: Listener? = null

    private var initialIsEnabled = true
    private var initialLabel: String? = null
    /**
     * These attribute fields use -1 as the no-resource marker, and initView applies only values
     * other than -1.
     */
    private var initialLabelColorResource: Int = -1
    private var initialThumbSrc: Drawable? = null
    private var initialThumbBackground: Int = -1
    private var initialTrackResource: Int = -1

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timerDisposable?.dispose()
    }

    /**
     * Pushes the flag to the thumb, track and label as well, so their state-based drawables, such
     * as the track selector, follow the parent.
     */
    fun isEnabled(isEnabled: Boolean) {
        setEnabled(isEnabled)
        imageViewThumb.isEnabled = isEnabled
        viewTrack.isEnabled = isEnabled
        textViewLabel.isEnabled = isEnabled
    }

    /**
     * Synthesises an ACTION_UP at (0,0) and sends it through dispatchTouchEvent, so the touch
     * listener runs handleUpAction: a thumb already past the threshold still fires onSwipePassed,
     * and in every case the thumb animates back.
     */
    fun loseTouchFocus() {
        val event = MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis() + 100,
            MotionEvent.ACTION_UP,
            BASE_X,
            BASE_X,
            0
        )
        dispatchTouchEvent(event)
        // Obtained events come from a pool and are handed back once dispatch returns.
        event.recycle()
    }

    fun setLabel(label: String) {
        textViewLabel.text = label
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * A positive duration shows the timer with the value from toSeconds(); zero or negative uses
     * gone, which frees its space, unlike the INVISIBLE state it starts in.
     */
    fun setTimer(duration: Long) {
        if (duration > 0) {
            textViewTimer.visible()
            textViewTimer.text = duration.toSeconds().toString()
        } else {
            textViewTimer.gone()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView(context: Context, attrs: AttributeSet?) {
        binding = WidgetSwipeButtonBinding.inflate(LayoutInflater.from(context), this, true)

        // Children are added in this order, so the thumb, added last, draws above the track, label
        // and timer.
        initTrack(context)
        initLabel(context)
        initTimer(context)
        initThumb(context)

        // Attributes are read by fixed index in the SwipeButton styleable: 0 label, 1 label
        // colour, 2 enabled, 3 thumb background, 4 thumb drawable, 5 track background. Without
        // attrs the label stays disabled as initLabel left it.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.SwipeButton)
            initialIsEnabled = typedArray.getBoolean(2, true)
            initialLabel = typedArray.getString(0)
            initialLabelColorResource = typedArray.getResourceId(1, -1)
            initialThumbSrc = typedArray.getDrawable(4)
            initialThumbBackground = typedArray.getResourceId(3, -1)
            initialTrackResource = typedArray.getResourceId(5, -1)
            typedArray.recycle()

            isEnabled(initialIsEnabled)
            initialThumbSrc?.let { thumbSource ->
                imageViewThumb.setImageDrawable(thumbSource)
            }
            if (initialThumbBackground != -1) imageViewThumb.background = context.getDrawable(initialThumbBackground)
            if (initialTrackResource != -1) viewTrack.background = context.getDrawable(initialTrackResource)
            textViewLabel.text = initialLabel
            if (initialLabelColorResource != -1) textViewLabel.setTextColor(ContextCompat.getColorStateList(context, initialLabelColorResource))
        }

        // ACTION_DOWN must return true so the view keeps getting MOVE and UP for the gesture; any
        // other action returns false.
        setOnTouchListener { _, event ->
            var result = false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> result = true
                MotionEvent.ACTION_UP -> {
                    result = handleUpAction(imageViewThumb, textViewLabel)
                }
                MotionEvent.ACTION_MOVE -> {
                    result = handleMoveAction(imageViewThumb, textViewLabel, event)
                }
            }
            result
        }
    }

    /**
     * Called for each release that ends past the threshold.
     */
    interface Listener { fun onSwipePassed() }

    /**
     * Keeps the thumb's centre under the finger and fades the label with position. With width 1000
     * and thumb 100, a finger at 400 gives thumb.x 350 and alpha 1 - 450 × 1.3 / 1000 = 0.415; the
     * alpha reaches 0 when the right edge nears 77% of the width. Always consumes the event.
     */
    private fun handleMoveAction(thumb: ImageView, label: TextView, event: MotionEvent): Boolean {
        if (initialX == BASE_X) initialX = thumb.x
        // Ignore moves that fall outside the thumb's reach
        if (event.x < thumb.x || event.x > thumb.x + thumb.width * THUMB_BUFFER_MULTIPLIER) return true
        // Follows only once the finger is more than half a thumb past the start and the thumb
        // would still fit; thumb.width / 2 is integer division.
        if (event.x > initialX + thumb.width / 2 && event.x + thumb.width / 2 < width) {
            thumb.x = event.x - thumb.width / 2
            label.alpha = 1 - (thumb.x + thumb.width) * 1.3f / width
        }
        // A finger within half a thumb of the right edge snaps the thumb flush to the end, so a
        // fast drag still reaches it.
        if (event.x + thumb.width / 2 > width && thumb.x + thumb.width / 2 < width) thumb.x = (width - thumb.width).toFloat()
        // A finger back within the first half thumb snaps the thumb to the start.
        if (event.x < thumb.width / 2 && thumb.x > BASE_X) thumb.x = BASE_X
        return true
    }

    private fun handleUpAction(thumb: ImageView, label: TextView): Boolean {

        // The right edge must pass 90% of the width; with width 1000 and thumb 100 that needs
        // thumb.x above 800.
        if (thumb.x + thumb.width > width * BASE_PASSING_PERCENTAGE) {
            timerDisposable?.dispose()
            listener?.onSwipePassed()
        }
        // Runs on every release, passed or not, so the thumb always returns to the start.
        resetThumb(thumb, label)
        return true
    }

    /**
     * Centred wrap-content label that starts disabled until isEnabled is called.
     */
    private fun initLabel(context: Context) {
        val labelParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        labelParams.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE)

        textViewLabel = TextView(context)
        textViewLabel.setTextAppearance(R.style.AppTextViewTitle)
        textViewLabel.isEnabled = false
        textViewLabel.gravity = Gravity.CENTER
        textViewLabel.typeface = ResourcesCompat.getFont(context, R.font.inter_extra_bold)

        addView(textViewLabel, labelParams)
    }

    /**
     * MATCH_PARENT here, but ThumbImageView measures itself square from the height, so the thumb
     * is a height-sized square at x 0.
     */
    private fun initThumb(context: Context) {
        val thumbParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        imageViewThumb = ThumbImageView(context)

        addView(imageViewThumb, thumbParams)
    }

    /**
     * Aligned to the end with base_margin on top, end and bottom; TimerTextView squares itself
     * from the height it gets.
     */
    private fun initTimer(context: Context) {
        context.resources.getDimension(R.dimen.base_margin).toInt().let {
            val timerParams =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            timerParams.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE)
            timerParams.setMargins(0, it, it, it)

            textViewTimer = TimerTextView(context).apply {
                // INVISIBLE keeps the layout slot until setTimer decides.
                visibility = View.INVISIBLE
                typeface = ResourcesCompat.getFont(context, R.font.inter_bold)
            }

            addView(textViewTimer, timerParams)
        }
    }

    private fun initTrack(context: Context) {
        viewTrack = View(context)
        val trackParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val margin = context.resources.getDimension(R.dimen.base_margin_small).toInt()
        // Vertical margins make the track shorter than the thumb, which fills the full height.
        trackParams.setMargins(0, margin, 0, margin)

        viewTrack.background = ContextCompat.getDrawable(context, R.drawable.selector_widget_swipe_button_track)

        addView(viewTrack, trackParams)
    }

    /**
     * Slides the thumb back to x 0 with accelerate-decelerate and restores full label alpha in
     * parallel; only the thumb animator gets BASE_ANIMATION_DURATION, and the label animator keeps
     * its default.
     */
    private fun resetThumb(thumb: ImageView, label: TextView) {
        val animation = ValueAnimator.ofFloat(thumb.x, BASE_X)
        animation.interpolator = AccelerateDecelerateInterpolator()
        // A ValueAnimator has no target, so each frame's value is written to thumb.x here.
        animation.addUpdateListener { thumb.x = animation.animatedValue as Float }
        val labelAnimation: ObjectAnimator =
            ObjectAnimator.ofFloat(label, PARAM_ID_ALPHA, BASE_ALPHA)
        animation.duration = BASE_ANIMATION_DURATION
        val set = AnimatorSet()
        set.playTogether(labelAnimation, animation)
        set.start()
    }

    companion object {
        private const val BASE_X = 0f
        private const val BASE_ALPHA = 1f
        private const val BASE_PASSING_PERCENTAGE = 0.90f
        /**
         * Moves are accepted up to two thumb widths right of the thumb's left edge.
         */
        private const val THUMB_BUFFER_MULTIPLIER = 2
        private const val BASE_ANIMATION_DURATION = 200L

        private const val PARAM_ID_ALPHA = "alpha"
    }
}
