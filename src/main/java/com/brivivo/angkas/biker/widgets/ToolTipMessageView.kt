/*
 * Draws a white rounded card with diamond-shaped arrows behind an inflated title, description and
 * next/back buttons, for use as the content of a showcase tooltip. A Builder collects the texts,
 * arrow sides, the target's screen rectangle and a Listener. build() passes it to the constructor,
 * which inflates the layout first and then copies the Builder's values in setAttributes. On each
 * onDraw the paint is recreated, the card is drawn inset by margin on every side, and one arrow is
 * drawn for each entry in arrowPositionList. Top and bottom arrows follow the target's horizontal
 * center and left and right arrows its vertical center, converted from screen to view coordinates
 * and kept away from the corners.
 */
package com.brivivo.angkas.biker.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.WidgetShowcaseTooltipBinding
import com.brivivo.angkas.biker.extensions.invisible
import com.brivivo.angkas.biker.utils.ScreenUtil
import com.brivivo.angkas.common.utils.CommonUtil
import java.lang.ref.WeakReference
import kotlin.math.round

/**
 * Tooltip message view that is used as the content of a showcase tooltip
 *
 */
class ToolTipMessageView : ConstraintLayout {

    /**
     * Assigned in initView, which every constructor reaches through the three-argument one, so it
     * is inflated before setAttributes writes into it.
     */
    private lateinit var binding: WidgetShowcaseTooltipBinding
    /**
     * Created anew in prepareToDraw at the start of each onDraw, before drawRectangle and
     * drawArrow read it.
     */
    private lateinit var paint: Paint

    private var listener: Listener? = null

    private var targetViewScreenLocation: RectF? = null
    /**
     * An empty list draws no arrows; a repeated entry draws the same rhombus twice.
     */
    private var arrowPositionList: ArrayList<ShowcaseToolTip.ArrowPosition> = ArrayList()
    /**
     * Recomputed on every read; it insets the card, and arrows are centered on the card's edge at
     * this inset, so half of each rhombus sticks out past the card.
     */
    private val margin: Int get() = ScreenUtil.dpToPx(20)
    /**
     * The closest an arrow center may come to a view edge when the target's center falls outside
     * the view; it is the card inset plus 13 dp more.
     */
    private val securityArrowMargin: Int get() = margin + ScreenUtil.dpToPx(13)
    private val viewWidth get() = width

    constructor(context: Context) : this(context, null as AttributeSet?)
    /**
     * Delegating to this(context) runs initView first, so binding exists when setAttributes fills
     * it.
     */
    constructor(context: Context, builder: Builder) : this(context) {
        setAttributes(builder)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context)
    }

    /**
     * The card is drawn first and the arrows over it with the same paint, so card and arrows read
     * as one shape.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        prepareToDraw()
        drawRectangle(canvas)
        for (arrowPosition in arrowPositionList) {
            drawArrow(canvas, arrowPosition, targetViewScreenLocation)
        }
    }

    private fun initView(context: Context) {
        // A ViewGroup skips onDraw by default; without this call neither the card nor the arrows
        // would be drawn.
        this.setWillNotDraw(false)
        // attachToRoot true adds the inflated views as children of this layout.
        binding = WidgetShowcaseTooltipBinding.inflate(LayoutInflater.from(context), this, true)
        setListeners()
    }

    private fun setListeners() {
        // The listener is read at click time, so with no listener set the clicks do nothing.
        binding.root.setOnClickListener {
            listener?.onToolTipClick()
        }
        binding.textviewButtonWidgetTooltipMessageNext.setOnClickListener{
            listener?.onNextClick()
        }
        binding.textviewButtonWidgetTooltipMessageBack.setOnClickListener {
            listener?.onBackClick()
        }
    }

    private fun prepareToDraw() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ContextCompat.getColor(context, R.color.white)
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 4f
    }


    private fun drawRectangle(canvas: Canvas?) {
        // Example: a 300 by 200 px view with a 60 px margin gives a card from (60,60) to
        // (240,140).
        val fullRect: RectF = RectF(
            margin.toFloat(),
            margin.toFloat(),
            viewWidth.toFloat() - margin,
            height.toFloat() - margin
        )
        val radius: Float = CommonUtil.dpToPx(context, RECTANGLE_RADIUS_IN_DP)

        canvas?.drawRoundRect(fullRect, radius, radius, paint)
    }

    /** @param targetViewLocationOnScreen The location of the showcased view on the screen;
     * when given, the arrow points to the center of that view */
    private fun drawArrow(
        canvas: Canvas?,
        arrowPosition: ShowcaseToolTip.ArrowPosition,
        targetViewLocationOnScreen: RectF?
    ) {
        val arrowHorizontalPosition: Int
        val arrowVerticalPosition: Int

        // Each branch fixes the coordinate across the card's edge at margin or size minus margin,
        // and centers the other one in the view when no target is given, or otherwise follows the
        // target.
        when (arrowPosition) {
            ShowcaseToolTip.ArrowPosition.BOTTOM -> {
                arrowHorizontalPosition = when (targetViewLocationOnScreen) {
                    null -> viewWidth / 2
                    else -> getArrowHorizontalPositionDependingOnTarget(targetViewLocationOnScreen)
                }

                arrowVerticalPosition = height - margin
            }
            ShowcaseToolTip.ArrowPosition.TOP -> {
                arrowHorizontalPosition = when (targetViewLocationOnScreen) {
                    null -> viewWidth / 2
                    else -> getArrowHorizontalPositionDependingOnTarget(targetViewLocationOnScreen)
                }
                arrowVerticalPosition = margin
            }
            ShowcaseToolTip.ArrowPosition.RIGHT -> {
                arrowHorizontalPosition = viewWidth - margin
                arrowVerticalPosition = when (targetViewLocationOnScreen) {
                    null -> height / 2
                    else -> getArrowVerticalPositionDependingOnTarget(targetViewLocationOnScreen)
                }

            }
            ShowcaseToolTip.ArrowPosition.LEFT -> {
                arrowHorizontalPosition = margin
                arrowVerticalPosition = when (targetViewLocationOnScreen) {
                    null -> height / 2
                    else -> getArrowVerticalPositionDependingOnTarget(targetViewLocationOnScreen)
                }
            }

        }
        // Example: with a center of (100,50) and a width of 20 px, the rhombus corners are
        // (100,60), (90,50), (100,40) and (110,50).
        drawRhombus(
            canvas,
            paint,
            arrowHorizontalPosition,
            arrowVerticalPosition,
            ScreenUtil.dpToPx(WIDTH_ARROW)
        )
    }

    private fun getArrowHorizontalPositionDependingOnTarget(targetViewLocationOnScreen: RectF): Int {
        // The right bound is tested before the left, so if both could hold, the arrow goes to the
        // right side.
        return when {
            //don't place an arrow in the corners - it looks weird
            isOutOfRightBound(targetViewLocationOnScreen) -> width - securityArrowMargin
            isOutOfLeftBound(targetViewLocationOnScreen) -> securityArrowMargin
            else -> {
                // Example: a target centerX of 300 with the view's left edge at 40 on screen gives
                // an arrow at x 260 inside the view.
                val arrowHorizontalPositionOnScreen = targetViewLocationOnScreen.centerX()
                val widgetLeftCornerPositionOnScreen =
                    ScreenUtil.getAxisXpositionOfViewOnScreen(this)
                round(arrowHorizontalPositionOnScreen - widgetLeftCornerPositionOnScreen).toInt()
            }
        }
    }


    private fun getArrowVerticalPositionDependingOnTarget(targetViewLocationOnScreen: RectF): Int {
        return when {
            isOutOfBottomBound(targetViewLocationOnScreen) -> {
                height - securityArrowMargin
            }
            isOutOfTopBound(targetViewLocationOnScreen) -> {
                securityArrowMargin
            }
            else -> {
                val arrowVerticalPositionOnScreen = targetViewLocationOnScreen.centerY()
                // The status bar height is subtracted from the view's screen Y. The bound checks
                // below subtract it the same way, so the clamping and this path use one reference.
                val widgetVerticalPositionOnScreen =
                    ScreenUtil.getAxisYpositionOfViewOnScreen(this) -
                            ScreenUtil.getStatusBarHeight(context)
                // Example: a target centerY of 500, a view Y of 300 and a status bar of 50 give
                // 500 - 250 = 250 inside the view.
                round(arrowVerticalPositionOnScreen - widgetVerticalPositionOnScreen).toInt()
            }
        }
    }

    /**
     * True when the target's center lies right of the view's right edge minus securityArrowMargin,
     * both in screen X.
     */
    private fun isOutOfRightBound(targetViewLocationOnScreen: RectF): Boolean {
        val arrowHorizontalPositionOnScreen = targetViewLocationOnScreen.centerX()
        val widgetRightCornerPositionOnScreen: Int =
            ScreenUtil.getAxisXpositionOfViewOnScreen(this) + width - securityArrowMargin
        return arrowHorizontalPositionOnScreen > widgetRightCornerPositionOnScreen
    }

    /**
     * True when the target's center lies left of the view's left edge plus securityArrowMargin.
     */
    private fun isOutOfLeftBound(targetViewLocationOnScreen: RectF): Boolean {
        val arrowHorizontalPositionOnScreen = targetViewLocationOnScreen.centerX()
        val widgetLeftCornerPositionOnScreen =
            ScreenUtil.getAxisXpositionOfViewOnScreen(this) + securityArrowMargin
        return arrowHorizontalPositionOnScreen < widgetLeftCornerPositionOnScreen
    }

    private fun isOutOfBottomBound(targetViewLocationOnScreen: RectF): Boolean {
        val arrowVerticalPositionOnScreen = targetViewLocationOnScreen.centerY()
        val widgetBottomCornerPositionOnScreen =
            ScreenUtil.getAxisYpositionOfViewOnScreen(this) + height -
                    securityArrowMargin - ScreenUtil.getStatusBarHeight(context)
        return arrowVerticalPositionOnScreen > widgetBottomCornerPositionOnScreen
    }

    private fun isOutOfTopBound(targetViewLocationOnScreen: RectF): Boolean {
        val arrowVerticalPositionOnScreen = targetViewLocationOnScreen.centerY()
        val widgetTopCornerPositionOnScreen =
            ScreenUtil.getAxisYpositionOfViewOnScreen(this) +
                    securityArrowMargin - ScreenUtil.getStatusBarHeight(context)
        return arrowVerticalPositionOnScreen < widgetTopCornerPositionOnScreen
    }

    /**
     * The path runs bottom, left, top, right and back to bottom, giving a square rotated 45
     * degrees whose diagonals both equal width.
     */
    private fun drawRhombus(canvas: Canvas?, paint: Paint, x: Int, y: Int, width: Int) {
        val path = Path()
        val half = width / 2
        path.moveTo(x.toFloat(), (y + half).toFloat())
        path.lineTo((x - half).toFloat(), y.toFloat())
        path.lineTo(x.toFloat(), (y - half).toFloat())
        path.lineTo((x + half).toFloat(), y.toFloat())
        path.lineTo(x.toFloat(), (y + half).toFloat())
        path.close()
        canvas?.drawPath(path, paint)
    }

    /**
     * Inside with(builder), unqualified names read the Builder's properties, so
     * this@ToolTipMessageView is needed to assign the view's own fields. The back button is only
     * ever hidden here, never shown again.
     */
    private fun setAttributes(builder: Builder) = with(builder) {
        if (isNavigateBackHidden) binding.textviewButtonWidgetTooltipMessageBack.invisible()
        binding.textviewWidgetTooltipMessageTitle.text = title
        binding.textviewWidgetTooltipMessageDescription.text = description
        // The view keeps the Builder's list instance itself. Calling arrowPosition on the same
        // Builder after build changes which arrows the view draws on its next onDraw.
        this@ToolTipMessageView.arrowPositionList = arrowPositionList
        this@ToolTipMessageView.targetViewScreenLocation = targetViewScreenLocation
        this@ToolTipMessageView.listener = listener
    }

    class Builder(context: Context) {

        private val context: Context? = WeakReference(context).get()

        fun title(title: String?) = apply {
            this.title = title
        }

        fun description(description: String?) = apply {
            this.description = description
        }

        fun targetViewScreenLocation(targetViewScreenLocation: RectF) = apply {
            this.targetViewScreenLocation = targetViewScreenLocation
        }

        /**
         * Clearing first makes repeated calls replace the sides instead of appending to them. The
         * elements are copied, so the caller's list can change afterwards without effect.
         */
        fun arrowPosition(arrowPosition: List<ShowcaseToolTip.ArrowPosition>) = apply {
            arrowPositionList.clear()
            arrowPositionList.addAll(arrowPosition)
        }

        fun isNavigateBackHidden(isHidden: Boolean) = apply {
            isNavigateBackHidden = isHidden
        }

        fun listener(listener: Listener) = apply {
            this.listener = listener
        }

        fun build(): ToolTipMessageView {
            return ToolTipMessageView(context!!, this)
        }

        var title: String? = null
        var description: String? = null
        var targetViewScreenLocation: RectF? = null
        var arrowPositionList: ArrayList<ShowcaseToolTip.ArrowPosition> = ArrayList()
        var listener: Listener? = null
        var isNavigateBackHidden: Boolean = false

    }

    /**
     * onToolTipClick comes from a click on the whole inflated root, and onNextClick and
     * onBackClick from the two buttons.
     */
    interface Listener {
        fun onToolTipClick()
        fun onNextClick()
        fun onBackClick()
    }

    companion object {
        private const val RECTANGLE_RADIUS_IN_DP = 6f

        /**
         * Given in dp and converted when drawn; it is the full diagonal of each rhombus arrow.
         */
        private const val WIDTH_ARROW = 20
    }

}
